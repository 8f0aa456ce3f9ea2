/*
 * Backs a mosaic field screen. It loads either a catalog object or a manual target and posts a
 * header title. It then collects the sky objects, mosaic data and paths around the target's
 * coordinates, converts them into drawable objects and posts them with the camera info to the
 * inherited UI state. Instrument status updates drive the firmware check and the observation
 * button module. Starting an observation rebuilds the target's parameters, hands them to a mosaic
 * launcher, and emits a navigation event when the launcher calls back.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.core.instrument.operationCheck.ObservationLauncher
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.mosaic.MosaicRepository
import com.briteren.barnard.domain.converters.mosaic.MosaicFieldConverter
import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObservationParams
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.utils.StellinaFeaturesVersion

import io.github.g00fy2.versioncompare.Version

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MosaicFieldViewModel @Inject constructor(
    catalogRepository: CatalogRepository,
    manualTargetRepository: ManualTargetRepository,
    repository: MosaicRepository,
    converter: MosaicFieldConverter,
    userManager: UserManager,
    private val instrumentOperationChecker: InstrumentOperationChecker,
) : MosaicAdvancedAbsViewModel(
    catalogRepository,
    manualTargetRepository,
    repository,
    converter,
    userManager,
) {

    /**
     * Receives status both through the modules list and directly from checkButtonState.
     */
    val buttonModule = ObservationButtonModule()

    /**
     * Both entries are SdkEvent receivers, the button module first and then this view model, whose
     * own onStatusReceived handler is defined below.
     */
    override val modules: List<SdkEvent> = listOf<SdkEvent>(buttonModule, this)

    /**
     * Stays without a value until the first status reaches onStatusReceived.
     */
    private val _isUpToDate = MutableLiveData<Boolean>()
    val isUpToDate: LiveData<Boolean> = _isUpToDate
    /**
     * Without replay or buffer, an emit with no active collector is dropped, so a detail request
     * made before the screen collects is lost.
     */
    internal val _objectDetailViewState = MutableSharedFlow<CatalogObject>()
    val objectDetailViewState: SharedFlow<CatalogObject> = _objectDetailViewState

    /**
     * The screen observes the read-only view, and only this module can emit.
     */
    internal val _observationNavigationFlow = MutableSharedFlow<Boolean>()
    val observationNavigationFlow = _observationNavigationFlow.asSharedFlow()

    /**
     * A status request is made before the target loads. A catalog id wins when both ids are given,
     * and when both are null nothing is loaded.
     */
    fun initPage(catalogObjectId: String?, manualTargetId: String?) = launch {
        instrumentRepository.getStatus()
        if (catalogObjectId != null) {
            initCatalogObjectTarget(catalogObjectId)
        } else if (manualTargetId != null) {
            initManualTarget(manualTargetId)
        }
    }

    /**
     * Suspends for as long as the catalog object flow keeps emitting. The header uses localeTitle,
     * else localeName; the path is then requested from the object's coordinates and orientation.
     */
    fun initCatalogObjectTarget(catalogObjectId: String) = launch {
        withLoading {
            getCatalogObject(catalogObjectId).filterNotNull().collect { value ->
                _headerViewState.postValue(value.getLocaleTitle() ?: value.getLocaleName())
                // Because getPath suspends, each emission's field is fully computed and posted
                // before the next object is collected.
                getPath(value.rightAscension, value.declination, value.orientation)
            }
        }
    }

    /**
     * Suspends until the manual target flow completes. The header shows the target name; ra, de
     * and rotation go to path lookup unchanged.
     */
    fun initManualTarget(manualTargetId: String) = launch {
        withLoading {
            // drop null entries before collecting
            getManualTarget(manualTargetId).filterNotNull().collect { value ->
                _headerViewState.postValue(value.name)
                // A null ra or de makes getPath post nothing, so the header can update without any
                // drawing.
                getPath(value.ra, value.de, value.rotation)
            }
        }
    }

    /**
     * A missing status or version falls back to 0.0.0, so it is reported as not up to date unless
     * the covalens2 threshold is itself 0.0.0.
     */
    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // The inherited handling runs before the firmware flag is posted.
        super.onStatusReceived(instrument, status)
        // The firmware is up to date when it supports the covalens2 features
        val version = status?.versionNumber ?: Version("0.0.0")
        val isUpToDate = version >= StellinaFeaturesVersion.covalens2
        _isUpToDate.postValue(isUpToDate)
    }

    /**
     * Every non-null object the flow yields is emitted, and each emit waits for current collectors
     * to receive it.
     */
    fun onCatalogObjectDetails(objectId: String) = launch {
        withLoading {
            getCatalogObject(objectId).filterNotNull().collect { value ->
                _objectDetailViewState.emit(value)
            }
        }
    }

    /**
     * Only runs when both coordinates are present. Paths are fetched per object in the field, and
     * mapNotNull drops objects without one, so three objects with one missing path give two paths.
     */
    suspend fun getPath(rightAscension: Double?, declination: Double?, rotation: Double?) {
        if (rightAscension != null && declination != null) {
            val mosaicObjectsInField = getAllObjectsInField(rightAscension, declination)
            val mosaicDataInField = getDataInField(rightAscension, declination)
            val mosaicObjectPaths = mosaicObjectsInField.mapNotNull { getPaths(it.id) }
            // Every upstream list is converted into objects to draw; the catalog objects and paths
            // are fixed here and reused for each emission.
            val mosaicObjectsPathFlow = flowOf(mosaicDataInField).map { value ->
                converter.convertMosaicField(value, mosaicObjectsInField, mosaicObjectPaths)
            }

            // Debug logging only; it logs the coordinates and then each object id in the field.
            Timber.d("$rightAscension - $declination")
            mosaicObjectsInField.forEach {
                Timber.d(it.id.toString())
            }

            // flowOf holds a single value, so this collect body runs once per getPath call.
            mosaicObjectsPathFlow.collect { value ->
                val instrument = instrumentRepository.instrumentInformation
                // postValue may be called off the main thread; if several posts land before
                // dispatch, observers see only the last. A missing rotation is published as 0.0.
                _uiViewState.postValue(
                    AdvancedObservationParams(
                        objectRightAscension = rightAscension,
                        objectDeclination = declination,
                        orientation = rotation ?: 0.0,
                        objectToDraw = value,
                        cameraInfo = instrument
                    )
                )
                // A fresh status is requested after every posted view state.
                instrumentRepository.getStatus()
            }
        }
    }


    /**
     * Mirrors initPage precedence: the catalog id is used first, then the manual target id. With
     * neither, no observation starts.
     */
    fun startObservation(
        listener: InstrumentOperationChecker.CheckOperationListener,
        catalogObjectId: String?,
        manualTargetId: String?,
        coordinates: EquatorialCoordinates?,
        resumable: Boolean,
        rotationInDegree: Double,
        scopeWidthDegree: Float?,
        scopeHeightDegree: Float?
    ) {
        launch {
            if (catalogObjectId != null) {
                // Starts one catalog mosaic observation per emitted object. The params depend on
                // both the instrument status and the object, so the status is read again on each
                // emission.
                getCatalogObject(catalogObjectId).filterNotNull().collect { value ->
                    val status = instrumentRepository.getStatus()!!
                    // The result is nullable, and a null value is passed on to MosaicCatalog as
                    // is.
                    val params = getObservationParams(status, value)

                    startObservation(
                        MosaicObservationParams.MosaicCatalog(
                            catalogObject = value,
                            observationParams = params,
                            coordinates = coordinates,
                            resumable = resumable,
                            rotationInDegree = rotationInDegree,
                            scopeWidthDegree = scopeWidthDegree,
                            scopeHeightDegree = scopeHeightDegree
                        ), listener = listener
                    )
                }
            } else if (manualTargetId != null) {
                // Unlike the catalog path, a manual target reads no instrument status and builds
                // no observation params. A null scope width or height is passed through unchanged.
                getManualTarget(manualTargetId).filterNotNull().collect { value: OrionManualTarget ->
                    val manuel = MosaicObservationParams.MosaicManuel(
                        orionManualTarget = value,
                        coordinates = coordinates,
                        resumable = resumable,
                        rotationInDegree = rotationInDegree,
                        scopeWidthDegree = scopeWidthDegree,
                        scopeHeightDegree = scopeHeightDegree
                    )

                    startObservation(manuel, listener)
                }
            }
        }
    }

    /**
     * The launcher receives the checker, this view model and the listener. The trailing lambda
     * signals navigation only when the launcher invokes it.
     */
    fun startObservation(
        mosaicParams: MosaicObservationParams,
        listener: InstrumentOperationChecker.CheckOperationListener
    ) {
        ObservationLauncher.MosaicLauncher(
            mosaicParams,
            instrumentOperationChecker,
            this,
            listener
        ) {
            // emit is a suspend call, so it runs in a new coroutine from the callback.
            launch {
                _observationNavigationFlow.emit(true)
            }
        }.launch()
    }

    /**
     * Only the model and filter are taken from the status. The result is computed by the catalog
     * repository for that object.
     */
    fun getObservationParams(
        lastStatus: StellinaStatus,
        catalogObject: CatalogObject
    ): CatalogRepository.ObservationParams? {
        return catalogRepository.computeObservationParams(
            lastStatus.model,
            lastStatus.filter,
            catalogObject
        )
    }

    /**
     * Feeds the current instrument's status to the button module outside the normal event path. A
     * null instrument passes null for both arguments.
     */
    fun checkButtonState() {
        buttonModule.onStatusReceived(currentInstrument, currentInstrument?.status)
    }
}
