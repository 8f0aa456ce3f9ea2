package com.briteren.barnard.screens.standAlone.mosaic.field

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.core.instrument.operationCheck.ObservationLauncher
import com.briteren.barnard.core.user.UserManager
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
import kotlinx.coroutines.flow.flowOf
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

    val buttonModule = ObservationButtonModule()

    /**
     * This view model is listed next to the button module, so both are part of the module list.
     */
    override val modules: List<SdkEvent> = listOf<SdkEvent>(buttonModule, this)

    /**
     * Holds no value until the first status is received.
     */
    private val _isUpToDate = MutableLiveData<Boolean>()
    val isUpToDate: LiveData<Boolean> = _isUpToDate
    /**
     * No replay and no buffer, so details emitted while nothing collects are lost.
     */
    internal val _objectDetailViewState = MutableSharedFlow<CatalogObject?>()
    val objectDetailViewState: SharedFlow<CatalogObject?> = _objectDetailViewState

    /**
     * Like the details flow, a navigation event emitted with no collector is dropped.
     */
    internal val _observationNavigationFlow = MutableSharedFlow<Boolean>()
    val observationNavigationFlow = _observationNavigationFlow.asSharedFlow()

    /**
     * The status request runs before any target is loaded. A catalog object id wins over a manual
     * target id, and with neither id only the status is requested.
     */
    fun initPage(catalogObjectId: String?, manualTargetId: String?) = launch {
        instrumentRepository.getStatus()
        if (catalogObjectId != null) {
            initCatalogObjectTarget(catalogObjectId)
        } else if (manualTargetId != null) {
            initManualTarget(manualTargetId)
        }
    }

    fun initCatalogObjectTarget(catalogObjectId: String?) = launch {
        withLoading {
            catalogObjectTargetLoad(this@MosaicFieldViewModel, catalogObjectId)
        }
    }

    fun initManualTarget(manualTargetId: String?) = launch {
        withLoading {
            manualTargetLoad(this@MosaicFieldViewModel, manualTargetId)
        }
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        super.onStatusReceived(instrument, status)
        // The firmware is up to date when it supports the covalens2 features
        val version = status?.versionNumber ?: Version("0.0.0")
        val isUpToDate = version >= StellinaFeaturesVersion.covalens2
        // postValue lets this run off the main thread; if several values are posted before the
        // main thread runs, observers see only the last one.
        _isUpToDate.postValue(isUpToDate)
    }

    fun onCatalogObjectDetails(objectId: String) = launch {
        withLoading {
            catalogObjectDetailsLoad(this@MosaicFieldViewModel, objectId)
        }
    }

    suspend fun getPath(rightAscension: Double?, declination: Double?, rotation: Double?) {
        // Nothing is computed when either coordinate is null; rotation alone may be null and is
        // passed through.
        if (rightAscension != null && declination != null) {
            val mosaicObjectsInField = getAllObjectsInField(rightAscension, declination)
            val mosaicDataInField = getDataInField(rightAscension, declination)
            val mosaicObjectsPathFlow = mapPathsFlow(
                flowOf(mosaicDataInField),
                this,
                mosaicObjectsInField,
                mosaicObjectsInField.mapNotNull { getPaths(it.id) })

            Timber.d("$rightAscension - $declination")
            mosaicObjectsInField.forEach {
                Timber.d(it.id.toString())
            }

            mosaicObjectsPathFlow.pathCollector(
                this,
                rightAscension,
                declination,
                rotation
            )
        }
    }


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
            startObservationCoroutine(
                catalogObjectId,
                this@MosaicFieldViewModel,
                manualTargetId,
                coordinates,
                resumable,
                rotationInDegree,
                scopeWidthDegree,
                scopeHeightDegree,
                listener
            )
        }
    }

    fun startObservation(
        mosaicParams: MosaicObservationParams?,
        listener: InstrumentOperationChecker.CheckOperationListener?
    ) {
        ObservationLauncher.MosaicLauncher(
            mosaicParams,
            instrumentOperationChecker,
            this,
            listener
        ) {
            launch {
                mosaicObservationCoroutine(this@MosaicFieldViewModel)
            }
        }.launch()
    }

    fun getObservationParams(
        lastStatus: StellinaStatus,
        catalogObject: CatalogObject
    ): CatalogRepository.ObservationParams {
        return catalogRepository.computeObservationParams(
            lastStatus.model,
            lastStatus.filter,
            catalogObject
        )
    }

    fun checkButtonState() {
        // Reuses the last known instrument and its status. With no instrument, both arguments are
        // null.
        buttonModule.onStatusReceived(currentInstrument, currentInstrument?.status)
    }
}
