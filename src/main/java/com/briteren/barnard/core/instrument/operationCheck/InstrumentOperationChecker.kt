/*
 * Builds the checks that are run before instrument operations, each a new OperationCheck
 * constructed from the app context and the repositories it reads. getAutoInitCheck assembles the
 * automatic-initialization set, while ObservationLauncher asks for a dark check and a moon check
 * per target and reuses the shared filter group. The three filter checks read
 * instrumentRepository, which is field-injected after construction, so they can only be built once
 * injection has completed. Every other dependency arrives through the constructor.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.repository.LocationRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.domain.usecase.GetSunDetailLifetime
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.repository.InstrumentRepository

class InstrumentOperationChecker @Inject constructor(@ApplicationContext private val context: Context,
                                 val observatoryRepositoryV2: ObservatoryRepositoryV2,
                                 private val catalogRepository: CatalogRepository,
                                 private val sunDetailLifetime: GetSunDetailLifetime,

                                 private val locationRepository: LocationRepository) {

    /**
     * Field-injected rather than constructor-injected, so reading it before injection throws
     * UninitializedPropertyAccessException. It is public because launchers call startObservation
     * through this checker.
     */
    @Inject
    lateinit var instrumentRepository : InstrumentRepository

    /**
     * The order is fixed: observatory distance, then sun elevation, then the filter group, giving
     * five checks in all.
     */
    fun getAutoInitCheck() : ArrayList<OperationCheck>{
        return arrayListOf<OperationCheck>().apply {
            add(getObservatoryDistanceCheck())
            add(getSunElevationCheck())
            addAll(getFiltersCheck())
        }
    }
    /**
     * Unknown filter, solar filter off and dust filter off, in that order. ObservationLauncher
     * appends this same group after its dark and moon checks.
     */
    fun getFiltersCheck() : ArrayList<OperationCheck>{
        return arrayListOf(
            getUnknowFilterCheck(), getSolarFilterOffCheck(), getDustFilterOffFilter()
        )
    }


    fun getObservatoryDistanceCheck() : OperationCheck {
        return ObservatoryDistanceCheck(context, observatoryRepositoryV2, locationRepository)
    }

    fun getSunElevationCheck() : OperationCheck {
        return SunElevationCheck(context, observatoryRepositoryV2, sunDetailLifetime)
    }

    fun getUnknowFilterCheck() : OperationCheck {
        return CheckUnknowFilter(context, instrumentRepository)
    }

    fun getSolarFilterOffCheck() : OperationCheck {
        return CheckSolarFilterOff(context, instrumentRepository)
    }

    fun getDustFilterOffFilter() : OperationCheck {
        return CheckDustFilterOff(context, instrumentRepository)
    }

    /**
     * A null observationParams becomes a null stacking-params argument rather than an error, so
     * the dark check is still created.
     */
    fun getUseDarkCheck(viewModel: BaseInstrumentViewModel, observationParams: CatalogRepository.ObservationParams?) : OperationCheck {
        return ShouldUseDarkCheck(context, viewModel, observationParams?.stackingParams)
    }

    /**
     * Returns the concrete ShouldUseDarkCheck type. Launchers use it when the stacking params come
     * from a manual target's object type.
     */
    fun getUseDarkCheck(viewModel: BaseInstrumentViewModel, stakinParams : StellinaObservationOperation.StellinaStackingParams?) : ShouldUseDarkCheck {
        return ShouldUseDarkCheck(context, viewModel, stakinParams)
    }


    /**
     * The overload is chosen by target kind: catalog objects get the catalog moon-position check
     * and manual targets get the manual-target variant. Both use the catalog and observatory
     * repositories.
     */
    fun getCheckMoon(catalogObject: CatalogObject) : OperationCheck {
        return CheckMoonPosition.CheckMoonPositionCatalog(context, catalogObject, catalogRepository, observatoryRepositoryV2)
    }


    fun getCheckMoon(manualTarget: OrionManualTarget) : OperationCheck {
        return CheckMoonPosition.CheckMoonPositionManualTarget(context, manualTarget, catalogRepository, observatoryRepositoryV2)
    }

    /**
     * Callbacks a check can use to reach the UI: a plain message, or a titled message that carries
     * an onValidate lambda for the implementer to invoke.
     */
    interface CheckOperationListener{
        fun checkOperationShowMessage(message :String)
        fun checkOperationLock(title : String, message : String, onValidate : () -> Unit)
    }
}
