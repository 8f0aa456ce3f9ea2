/*
 * Loads observation images, either all of them or one object's folder, turns them into carrousel
 * items posted as UI state, and keeps the raw list for later actions. A selected index, set by
 * getSelectedImageDetails and 0 by default, picks the entry in that raw list. Delete,
 * save-to-gallery and share each look that entry up and do nothing when it is missing. Details and
 * delete results go out as LiveData, while save outcomes and shared bitmaps go out through shared
 * flows.
 */
package com.briteren.barnard.screens.modules.profile.image

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache
import com.briteren.barnard.data.model.observation.OrionObservationImage
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.domain.converters.profile.ProfileConverter
import com.briteren.barnard.utils.media.PhoneGallery

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImageCarrouselViewModel @Inject constructor(
    val persistentImagesCache: PersistentImagesCache,
    private val converter: ProfileConverter,
    private val observationImageRepository: ObservationImageRepository
) : BaseViewModel() {

    private val _uiViewState = MutableLiveData<UiViewState>()
    val uiViewState: LiveData<UiViewState> = _uiViewState

    data class UiViewState(
        val images: List<AbstractDataModel>
    )

    private val _deleteImageViewState = MutableLiveData<Boolean>()
    val deleteImageViewState: LiveData<Boolean> = _deleteImageViewState

    /**
     * Default MutableSharedFlow has no replay, so a bitmap emitted while nothing collects is
     * dropped.
     */
    private val _shareImageViewState = MutableSharedFlow<Bitmap>()
    val shareImageViewState: SharedFlow<Bitmap> = _shareImageViewState

    private val _selectedImageDetailsViewState = MutableLiveData<String>()
    val selectedImageDetailsViewState: LiveData<String> = _selectedImageDetailsViewState

    /**
     * Same no-replay rule: a Success or Error emitted with no active collector is lost.
     */
    private val _saveImageViewState = MutableSharedFlow<SaveImageViewState>()
    val saveImageViewState: SharedFlow<SaveImageViewState> = _saveImageViewState

    sealed class SaveImageViewState {
        object Success: SaveImageViewState()
        object Error: SaveImageViewState()
    }

    /**
     * Stored inside getImages before conversion, so getImageDetails reads the same list the
     * carrousel was built from; null until then.
     */
    private var orionResult: List<OrionObservationImage>? = null
    /**
     * Shared by the details lookup and every image action; an out-of-range value gives null
     * through getOrNull rather than throwing.
     */
    internal var selectedImage = 0

    fun getImages(objectName: String?) = launch {
        // A null objectName loads every observation image; otherwise only that object's folder.
        val result = if (objectName == null) getAllImages() else getImageContentFolder(objectName)
        flowOf(result)
            .map { images ->
                orionResult = images
                converter.convertCarrouselPage(images)
            }
            .collect { _uiViewState.postValue(UiViewState(it)) }
    }

    suspend fun getImageContentFolder(objectName: String) = observationImageRepository.getFolderContent(objectName)
    suspend fun getAllImages() = observationImageRepository.getObservationImages()

    fun getSelectedImageDetails(index: Int) = launch {
        // Stored even when out of range; the posted details are then null.
        this@ImageCarrouselViewModel.selectedImage = index
        // Details text is the element of the selected carrousel item, when it is a String
        _selectedImageDetailsViewState.postValue(
            _uiViewState.value?.images?.getOrNull(this@ImageCarrouselViewModel.selectedImage)?.element as? String
        )
    }

    fun deleteImage() = launch {
        withLoading {
            flowOf(getImageDetails())
                .mapNotNull { it }
                .collect {
                    // True is posted only after the repository call returns; with no selected
                    // image nothing is posted.
                    observationImageRepository.markObservationForDeletion(it)
                    _deleteImageViewState.postValue(true)
                }
        }
    }

    fun saveToPhoneGallery(context: Context) = launch {
        withLoading {
            flowOf(getImageDetails())
                .mapNotNull { it }
                .collect {
                    // profileId!! throws if the selected image has no profile id.
                    val image = persistentImagesCache.getUserCaptureFile(
                        it.profileId!!,
                        it.capture.capture_id,
                        it.index
                    )
                    // copyInGallery runs only when the cached file exists; a missing file or a
                    // false copy both emit Error.
                    if (image.exists() && PhoneGallery.copyInGallery(context, image, it.appDate)) {
                        _saveImageViewState.emit(SaveImageViewState.Success)
                    } else {
                        _saveImageViewState.emit(SaveImageViewState.Error)
                    }
                }
        }
    }

    fun shareImage() = launch {
        withLoading {
            flowOf(getImageDetails())
                .mapNotNull { it }
                .map {
                    // A null capture reaches the !! in collect and throws instead of emitting.
                    persistentImagesCache.getUserCapture(
                        it.profileId!!,
                        it.capture.capture_id,
                        it.index
                    )
                }
                .collect { _shareImageViewState.emit(it!!) }
        }
    }

    /**
     * Null when getImages has not completed or selectedImage lies outside the list.
     */
    fun getImageDetails() =
        orionResult?.getOrNull(this@ImageCarrouselViewModel.selectedImage)

}
