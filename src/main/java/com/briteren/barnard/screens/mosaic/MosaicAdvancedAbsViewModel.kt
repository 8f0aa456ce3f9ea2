/*
 * Holds the shared state for an advanced mosaic observation screen. Thin suspend wrappers pass
 * catalog, manual-target, field and path lookups on to the repositories, and the view state,
 * observation type and header are held in LiveData. The class registers itself as its only SDK
 * event module, so each instrument status update arrives in onStatusReceived. There it refreshes
 * the camera info inside the view state and recomputes whether the observation can be resumed.
 * Status updates are ignored until a view state has been set.
 */
package com.briteren.barnard.screens.mosaic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.mosaic.MosaicRepository
import com.briteren.barnard.domain.converters.mosaic.MosaicFieldConverter
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import com.briteren.barnard.screens.standAlone.mosaic.field.models.ObservationType
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.catalog.data.model.MosaicObjectPath
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaCameraInfo
import com.briteren.instruments.sdk.models.status.StellinaStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

abstract class MosaicAdvancedAbsViewModel(
    val catalogRepository: CatalogRepository,
    val manualTargetRepository: ManualTargetRepository,
    val repository: MosaicRepository,
    val converter: MosaicFieldConverter,
    val userManager: UserManager,
) : BaseInstrumentViewModel(), StatusEvent {

    /**
     * Listing this instance here is how StatusEvent callbacks such as onStatusReceived get
     * delivered to it.
     */
    override val modules: List<SdkEvent> = listOf(this)

    /**
     * Kept public so subclasses or the screen can set the initial parameters, and status handling
     * later replaces it with copies.
     */
    val _uiViewState = MutableLiveData<AdvancedObservationParams>()
    val uiViewState: LiveData<AdvancedObservationParams> = _uiViewState

    val _observationType = MutableLiveData<ObservationType>(ObservationType.Mosaic)
    val observationType: LiveData<ObservationType> = _observationType

    val _headerViewState = MutableLiveData<String>()
    val headerViewState: LiveData<String> = _headerViewState

    private val _resumableObservationState = MutableLiveData<Boolean>()
    val resumableObservationState: LiveData<Boolean> = _resumableObservationState

    /**
     * The lookup runs when this function is called, not when the flow is collected, and the
     * returned flow emits that single result once.
     */
    suspend fun getCatalogObject(id: String): Flow<CatalogObject?> {
        return flowOf(catalogRepository.getObjectById(id = id))
    }

    suspend fun getManualTarget(id: String): Flow<OrionManualTarget?> {
        return flowOf(manualTargetRepository.getManualTargetV2(id = id))
    }

    suspend fun getDataInField(ra: Double, de: Double): List<MosaicCatalog> {
        return repository.getDataInField(ra = ra, de = de)
    }

    suspend fun getAllObjectsInField(ra: Double, de: Double): List<CatalogObject> {
        return catalogRepository.getAllObjectsInField(rightAscension = ra, declination = de)
    }

    /**
     * A null id returns null without calling the repository.
     */
    suspend fun getPaths(catalogObjectId: String?): MosaicObjectPath? {
        return catalogObjectId?.let {
            repository.getPaths(
                originalId = it
            )
        }
    }

    fun onObservationTypeChange(type: ObservationType) {
        _observationType.value = type
    }

    /**
     * The object coordinates are always required, while the actual coordinates are optional and
     * default to null.
     */
    data class AdvancedObservationParams(
        val objectRightAscension: Double,
        val objectDeclination: Double,
        val actualRightAscension: Double? = null,
        val actualDeclination: Double? = null,
        val orientation: Double,
        val objectToDraw: List<MosaicObjectToDraw>,
        val cameraInfo: StellinaCameraInfo,
    )

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        /**
         * A camera-info update is built by copying the current state, so nothing is done until
         * some state exists.
         */
        if (uiViewState.value == null) return

        Timber.d("onStatusReceived")
        val cameraInfo = uiViewState.value?.cameraInfo ?: StellinaCameraInfo.empty()
        /**
         * Posts only when the stored camera info differs from the repository's, which avoids
         * re-emitting identical state on every status.
         */
        if (cameraInfo != instrumentRepository.instrumentInformation) {
            _uiViewState.postValue(
                uiViewState.value?.copy(
                    cameraInfo = instrumentRepository.instrumentInformation
                )
            )
        }

        status?.let { instrumentStatus ->
            instrumentStatus.captureStore?.let {
                // With the default maximum of 5, three stored captures give true (resumable) and
                // five give false.
                val isResumable = it.storedCaptures.size < getMaxCaptureMultiNight(instrument = instrument)
                // The comparison uses the current value, and postValue delivers later on the main
                // thread, so two quick statuses may both post.
                if (_resumableObservationState.value !=  isResumable) {
                    _resumableObservationState.postValue(isResumable)
                }
            }
        }

    }

    // Falls back to 5 stored observations when no instrument is known
    open fun getMaxCaptureMultiNight(instrument: Instrument?): Int = instrument?.maxResumableObservationStored() ?: 5

}
