/*
 * Sends the folder paths to the deleteUserStorageFolder endpoint with the repository's auth header
 * and returns the order response.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.DeleteUserStorageFolderBody
import com.briteren.instruments.sdk.models.response.OrderResponse

//Delete user storage folder
internal class DeleteUserStorageFolderRequest(
    private val repository: InstrumentRepository,
    private val foldersPath: List<String>
) {

    suspend operator fun invoke(): OrderResponse {
        // The whole list of paths goes in a single request body.
        return repository.stellinaAPI.deleteUserStorageFolder(repository.authHeader,
            DeleteUserStorageFolderBody(foldersPath)
        )
    }
}
