/*
 * Deletes user storage folders by path on the current instrument, but only when one is present and
 * it reports that it can send requests.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions

import timber.log.Timber

internal class DeleteUserStorageFolderAction(private val foldersPath: List<String>, private val repository: InstrumentRepository) {

    suspend operator fun invoke() {

        Timber.i("Delete storage folder command - path: $foldersPath")

        // With no current instrument, or one that cannot send, the call does nothing and nothing
        // is logged beyond the line above.
        repository.currentInstrument?.let {
            if (it.canSendRequest()) {

                val currentInstrument = repository.currentInstrument!!

                currentInstrument.catchInstrumentExceptions(
                    operationName = "deleteUserStorageFolder"
                ) {

                    DeleteUserStorageFolderRequest(repository, foldersPath).invoke()
                }
            }
        }
    }
}
