/*
 * Lists a folder's contents on the current instrument, throwing CantSendRequestError when none is
 * set or it cannot take requests, and returns the single result as a one-value Flow.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.error.CantSendRequestError
import com.briteren.instruments.sdk.models.status.StellinaStorageFolderContent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Get the storage folder content related to user
 */
internal suspend fun InstrumentRepository.getUserStorageFolderContent(folderPath: String): Flow<StellinaStorageFolderContent> = coroutineScope {
    Timber.i("Get storage folder content command - path: $folderPath")

    if (currentInstrument?.canSendRequest() != true) throw CantSendRequestError()

    currentInstrument!!.catchInstrumentExceptions("getUserStorageFolderContent") {
        // The request runs before the Flow is built, so collecting it only replays the fetched
        // result.
        flowOf(stellinaAPI.getStorageFolderContent(folderPath).result)
    }
}
