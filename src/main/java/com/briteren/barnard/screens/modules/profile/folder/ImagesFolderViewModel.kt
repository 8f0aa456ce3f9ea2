/*
 * Loads a folder's images by object name and exposes them as LiveData for the folder screen.
 * initPage fetches the folder content, converts it into list models through the profile converter
 * and posts the result as a new UiViewState.
 */
package com.briteren.barnard.screens.modules.profile.folder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.domain.converters.profile.ProfileConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ImagesFolderViewModel @Inject constructor(
    private val converter: ProfileConverter,
    private val observationImageRepository: ObservationImageRepository
) : BaseViewModel() {

    private val _uiViewState = MutableLiveData<UiViewState>()
    val uiViewState: LiveData<UiViewState> = _uiViewState

    /**
     * Инициализация страницы
     *
     * @param objectName - в качестве идентификатора мы будем использовать имя объекта, получим название папки для загрузки
     */
    fun initPage(objectName: String) = launch {

        // The object name serves as the folder identifier for the lookup; an empty name from
        // missing arguments is passed on unchanged.
        val folderImages = observationImageRepository.getFolderContent(objectName)

        // The result is wrapped in a one-element flow, so the map and collect run exactly once;
        // postValue can be called from whatever thread the coroutine runs on.
        flowOf(folderImages)
            .map { excludeInvalidImages -> converter.convertImagesFolderPage(excludeInvalidImages) }
            .collect { uiData ->
                _uiViewState.postValue(
                    UiViewState(itemList = uiData)
                )
            }
    }

    /**
     * Holds the complete item list; each load replaces the previous state rather than adding to
     * it.
     */
    class UiViewState(
        val itemList: List<AbstractDataModel>
    )
}
