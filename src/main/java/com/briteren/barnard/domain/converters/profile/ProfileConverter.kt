/*
 * Turns observation image records into recycler data models and a profile view state for display.
 * Every conversion runs inside withContext on the injected dispatcher. The page methods map their
 * lists through the single-cell converters. The profile page shows a flat image list when the mode
 * is LIST and one folder per target otherwise, and adds storage text and a progress value computed
 * from the used bytes. Each image URI comes from the persistent images cache, keyed by profile id
 * (0 when null), capture id and image index.
 */
package com.briteren.barnard.domain.converters.profile

import javax.inject.Inject

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache
import com.briteren.barnard.data.model.observation.OrionObservationImage
import com.briteren.barnard.data.model.response.observations.ObservationsResponse
import com.briteren.barnard.domain.usecase.FormatUsedSpaceUseCase
import com.briteren.barnard.screens.modules.profile.display.ProfileViewModel
import com.briteren.barnard.screens.modules.profile.display.adapter.ObservationFolderDataModel
import com.briteren.barnard.screens.modules.profile.display.adapter.ObservationImageDataModel
import com.briteren.barnard.screens.modules.profile.folder.adapter.ImageFolderDataModel
import com.briteren.barnard.screens.modules.profile.image.adapter.CarrouselImageDataModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProfileConverter @Inject constructor(
    private val persistentImagesCache: PersistentImagesCache,
    private val usedSpaceUseCase: FormatUsedSpaceUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun convertCarrouselPage(model: List<OrionObservationImage>) =
        withContext(dispatcher) {
            model.map { convertCarrouselImageCell(it) }
        }

    /**
     * The title uses the observation's target and falls back to the manual target name. The
     * stacking duration is read from the capture for this image's index.
     */
    suspend fun convertCarrouselImageCell(model: OrionObservationImage): AbstractDataModel =
        withContext(dispatcher) {
            CarrouselImageDataModel(
                persistentImagesCache.getUserCaptureUri(
                    model.profileId ?: 0,
                    model.capture.capture_id,
                    model.index
                ),
                model.image.height,
                model.image.width,
                model.observation.target ?: model.observation.manualTargetName,
                model.capture.getStackingDuration(model.index),
                model.index
            )
        }

    suspend fun convertImagesFolderPage(model: List<OrionObservationImage>) =
        withContext(dispatcher) {
            model.map { convertImagesFolderCell(it) }
        }

    suspend fun convertImagesFolderCell(model: OrionObservationImage): AbstractDataModel =
        withContext(dispatcher) {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe,
            // and calls may run in parallel on the dispatcher. Month abbreviations follow the
            // device's default locale.
            val dateFormat = SimpleDateFormat("yyyy MMM. dd", Locale.getDefault())
            ImageFolderDataModel(
                persistentImagesCache.getUserCaptureUri(
                    model.profileId ?: 0,
                    model.capture.capture_id,
                    model.index
                ),
                dateFormat.format(model.appDate)
            )
        }


    suspend fun convertProfilePage(
        model: ObservationsResponse,
        displayMode: ProfileViewModel.ListViewMode
    ): ProfileViewModel.ProfileViewState =
        withContext(dispatcher) {
            ProfileViewModel.ProfileViewState(
                storageUsed = getStorage(model.usedStorage),
                storageProgress = getStorageProgressPercent(model.usedStorage),
                observationImages =
                if (displayMode != ProfileViewModel.ListViewMode.LIST) {
                    convertImageFolderList(model.observationImages)
                } else {
                    convertImageList(model.observationImages)
                },
                displayMode = displayMode
            )
        }

    suspend fun convertImageList(models: List<OrionObservationImage>) =
        withContext(dispatcher) {
            models.map { model -> convertImageCell(model) }
        }

    suspend fun convertImageCell(model: OrionObservationImage): AbstractDataModel =
        withContext(dispatcher) {
            val locale = Locale.getDefault()
            val dateFormat = SimpleDateFormat("yyyy MMM. dd", locale)
            // The cell is marked as synced exactly when the record has a backend id. objectTitle
            // is always left null.
            ObservationImageDataModel(
                objectName = model.observation.target ?: model.observation.manualTargetName,
                objectTitle = null,
                imageUri = persistentImagesCache.getUserCaptureUri(
                    model.profileId ?: 0,
                    model.capture.capture_id,
                    model.index
                ),
                isSync = model.backendId != null,
                createAt = dateFormat.format(model.appDate)
            )
        }

    suspend fun convertImageFolderList(models: List<OrionObservationImage>) =
        withContext(dispatcher) {
            // Counts images per object name. A record with neither a target nor a manual name is
            // counted under the empty-string key.
            val uniqueObjects = mutableMapOf<String, Int>()

            models.map { model ->
                val targetName = model.observation.target ?: model.observation.manualTargetName
                val objectName = targetName ?: ""

                uniqueObjects[objectName] = (uniqueObjects[objectName] ?: 0) + 1

                // Only the first record for each name creates a folder, so a folder's thumbnail is
                // the first matching image in input order.
                if (uniqueObjects[objectName] == 1) {
                    convertImageFolder(model, targetName)
                } else null
            }.filterNotNull()
                .sortedBy { it.element as String }
                .map {
                    // Picture counts are assigned after the whole list has been scanned, so they
                    // are final totals. For targets A, B, A the result is folder A with 2 pictures
                    // and folder B with 1. If the folder's objectName is not a key in the map, the
                    // count falls back to 1.
                    it.apply {
                        if (this is ObservationFolderDataModel)
                            pictureNumber = uniqueObjects[objectName] ?: 1
                    }
                }
        }

    suspend fun convertImageFolder(
        model: OrionObservationImage,
        name: String?
    ): AbstractDataModel? =
        withContext(dispatcher) {
            ObservationFolderDataModel(
                name,
                null,
                persistentImagesCache.getUserCaptureUri(
                    model.profileId ?: 0,
                    model.capture.capture_id,
                    model.index
                ),
                model.backendId != null
            )
        }

    /**
     * Bytes are divided by 1,000,000, so megabytes here are decimal. For example, 50,000,000 bytes
     * gives 50.0, which is formatted next to the fixed 200 total.
     */
    fun getStorage(sizeStorage: Long): String {
        val float =
            sizeStorage / num
        val unit = FormatUsedSpaceUseCase.Size.Mega

        return "${usedSpaceUseCase(float, unit)} / ${usedSpaceUseCase(totalStorage, unit)}"
    }

    fun getStorageProgressPercent(sizeStorage: Long): Int {
        // For example, 50,000,000 bytes gives 50.0 * 100 / 200 = 25. toInt truncates toward zero,
        // and usage above 200 MB yields a value over 100.
        return ((sizeStorage / num) * 100 / totalStorage).toInt()
    }

    companion object {
        /**
         * The capacity is in the same megabytes produced by dividing by num.
         */
        private const val totalStorage = 200
        private const val num = 1000000f
    }
}
