/*
 * Sends a user's observation report to the Orion observation API as a suspend call; success
 * carries no body, and failures come back as OrionError inside the NetworkResponse.
 */
package com.briteren.barnard.data.datasource.remote

import javax.inject.Inject

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.api.OrionObservationAPI
import com.briteren.barnard.data.model.OrionError
import com.briteren.barnard.data.model.body.ObservationBody
import kotlin.Unit

class ObservationRemoteDataSource @Inject constructor(val observationAPI: OrionObservationAPI) {

    suspend fun sendObservationReport(
        token: String,
        userId: Int,
        reports: ObservationBody
    ): NetworkResponse<Unit, OrionError> {
        return observationAPI.sendObservationReport(token, userId, reports)
    }
}
