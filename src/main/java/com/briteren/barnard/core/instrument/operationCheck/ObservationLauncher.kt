/*
 * Prepares and sends an observation request for the inherited OperationLauncher flow. Each
 * concrete launcher supplies a dark check, a moon check and a StartObservationBody.Builder for its
 * kind of target: a mosaic, a manual target or a catalog object. initCheckOperations queues those
 * two checks followed by the shared filter checks in the inherited operationCheck collection.
 * execute builds the request, logs it, sends it through the checker's instrumentRepository and
 * then calls onLaunched.
 */
package com.briteren.barnard.core.instrument.operationCheck

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObservationParams
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.core.LogType
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

abstract class ObservationLauncher (
    instrumentOperationChecker : InstrumentOperationChecker,
    viewModel: BaseInstrumentViewModel,
    listener: InstrumentOperationChecker.CheckOperationListener,
    val onLaunched: () -> Unit): OperationLauncher<BaseInstrumentViewModel>(instrumentOperationChecker, viewModel, listener) {

    override fun initCheckOperations() {
        operationCheck.add(getDarkCheck())
        operationCheck.add(getMoonCheck())
        operationCheck.addAll(instrumentOperationChecker.getFiltersCheck())
    }

    abstract fun getDarkCheck() : OperationCheck
    abstract fun getMoonCheck() : OperationCheck

    abstract fun generateObservationBuilder(): StartObservationBody.Builder

    /**
     * startObservation is called while the flow is being built, not during collection. flowOf then
     * emits that single result, so onLaunched runs once after the call returns and not at all if
     * the call throws.
     */
    override suspend fun execute() {
        val builder = generateObservationBuilder()
        Timber.d(LogType.OBSERVATIONS.log("Builder details >> ${builder.printIt()}"))
        flowOf(instrumentOperationChecker.instrumentRepository.startObservation( builder))
            .collect {
                onLaunched()
            }
    }

    /**
     * Dispatches on the mosaic params subtype. Manual mosaics use the manual target's object-type
     * stacking params and its moon check, and catalog mosaics use their observation params and
     * catalog object. The request builder comes from the params themselves.
     */
    class MosaicLauncher (
        private val mosaicParams : MosaicObservationParams,
        instrumentOperationChecker : InstrumentOperationChecker,
        viewModel: BaseInstrumentViewModel,
        listener: InstrumentOperationChecker.CheckOperationListener,
        onLaunched: () -> Unit) : ObservationLauncher(instrumentOperationChecker, viewModel, listener, onLaunched) {

        override fun getDarkCheck() : OperationCheck {
            // Any subtype other than MosaicManuel or MosaicCatalog throws a Throwable with an
            // empty message, here and in getMoonCheck.
            return when(mosaicParams){
                is MosaicObservationParams.MosaicManuel -> {
                    instrumentOperationChecker
                        .getUseDarkCheck(viewModel, mosaicParams.orionManualTarget.object_type.getStackingParams())
                }
                is MosaicObservationParams.MosaicCatalog -> instrumentOperationChecker.getUseDarkCheck(viewModel,mosaicParams.observationParams)

                else -> throw(Throwable(""))
            }

        }

        override fun getMoonCheck() : OperationCheck {
            return when(mosaicParams){
                is MosaicObservationParams.MosaicManuel -> instrumentOperationChecker.getCheckMoon(mosaicParams.orionManualTarget)
                is MosaicObservationParams.MosaicCatalog -> instrumentOperationChecker.getCheckMoon(mosaicParams.catalogObject)
                else -> throw(Throwable(""))
            }
        }

        override fun generateObservationBuilder(): StartObservationBody.Builder {
            return mosaicParams.generateObservationBuilder()
        }

    }

    class ManualTargetLauncher(
        private val target : OrionManualTarget,
        instrumentOperationChecker : InstrumentOperationChecker,
        viewModel: BaseInstrumentViewModel,
        listener: InstrumentOperationChecker.CheckOperationListener,
        onLaunched: () -> Unit) : ObservationLauncher(instrumentOperationChecker, viewModel, listener, onLaunched) {

        override fun getDarkCheck() : OperationCheck {
            return instrumentOperationChecker
                .getUseDarkCheck(viewModel, target.object_type.getStackingParams())
        }

        override fun getMoonCheck() : OperationCheck {
            return instrumentOperationChecker.getCheckMoon(target)
        }

        override fun generateObservationBuilder(): StartObservationBody.Builder {
            // The sky position comes straight from the target's ra, de and rotation. objectTarget
            // wraps it with id, name and type, but only its coords reach the builder.
            val coords = StellinaSkyPosition(target.ra, target.de , target.rotation)
            val objectTarget = with(target){
                StellinaObservationOperation.StellinaObservationTarget(coords, id.toString(), name, object_type.name, StellinaObservationOperation.ObservationTargetType.MANUAL)
            }
            // Gain and exposure set on the target override the object type defaults
            val cameraParams = target.object_type.getCameraParams()
            // Each override is applied on its own. For example, a target with gain set and
            // exposure null keeps the object type's default exposure.
            if(target.gain != null){
                cameraParams.gain = target.gain
            }
            if(target.exposure != null){
                cameraParams.exposureMicroSec = target.exposure
            }

            // The pointing algorithm comes from the target and the stacking params from the object
            // type. No bright-zone offset is passed here, unlike the catalog launcher.
            val builder = with(target){
                StartObservationBody.Builder()
                    .objectId(target.id.toString())
                    .objectName(target.name)
                    .setType(target.object_type.name)
                    .observationType(StellinaObservationOperation.ObservationTargetType.MANUAL)
                    .objectCoordinates(objectTarget.coords)
                    .algorithm(target.pointing_algorithm)
                    .cameraParams(cameraParams)
                    .stackingParams(target.object_type.getStackingParams())
            }
            // HDR background params are added only when the object type returns some.
            target.object_type.getHdrParams()?.let { builder.hdrBackgroundParams(it) }
            return builder

        }
    }

    /**
     * observationParams may be null. Null camera and stacking params are then passed to the
     * builder and the HDR step is skipped.
     */
    class CatalogObjetLauncher (private val obj : CatalogObject,
                                private val observationParams: CatalogRepository.ObservationParams?,
                                instrumentOperationChecker : InstrumentOperationChecker,
                                viewModel: BaseInstrumentViewModel,
                                listener: InstrumentOperationChecker.CheckOperationListener,
                                onLaunched: () -> Unit
    ) : ObservationLauncher(instrumentOperationChecker, viewModel, listener, onLaunched){

        override fun getDarkCheck() : OperationCheck {
            return instrumentOperationChecker
                .getUseDarkCheck(viewModel, observationParams)
        }

        override fun getMoonCheck() : OperationCheck {
           return instrumentOperationChecker.getCheckMoon(obj)
        }

        override fun generateObservationBuilder() : StartObservationBody.Builder {
            // Solar objects are targeted by name, without coordinates or stacking
            val builder = if(obj.category.contains("solar")){

                with(obj){

                    // valueOf needs obj.id to match an enum constant name exactly, otherwise it
                    // throws IllegalArgumentException. When it succeeds, objectTarget.name equals
                    // that id.
                    val objectTarget = StellinaObservationOperation.StellinaSolarObservationTarget.valueOf(obj.id )

                    // This local shadows the class property of the same name, which is why the
                    // class one is reached through this@CatalogObjetLauncher. Only its AUTO
                    // algorithm and offset feed the builder.
                    val observationParams =
                        StellinaObservationOperation.StellinaObservationParams(
                            StellinaObservationOperation.StellinaPointingAlgorithm.AUTO,
                            StellinaObservationOperation.StellinaBrightZoneOffset.AUTO,
                            this@CatalogObjetLauncher.observationParams?.cameraParams
                        )

                    StartObservationBody.Builder()
                        .objectId(objectTarget.name)
                        .setType(obj.type?.name)
                        .objectName(obj.getLocaleName())
                        .observationType(StellinaObservationOperation.ObservationTargetType.CATALOG)
                        .noStacking()
                        .algorithm(observationParams.algo, observationParams.offset)
                        .cameraParams(this@CatalogObjetLauncher.observationParams?.cameraParams)

                }


            } else {
                with(obj){

                    // Deep-sky objects are pointed by right ascension, declination and
                    // orientation, using AUTO pointing and AUTO bright-zone offset.
                    StartObservationBody.Builder()
                        .objectId(id)
                        .objectName(getLocaleName())
                        .setType(type?.name)
                        .observationType(StellinaObservationOperation.ObservationTargetType.CATALOG)
                        .objectCoordinates(StellinaSkyPosition(rightAscension, declination, orientation))
                        .algorithm(StellinaObservationOperation.StellinaPointingAlgorithm.AUTO,
                            StellinaObservationOperation.StellinaBrightZoneOffset.AUTO)
                        .cameraParams(this@CatalogObjetLauncher.observationParams?.cameraParams)
                        .stackingParams(this@CatalogObjetLauncher.observationParams?.stackingParams)
                }

            }
            // The branch-local shadow is out of scope here, so this reads the class property. HDR
            // params therefore apply to solar and non-solar targets alike.
            observationParams?.hdrBackgroundParams?.let {
                builder.hdrBackgroundParams(it)
            }
            return builder
        }





    }
}
