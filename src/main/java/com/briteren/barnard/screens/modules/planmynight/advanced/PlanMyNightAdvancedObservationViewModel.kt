/*
 * Prepares the advanced observation screen for a plan-my-night entry, whether it holds a catalog
 * object or a manual target. initPage stores the count of captures already saved, picks a camera
 * profile from the instrument name's prefix and hands off to the loader for the target's kind.
 * Each loader collects its target, posts the header title and reads rotation, RA and Dec from the
 * saved framing. It then calls getPath, which builds the field drawing and posts it as
 * AdvancedObservationParams. The stored capture count is shared with getMaxCaptureMultiNight, so
 * that limit only reflects it once initPage has run.
 */
package com.briteren.barnard.screens.modules.planmynight.advanced

import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.mosaic.MosaicRepository
import com.briteren.barnard.domain.converters.mosaic.MosaicFieldConverter
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.ObservationType
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.catalog.data.model.MosaicObjectPath
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaCameraInfo

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlanMyNightAdvancedObservationViewModel @Inject constructor(
    catalogRepository: CatalogRepository,
    manualTargetRepository: ManualTargetRepository,
    repository: MosaicRepository,
    converter: MosaicFieldConverter,
    userManager: UserManager
) : MosaicAdvancedAbsViewModel(catalogRepository, manualTargetRepository, repository, converter, userManager) {



    /**
     * Number of multi-night captures already saved for this plan. It stays 0, and so lowers no
     * limit, until initPage sets it.
     */
    var newMultiNightAdded = 0

    fun initPage(planMyNightDataModel: PlanMyNightDataModel, instrument: String, storedCaptureAmount: Int) = launch {
        newMultiNightAdded = storedCaptureAmount
        // Matches by prefix, so any name that fits none of the four checked prefixes falls through
        // to the default vespera() profile. For example, "vespera2_x" selects vespera2().
        val cameraInfo = when {
            instrument.startsWith("stellina") -> StellinaCameraInfo.stellina()
            instrument.startsWith("vesperapro") -> StellinaCameraInfo.vesperaPro()
            instrument.startsWith("vespera2") -> StellinaCameraInfo.vespera2()
            instrument.startsWith("vespera1ed") -> StellinaCameraInfo.vespera1ed()
            else -> StellinaCameraInfo.vespera()
        }

        // If the model is neither subtype, no loader runs, and the header, field and observation
        // type are never posted.
        if (planMyNightDataModel.model is PlanMyNightDataModel.AnyTargetObject.CatalogObject)
            initCatalogObjectTarget(planMyNightDataModel, cameraInfo)
        else if (planMyNightDataModel.model is PlanMyNightDataModel.AnyTargetObject.ManualTarget)
            initManualTarget(planMyNightDataModel, cameraInfo)

    }

    override fun getMaxCaptureMultiNight(instrument: Instrument?): Int {
        // Lowers the inherited limit by the captures already stored. For example, a base limit of
        // 10 with 3 stored gives 7.
        return super.getMaxCaptureMultiNight(instrument) - newMultiNightAdded
    }

    fun initCatalogObjectTarget(planMyNightDataModel: PlanMyNightDataModel, cameraInfo: StellinaCameraInfo) = launch {
        withLoading {
            getCatalogObject(
                (planMyNightDataModel.model as PlanMyNightDataModel.AnyTargetObject.CatalogObject).catalogObject.id
            ).mapNotNull { it }.collect {
                    catalogObject ->

                _headerViewState.postValue(catalogObject.getLocaleTitle() ?: "")
                // A missing rotation becomes 0.0, but a missing RA or Dec stays null and is passed
                // on as the actual position.
                val rotation = planMyNightDataModel.framing.rotation?.toDouble() ?: 0.0
                val actualRightAscension = planMyNightDataModel.framing.ra?.toDouble()
                val actualDeclination = planMyNightDataModel.framing.dec?.toDouble()

                getPath(actualRightAscension,
                    actualDeclination,
                    catalogObject.rightAscension,
                    catalogObject.declination,
                    rotation, cameraInfo
                )
                // Set only after getPath returns, and set even when getPath returned early because
                // coordinates were missing.
                _observationType.value = if (planMyNightDataModel.framing is TargetFraming.Mosaic) ObservationType.Mosaic else ObservationType.Classic
            }
        }
    }

    fun initManualTarget(planMyNightDataModel: PlanMyNightDataModel, cameraInfo: StellinaCameraInfo) = launch {
        withLoading {
            // The manual target id is turned into a string for the lookup. Collection then follows
            // the same steps as the catalog path.
            getManualTarget((planMyNightDataModel.model as PlanMyNightDataModel.AnyTargetObject.ManualTarget).manualTarget.id.toString()).mapNotNull { it }.collect {
                manualTarget ->

                _headerViewState.postValue(manualTarget.name)
                val rotation = planMyNightDataModel.framing.rotation?.toDouble() ?: 0.0
                val actualRightAscension = planMyNightDataModel.framing.ra?.toDouble()
                val actualDeclination = planMyNightDataModel.framing.dec?.toDouble()


                getPath(actualRightAscension,
                    actualDeclination,
                    manualTarget.ra,
                    manualTarget.de,
                    rotation, cameraInfo
                )
                _observationType.value = if (planMyNightDataModel.framing is TargetFraming.Mosaic) ObservationType.Mosaic else ObservationType.Classic
            }
        }
    }

    suspend fun getPath(
        actualRightAscension: Double?,
        actualDeclination: Double?,
        objectRightAscension: Double?,
        objectDeclination: Double?,
        rotation: Double?,
        cameraInfo: StellinaCameraInfo
    ) {
        // Without both object coordinates, nothing is computed or posted for the field.
        if (objectRightAscension == null || objectDeclination == null) return

        val allObjectsInField =
            getAllObjectsInField(objectRightAscension, objectDeclination)
        val dataInField = getDataInField(objectRightAscension, objectDeclination)

        val mosaicObjectPaths = mutableListOf<MosaicObjectPath>()

        // Objects with no path are skipped, so mosaicObjectPaths can hold fewer entries than
        // allObjectsInField.
        allObjectsInField.forEach {
            getPaths(it.id)?.let { mosaicObjectPath -> mosaicObjectPaths.add(mosaicObjectPath) }
        }
        allObjectsInField.forEach {
            Timber.d(it.id.toString())
        }

        // flowOf emits the one field value, so the conversion and the post below run once per
        // getPath call.
        flowOf(dataInField)
            .map { mosaicField -> converter.convertMosaicField(mosaicField, allObjectsInField, mosaicObjectPaths) }
            .collect {
                // Posts from the coroutine rather than setting directly. The object's coordinates
                // are the target's own, and the actual ones come from the saved framing.
                _uiViewState.postValue(
                    AdvancedObservationParams(
                        objectRightAscension = objectRightAscension,
                        objectDeclination = objectDeclination,
                        actualRightAscension = actualRightAscension,
                        actualDeclination = actualDeclination,
                        orientation = rotation ?: 0.0,
                        objectToDraw = it,
                        cameraInfo = cameraInfo
                    )
                )
                // Asks the instrument repository for its status right after the params are posted.
                instrumentRepository.getStatus()
            }

    }










}
