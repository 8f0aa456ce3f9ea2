/*
 * Keeps the user's planned nights in a local table as Moshi JSON of OrionPlannedNight, one
 * PlannedNightEntity per plan id, with an isSync flag and a deletion date. Create, update and
 * delete try the remote API first. When the call fails, the change is kept locally as
 * unsynchronised or marked deleted. synchronize, or plannedNightCollector when a fetched list
 * arrives, posts pending rows, retries remote deletions and merges the server list into the table.
 * startPlan turns a plan's targets into a PlanMyNightBody of timed observation bodies and sends it
 * through the instrument repository.
 */
package com.briteren.barnard.data.repository.planmynight

import javax.inject.Singleton

import javax.inject.Inject

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.api.OrionPlanMyNightAPI
import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.PlanMyNightDao
import com.briteren.barnard.data.datasource.local.entities.PlannedNightEntity
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.SynchronisedRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository.ObservationParams
import com.briteren.barnard.data.repository.catchExceptions
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightDetailViewModel.PlannedTarget
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightTargetBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.ObservationTargetType
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaBrightZoneOffset
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationParams
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationTarget
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaPointingAlgorithm
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.sdk.repository.startPlan
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import com.briteren.barnard.data.repository.planmynight.savePlannedNight as savePlannedNightBody

/**
 * Every local query and API call here is scoped by the userId and token values, which this class
 * uses but does not declare.
 */
@Singleton
class PlanMyNightRepository @Inject constructor(userLocalDataSource: UserLocalDataSource, val planMyNightAPI: OrionPlanMyNightAPI, val planMyNightDao: PlanMyNightDao, val moshi: Moshi,  val instrumentRepository: InstrumentRepository, val dispatcher: CoroutineDispatcher) : SynchronisedRepository(
    userLocalDataSource
) {

    /**
     * withContext only covers building the cold flow, so the DAO query and JSON parsing run when
     * the flow is collected, in the collector's context. Rows whose JSON parses to null are
     * dropped by mapNotNull, so the emitted list can be shorter than the table.
     */
    suspend fun getUserPlannedNight(): Flow<OrionPlanMyNight> = withContext(dispatcher) {
        flow {
            val plannedNights = planMyNightDao.getAllPlannedNight(userId).mapNotNull {
                moshi.adapter(OrionPlannedNight::class.java).fromJson(it.data)
            }
            emit(OrionPlanMyNight(plannedNights))
        }
    }

    suspend fun getPlannedNight(id: String): Flow<OrionPlannedNight> = withContext(
        dispatcher) {
        flow {
            // An unknown id makes the !! below throw a NullPointerException during collection. If
            // the JSON parses to null, nothing is emitted and the flow completes empty.
            val localModel = planMyNightDao.getPlannedNight(id)
            moshi.adapter(OrionPlannedNight::class.java).fromJson(localModel!!.data)?.let { emit(it) }
        }
    }

    /**
     * The !! on observatoryId, planName, selectedDate and observatoryName throw a
     * NullPointerException when any of them is null. linkedInstrument and instrumentFilter may
     * stay null.
     */
    suspend fun savePlannedNight(planId: String?, planName: String?, linkedInstrument: String?, instrumentFilter: String?, selectedDate: Date?, observatoryId: String?, observatoryName: String?, plannedNight: MutableList<PlanMyNightDataModel>?): Flow<UUID> = withContext(dispatcher) {
        // A null plan id gets a fresh random UUID and the plan is created. Otherwise the id must
        // be a valid UUID string, or UUID.fromString throws before any network or database call. A
        // null target list is stored as empty. The plan is built by the savePlannedNight extension
        // (SavePlannedNight.kt), which this member shadows.
        savePlannedNightBody(planId, observatoryId!!, plannedNight.orEmpty(), planName!!, selectedDate!!, observatoryName!!, linkedInstrument, instrumentFilter)
    }

    // On any failure the plan is still stored locally, flagged as not synchronised
    suspend fun updatePlannedNight(remoteModel: OrionPlannedNight): Flow<UUID> = withContext(dispatcher) {
        try {
            // The local row is written as synchronised only after the patch returns. Any
            // exception, including one from that insert, falls through to the unsynchronised
            // insert.
            planMyNightAPI.patchPlannedNight(token, userId, remoteModel.id.toString(), remoteModel)
            insertPlannedNight(remoteModel, true)
        } catch (e: Exception) {
            insertPlannedNight(remoteModel, false)
        }
        // The returned flow emits the plan id whether or not the server accepted the change, so
        // callers cannot tell a local-only save from a synced one.
        flowOf(remoteModel.id)
    }

    suspend fun createPlannedNight(remoteModel: OrionPlannedNight): Flow<UUID> = withContext(dispatcher) {
        try {
            // A failed post leaves the row with isSync false. postUnSynchronizedData or
            // updateFromAPI later resends it through sendLocalToAPI.
            planMyNightAPI.postPlannedNight(token, userId, remoteModel)
            insertPlannedNight(remoteModel, true)
        } catch (e: Exception) {
            insertPlannedNight(remoteModel, false)
        }
        flowOf(remoteModel.id)
    }

    // When the remote deletion fails, the entity is only marked as deleted so it can be cleaned later
    suspend fun deletePlannedNight(planId: String) {
        withContext(dispatcher) {
            // A missing row throws here, before the server is contacted.
            val entity = planMyNightDao.getPlannedNight(planId)!!
            try {
                planMyNightAPI.deletePlan(token, userId, planId)
                // The local row is removed only after deletePlan returns. Otherwise it stays with
                // a deleteDate, and cleanDeletedData retries it on the next synchronisation.
                planMyNightDao.delete(entity)
            } catch (e: Exception) {
                planMyNightDao.update(entity.apply { deleteDate = Date(System.currentTimeMillis()) })
            }
        }
    }

    /**
     * Targets are sent sorted by start date, and a null list stays null. The shared calendar is
     * mutated for every start and end, and each value is read right after it is set, so the
     * calendar ends up at the last target's end date. Catalog targets need a non-null
     * catalogObject, or they throw.
     */
    suspend fun startPlan(deviceId: String, settings: Map<UserLocalDataSource.Settings, Any?>, targets: List<PlannedTarget>?, plannedNight: OrionPlannedNight, observatory: OrionObservatory): Flow<OrderResponse> {
        // Each target Date is already an absolute instant, so timeInMillis equals the Date's epoch
        // millis. The UTC zone does not change the numbers sent.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return withContext(dispatcher) {
            instrumentRepository.startPlan(
                PlanMyNightBody(
                    plannedNight.id.toString(), plannedNight.version.toString(), plannedNight.name, targets?.sortedBy { it.targetResponse.startDate }?.map { target ->
                        when {
                            // Store targets are referenced by id, the others carry a full observation body
                            target.targetResponse.storeId != null -> PlanMyNightTargetBody(
                                calendar.apply { time = target.targetResponse.startDate }.timeInMillis, calendar.apply { time = target.targetResponse.endDate }.timeInMillis, target.targetResponse.storeId, null
                            )
                            // Manual targets use the pointing algorithm and bright zone offset
                            // chosen on the manual target, rather than the AUTO values used for
                            // catalog targets.
                            target.manualTarget != null -> PlanMyNightTargetBody(
                                startTime = calendar.apply { time = target.targetResponse.startDate }.timeInMillis, endTime = calendar.apply { time = target.targetResponse.endDate }.timeInMillis, params = createManualObservation(
                                    settings, target.params, target.manualTarget, target.targetResponse.resumable == true, target.targetResponse.mosaicHeight, target.targetResponse.mosaicWidth
                                )
                            )
                            else -> PlanMyNightTargetBody(
                                startTime = calendar.apply { time = target.targetResponse.startDate }.timeInMillis,
                                endTime = calendar.apply { time = target.targetResponse.endDate }.timeInMillis,
                                params = createCatalogObservation(
                                    target.targetResponse.generateFraming(target.catalogObject!!), target.params, target.catalogObject!!, target.targetResponse.resumable == true, target.targetResponse.mosaicHeight, target.targetResponse.mosaicWidth
                                )
                            )
                        }
                    }, observatory.latitude, observatory.longitude, observatory.id.toString(), observatory.name, userId, deviceId, "1.35.6"
                )
            )
        }
    }

    /**
     * Builds a catalog observation from the target's framing position, the object's id, localised
     * name and type name. The body is produced by the instrument repository with the resumable
     * flag and mosaic size.
     */
    fun createCatalogObservation(targetFragming: TargetFraming, observationParams: ObservationParams?, obj: CatalogObject, resumable: Boolean, mosaicHeightDegree: Float?, mosaicWidthDegree: Float?): StartObservationBody {
        val target = StellinaObservationTarget(
            targetFragming.toStellinaSkyPosition(),
            obj.id,
            obj.getLocaleName(),
            obj.type?.name,
            ObservationTargetType.CATALOG
        )
        // For objects whose category contains "solar", only camera parameters are passed. Stacking
        // and HDR background parameters are left out even when observationParams holds them.
        val params = if (obj.category.contains("solar")) {
            StellinaObservationParams(
                StellinaPointingAlgorithm.AUTO,
                StellinaBrightZoneOffset.AUTO,
                observationParams?.cameraParams,
            )
        } else {
            StellinaObservationParams(
                StellinaPointingAlgorithm.AUTO,
                StellinaBrightZoneOffset.AUTO,
                observationParams?.cameraParams,
                observationParams?.stackingParams,
                observationParams?.hdrBackgroundParams
            )
        }

        return instrumentRepository.getStartObservationParams(target, params, resumable, mosaicHeightDegree, mosaicWidthDegree)
    }

    /**
     * Builds a manual observation from the target's ra and de. All three parameter groups are
     * passed, and each is null when observationParams is null.
     */
    fun createManualObservation(settings: Map<UserLocalDataSource.Settings, Any?>, observationParams: ObservationParams?, obj: OrionManualTarget, resumable: Boolean, mosaicHeightDegree: Float?, mosaicWidthDegree: Float?): StartObservationBody {
        val target = StellinaObservationTarget(
            StellinaSkyPosition(
                obj.ra,
                obj.de,
                0.0,
            ), obj.id.toString(), obj.name,
            obj.object_type.name,
            ObservationTargetType.MANUAL
        )
        val params = StellinaObservationParams(
            obj.pointing_algorithm, obj.bright_zone_offset,
            observationParams?.cameraParams,
            observationParams?.stackingParams,
            observationParams?.hdrBackgroundParams
        )

        return instrumentRepository.getStartObservationParams(target, params, resumable, mosaicHeightDegree, mosaicWidthDegree)
    }



    /**
     * Pending local creates and deletions are sent before the server list is fetched. Plans posted
     * successfully are then already in that list and are treated as synchronised remote plans
     * during the merge.
     */
    override suspend fun synchronize(): Unit = withContext(dispatcher) {
        catchExceptions { invokeCall {
            postUnSynchronizedData()
            cleanDeletedData()
            synchronizeFromAPI(planMyNightAPI.getAllPlannedNight(token, userId))
        } }
    }

    /**
     * Collects a fetched plan list (synchronizePlannedNights): applies API data locally before
     * posting unsynchronized changes, then cleans deleted data.
     */
    internal val plannedNightCollector = FlowCollector<OrionPlanMyNight> { value ->
        updateFromAPI(value)
        // synchronizeFromAPI calls updateFromAPI again after inserting remote-only plans, so each
        // collected value is reconciled twice.
        synchronizeFromAPI(value)
        postUnSynchronizedData()
        cleanDeletedData()
    }

    /**
     * Reconciles each local row with the server list by comparing id strings. For example, a
     * synced local plan A that is also on the server is overwritten with the server copy. An
     * unsynced plan B missing remotely is posted. A synced plan C missing remotely is deleted
     * locally. Plans that exist only on the server are left to synchronizeFromAPI.
     */
    suspend fun updateFromAPI(response: OrionPlanMyNight) {
        withContext(dispatcher) {
            val locals = planMyNightDao.getAllPlannedNight(userId)
            locals.forEach {
                val remote = response.plannedNights.firstOrNull { n -> n.id.toString() == it.id }
                if (remote != null) {
                    // A synchronised local plan that also exists remotely takes the remote version.
                    // Unsynchronised plans keep their local edits, which are posted instead.
                    if (it.isSync) {
                        // This resolves to the two-argument local overload, which rewrites the row
                        // with the server JSON and makes no API call.
                        updatePlannedNight(it, remote)
                    }
                } else {
                    if (!it.isSync) {
                        sendLocalToAPI(it)
                    } else {
                        planMyNightDao.delete(it)
                    }
                }
            }
        }
    }

    suspend fun synchronizeFromAPI(response: OrionPlanMyNight) {
        withContext(dispatcher) {
            // Only ids are compared. A plan already stored locally is never inserted again here,
            // whatever its content.
            val localIds = planMyNightDao.getAllPlannedNight(userId).map { it.id }
            // Remote-only plans are inserted as synchronised before reconciling, so updateFromAPI
            // writes the same remote version again.
            response.plannedNights
                .filter { it.id.toString() !in localIds }
                .forEach { insertPlannedNight(it, true) }
            updateFromAPI(response)
        }
    }

    suspend fun insertPlannedNight(remoteModel: OrionPlannedNight, isSync: Boolean) = withContext(
        dispatcher) {
        // The whole model is stored as JSON in the data field. The getters and sendLocalToAPI
        // parse that same format back.
        planMyNightDao.insert(PlannedNightEntity(remoteModel.id.toString(), userId, moshi.adapter(OrionPlannedNight::class.java).toJson(remoteModel), null, null, isSync))
    }

    suspend fun updatePlannedNight(localModel: PlannedNightEntity, remoteModel: OrionPlannedNight) = withContext(dispatcher) {
        // The new entity is built from the existing local row plus the server JSON. The row keeps
        // its identity, and only its stored content is replaced.
        planMyNightDao.insert(PlannedNightEntity(localModel, moshi.adapter(OrionPlannedNight::class.java).toJson(remoteModel)))
    }

    private suspend fun postUnSynchronizedData() {
        withContext(dispatcher) {
            val unSynchronizedEntities = planMyNightDao.getUnSynchronizedPlannedNight()
            // Each row is sent separately, and sendLocalToAPI catches its own exceptions, so one
            // failing plan does not prevent the others from being posted.
            unSynchronizedEntities.forEach { sendLocalToAPI(it) }
        }
    }

    /**
     * This always uses postPlannedNight, even for plans first saved through updatePlannedNight. It
     * runs on Dispatchers.IO rather than the injected dispatcher. A row is marked synchronised
     * only after the post returns.
     */
    suspend fun sendLocalToAPI(localModel: PlannedNightEntity) = withContext(Dispatchers.IO) {
        catchExceptions {
            val remoteModel = moshi.adapter(OrionPlannedNight::class.java).fromJson(localModel.data)
            if (remoteModel != null) {
                planMyNightAPI.postPlannedNight(token, userId, remoteModel)
                insertPlannedNight(remoteModel, true)
            }
        }
    }

    private suspend fun cleanDeletedData() {
        withContext(dispatcher) {
            val deletedEntities = planMyNightDao.getDeletedPlannedNight()
            // Each marked row gets its own catchExceptions block. A failed deletion leaves that
            // row marked for the next synchronisation, and the remaining rows are still attempted.
            deletedEntities.forEach {
                catchExceptions {
                    planMyNightAPI.deletePlan(token, userId, it.id)
                    planMyNightDao.delete(it)
                }
            }
        }
    }
}
