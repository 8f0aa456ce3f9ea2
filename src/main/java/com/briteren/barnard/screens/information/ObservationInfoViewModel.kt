/*
 * Builds the information-page state for either a catalog object or a sun-mode point of view, each
 * published through its own LiveData. The object path loads the item by id, records it in target,
 * resolves its trivia string resource by name, and collects size and distance comparisons into a
 * TriviaViewState. The sun path copies a title and description straight into a SunTriviaViewState.
 * Both overloads return the Job of a launched coroutine and publish with postValue.
 */
package com.briteren.barnard.screens.information

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.model.extentions.description
import com.briteren.barnard.data.model.extentions.title
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.utils.CatalogObjectUtils
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.errors.SilenceSdkException
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ObservationInfoViewModel @Inject constructor(catalogRepository: CatalogRepository) : BaseViewModel() {

    private val catalogRepository = catalogRepository

    /**
     * Set only as a side effect of the object overload of initPage, so it stays null until an
     * object has loaded.
     */
    var target: CatalogObject? = null

    private val _uiViewState = MutableLiveData<TriviaViewState>()
    val uiViewState: LiveData<TriviaViewState> = _uiViewState

    private val _uiSunViewState = MutableLiveData<SunTriviaViewState>()
    val uiSunViewState: LiveData<SunTriviaViewState> = _uiSunViewState

    @SuppressLint("DiscouragedApi")
    fun initPage(context: Context, objectId: String): Job = launch {
        // A null result from the repository becomes SilenceSdkException, which ends the flow
        // before target or any state is set.
        flowOf(catalogRepository.getObjectById(objectId))
            .map { it ?: throw SilenceSdkException() }
            .map { item ->
                target = item

                // Trivia text is looked up by name: objects_<id with '-' replaced by '_'>_trivia
                val triviaObjectPrefix = "objects_" + item.id.replace("-", "_")

                // This local shadows the target property, so from here on target means the
                // CatalogObjectUtils wrapper.
                val target = CatalogObjectUtils(item, context)
                val title = item.id + " - " + item.getLocaleName()
                // For an id such as "M-31" the name is objects_M_31_trivia; getIdentifier returns
                // 0 when no such string exists.
                val content = context.resources.getIdentifier(
                    triviaObjectPrefix + "_trivia",
                    "string",
                    context.packageName
                )
                val factsDistance = target.getDistanceComparison()
                val factsSize = target.getSizeComparison()
                TriviaViewState(
                    title,
                    content,
                    factsSize,
                    factsDistance
                )
            }.collect { _uiViewState.postValue(it) }
    }

    fun initPage(sunPov: StellinaSunModeOperation.StellinaSunModePov): Job = launch {
        _uiSunViewState.postValue(
            SunTriviaViewState(
                sunPov.title,
                sunPov.description
            )
        )
    }

    data class TriviaViewState(
        val title: String,
        @StringRes val content: Int,
        val factsSize: List<String>?,
        val factsDistance: List<String>
    )

    /**
     * Both fields hold string resource ids rather than text.
     */
    data class SunTriviaViewState(
        @StringRes val title: Int,
        @StringRes val content: Int
    )

}
