/*
 * Keeps a user's saved observation images in step between the local database, a persistent image
 * cache and the remote observation API. Reads go through the DAO, turning each stored row into an
 * OrionObservationImage with Moshi, scoped to the current user and ordered by capture id, largest
 * first. Writes happen in two stages: rows are created or marked locally, and later passes upload
 * pending rows, delete marked ones on the server and pull in remote changes. Every suspend method
 * switches to the injected dispatcher before touching the DAO, cache or API.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.api.OrionObservationAPI
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.ObservationImageDao
import com.briteren.barnard.data.datasource.local.dao.ProfileStorageDao
import com.briteren.barnard.data.datasource.local.entities.ProfileStorageEntity
import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage
import com.briteren.barnard.data.model.observation.OrionObservationImage
import com.briteren.barnard.data.model.response.observations.ObservationsResponse
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.util.Date
// The work of each step stands in the extension beside this class under the member's own name.
import com.briteren.barnard.data.repository.downloadImage as downloadImageWork
import com.briteren.barnard.data.repository.downloadThumbnail as downloadThumbnailWork
import com.briteren.barnard.data.repository.saveObservation as saveObservationWork
import com.briteren.barnard.data.repository.synchronize as synchronizeWork
import com.briteren.barnard.data.repository.synchronizeFromAPI as synchronizeFromApiWork

/**
 * The DAO, API, cache and Moshi are public, which lets the aliased extension functions read them,
 * while dispatcher and profileStorageDao are used only inside this class.
 */
@Singleton
class ObservationImageRepository @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    val persistentImagesCache: PersistentImagesCache,
    val orionApi: OrionObservationAPI,
    val observationImageDao: ObservationImageDao,
    private val profileStorageDao: ProfileStorageDao,
    val moshi: Moshi,
    userLocalDataSource: UserLocalDataSource
) : SynchronisedRepository(
    userLocalDataSource = userLocalDataSource
) {

    class ImageAlreadySavedError : Throwable()

    fun createObservationImage(
        instrument: Instrument,
        status: StellinaStatus,
        observation: StellinaObservationOperation,
        index: Int,
        deviceId: String
    ): Flow<Unit> = flow {
        /**
         * The insert runs on Dispatchers.IO, and the rest of the flow body runs on the injected
         * dispatcher through flowOn. The single Unit is emitted only after the insert returns, so
         * a collector can treat it as the completion signal.
         */
        withContext(Dispatchers.IO) {
            insertObservationImage(observation, index, instrument, status, deviceId)
        }
        emit(Unit)
    }.flowOn(dispatcher)

    /**
     * usedStorage falls back to 0 when the user has no storage row, so a new user gets usedStorage
     * = 0 together with whatever images are stored.
     */
    suspend fun getProfile(): ObservationsResponse =
        withContext(dispatcher) {
            ObservationsResponse(
                usedStorage = profileStorageDao.getStorage(userId = getUserId())?.totalStorage ?: 0L,
                observationImages = getObservationImages()
            )
        }

    suspend fun getObservationImageDetails(captureId: String, imageIndex: Int): OrionObservationImage? =
        withContext(dispatcher) {
            // Returns null both when no row matches the user, capture id and index, and when the
            // stored data extracts to null.
            observationImageDao.getObservationImage(
                userId = getUserId(),
                captureId = captureId,
                imageIndex = imageIndex
            )?.extractObservationImageData(moshi)
        }

    suspend fun getObservationImages(): List<OrionObservationImage> =
        withContext(dispatcher) {
            // Rows whose data extracts to null are dropped instead of failing the whole list.
            observationImageDao.readUserObservation(userId = getUserId()).mapNotNull {
                it.extractObservationImageData(moshi)
            }.sortedByDescending { it.capture.capture_id }
        }


    suspend fun getFolderContent(objectName: String): List<OrionObservationImage> =
        withContext(dispatcher) {
            observationImageDao.readUserObservation(userId = getUserId()).mapNotNull {
                it.extractObservationImageData(moshi)
            }.filter {
                // The match is exact equality on either the target or the manual target name, so
                // an image belongs to the folder if either one equals objectName.
                it.observation.target == objectName || it.observation.manualTargetName == objectName
            }.sortedByDescending { it.capture.capture_id }
        }

    suspend fun markObservationForDeletion(
        observationImage: OrionObservationImage
    ) {
        withContext(dispatcher) {
            // The lookup uses the image's own profileId rather than the current user id. If no row
            // is found, nothing is written. Otherwise deleteDate is set to now and the row is
            // updated, so it stays in the table.
            observationImageDao.getObservationImage(
                userId = observationImage.profileId!!,
                captureId = observationImage.capture.capture_id,
                imageIndex = observationImage.index
            )?.apply {
                deleteDate = Date()
            }?.let {
                observationImageDao.update(it)
            }
        }
    }

    suspend fun saveObservation(
        localObservation: SavedObservationImage,
        remoteObservation: OrionObservationImage
    ) = withContext(dispatcher) {
        saveObservationWork(
            localObservation = localObservation,
            remoteObservation = remoteObservation
        )
    }

    suspend fun downloadImage(localObservation: SavedObservationImage) = withContext(dispatcher) {
        downloadImageWork(localObservation)
    }

    suspend fun downloadThumbnail(localObservation: SavedObservationImage) =
        withContext(dispatcher) {
            downloadThumbnailWork(localObservation)
        }

    suspend fun updateFromAPI(response: ObservationsResponse) {

        // Only local rows are walked, so a remote image with no local row is not created here, and
        // a local row with no remote match is left unchanged. Each remaining row is paired with
        // the remote image that has the same capture id and index. A row with a localImageName is
        // saved again with the remote data; any other row is downloaded when its thumbnail flag or
        // its image flag is false.
        withContext(dispatcher) {
            /* FIND THE DATA TO BE UPDATED/CREATED*/
            observationImageDao.getUserObservation(userId = getUserId()).forEach { localObservation ->
                response.observationImages.find { remoteObservation ->
                    remoteObservation.capture.capture_id == localObservation.captureId &&
                            remoteObservation.index == localObservation.imageIndex
                }?.let { remoteObservation ->
                    if (localObservation.localImageName != null) {
                        saveObservation(localObservation, remoteObservation)
                    } else if (!localObservation.localThumbnail || !localObservation.localImage) {
                        downloadImage(localObservation)
                    }
                }
            }
        }
    }

    suspend fun synchronizeFromAPI(response: ObservationsResponse) {
        withContext(dispatcher) {
            synchronizeFromApiWork(response)
        }
    }

    override suspend fun sendUnSynchronizedData() = withContext(dispatcher) {
        // Each pending image is sent inside its own catchExceptions call, in the order the DAO
        // returns them.
        observationImageDao.getObservationImagesThatNeedToBeUploaded().forEach {
            catchExceptions {
                sendSavedImage(it)
            }
        }
    }

    suspend fun deleteMarkedData() {
        withContext(dispatcher) {
            /* DELETE PICTURES THAT ARE MARKED AS SUCH */
            observationImageDao.getObservationImagesThatNeedToBeDeletedOnTheServer()
                .forEach { observationImage ->
                    observationImage.extractObservationImageData(moshi)?.let {
                        // The server delete runs first, and the local row and cached file are
                        // removed only after it returns. An exception here therefore leaves both
                        // in place and, because this method has no catch, ends the loop for the
                        // remaining images. Rows whose data cannot be extracted are skipped.
                        orionApi.deleteSavedObservation(
                            orionToken = getToken(),
                            userId = getUserId(),
                            observationId = it.backendId!!
                        )
                        observationImageDao.delete(obj = observationImage)
                        persistentImagesCache.deleteUserCapture(
                            userId = getUserId(),
                            captureId = observationImage.captureId,
                            index = observationImage.imageIndex
                        )
                    }

                }
        }
    }

    /**
     * Stores the given total as a ProfileStorageEntity for the current user, which getProfile
     * later reads back as usedStorage.
     */
    suspend fun updateStorage(storageUsed: Long) = withContext(dispatcher) {
        profileStorageDao.insert(
            ProfileStorageEntity(
                userId = getUserId(),
                totalStorage = storageUsed
            )
        )
    }

    override suspend fun synchronize() {
        withContext(dispatcher) {
            // The whole synchronizeWork pass runs inside one catchExceptions call on the injected
            // dispatcher.
            catchExceptions { synchronizeWork() }
        }
    }

}
