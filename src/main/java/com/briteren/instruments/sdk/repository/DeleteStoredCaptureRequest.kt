/*
 * Asks the instrument to delete the stored capture named by storeId, with the repository's auth
 * header, and returns the order response.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.DeleteStoredCaptureBody
import com.briteren.instruments.sdk.models.response.OrderResponse

//Delete stored capture
internal class DeleteStoredCaptureRequest(
    private val repository: InstrumentRepository,
    private val storeId: String
) {

    suspend operator fun invoke(): OrderResponse {
        // DeleteStoredObservationAction adds the exception handling around this call.
        return repository.stellinaAPI.deleteStoredCapture(repository.authHeader,
            DeleteStoredCaptureBody(
                storeId
            )
        )

    }
}
