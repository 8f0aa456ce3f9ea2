package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.ManualTargetsDao
import com.briteren.barnard.data.datasource.local.entities.ManualTarget
import com.briteren.barnard.data.datasource.remote.ManualTargetDataSource
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.cameraParams
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.haroldadmin.cnradapter.NetworkResponse
import com.squareup.moshi.Moshi
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The user's manual targets, kept in the user_manual_target table as JSON rows and synchronised with the backend.
 * A live row has a rename date (its last local change); a row waiting to be sent has synced = false; a row the user
 * removed keeps a delete date until the backend has dropped it.
 */
@Singleton
class ManualTargetRepository @Inject constructor(
    userLocalDataSource: UserLocalDataSource,
    private val manualTargetsDao: ManualTargetsDao,
    private val manualTargetDataSource: ManualTargetDataSource,
    private val moshi: Moshi,
    private val dispatcher: CoroutineDispatcher
) : SynchronisedRepository(userLocalDataSource) {

    private val adapter get() = moshi.adapter(OrionManualTarget::class.java)

    /** The user's live targets, again on every change of the table. */
    val userTargets: Flow<List<OrionManualTarget>>
        get() = manualTargetsDao.getUserManualTargets(userId)
            .map { list -> list.filter { it.deleteDate == null }.mapNotNull { adapter.fromJson(it.data) } }

    suspend fun getUserManualTargets(): List<OrionManualTarget> = withContext(dispatcher) {
        manualTargetsDao.getUserAllManualTargets(userId)
            .filter { it.deleteDate == null }
            .mapNotNull { adapter.fromJson(it.data) }
    }

    suspend fun getManualTargetV2(id: String?): OrionManualTarget? = withContext(dispatcher) {
        id?.let { manualTargetsDao.getManualTarget(it) }
            ?.takeIf { it.deleteDate == null }
            ?.let { adapter.fromJson(it.data) }
    }

    suspend fun getManualTarget(uuid: String): OrionManualTarget? = getManualTargetV2(uuid)

    suspend fun createManualTarget(target: OrionManualTarget): Long = withContext(dispatcher) {
        manualTargetsDao.insert(
            ManualTarget(target.id.toString(), target.profile, adapter.toJson(target), null, Date(), false)
        )
    }

    suspend fun updateManualTarget(target: OrionManualTarget): Unit? = withContext(dispatcher) {
        manualTargetsDao.getManualTarget(target.id.toString())?.run {
            data = adapter.toJson(target)
            renameDate = Date()
            synced = false
            manualTargetsDao.update(this)
        }
    }

    suspend fun markForDeletion(target: OrionManualTarget): Unit? = withContext(dispatcher) {
        manualTargetsDao.getManualTarget(target.id.toString())?.run {
            deleteDate = Date()
            synced = false
            manualTargetsDao.update(this)
        }
    }

    /** A manual target has no catalog rules: its own gain and exposure (or the defaults for its kind) are used. */
    fun computeObservationParams(manualTarget: OrionManualTarget): CatalogRepository.ObservationParams =
        CatalogRepository.ObservationParams(manualTarget.cameraParams, null, null)

    /**
     * Takes in the backend's targets that this device lacks, sends the local changes (a target the backend does not
     * know yet is created there, a known one is updated), then removes the deleted targets on both sides.
     */
    override suspend fun synchronize() {
        withContext(dispatcher) {
            catchExceptions {
                val response = invokeCall { manualTargetDataSource.getManualTargets(token, userId) }
                    // between two fetches, local changes are still sent, checked against the backend's list
                    ?: manualTargetsDao.getManualTargetsToSynchronize().takeIf { it.isNotEmpty() }?.let { manualTargetDataSource.getManualTargets(token, userId) }
                val remote = (response as? NetworkResponse.Success)?.body?.manual_targets ?: return@catchExceptions
                val remoteIds = remote.map { it.id.toString() }.toSet()

                remote.forEach { target ->
                    if (manualTargetsDao.getManualTarget(target.id.toString()) == null) {
                        manualTargetsDao.insert(
                            ManualTarget(target.id.toString(), target.profile, adapter.toJson(target), null, target.updatedAt ?: Date(), true)
                        )
                    }
                }

                manualTargetsDao.getManualTargetsToSynchronize()
                    .filter { it.deleteDate == null && it.userId == userId }
                    .forEach { local ->
                        val target = adapter.fromJson(local.data) ?: return@forEach
                        val sent = if (local.id in remoteIds) manualTargetDataSource.updateManualTarget(token, userId, target)
                        else manualTargetDataSource.createManualTarget(token, userId, target)
                        if (sent is NetworkResponse.Success) {
                            local.synced = true
                            manualTargetsDao.update(local)
                        }
                    }

                manualTargetsDao.getManualTargetsToDelete()
                    .filter { it.userId == userId }
                    .forEach { local ->
                        if (local.id !in remoteIds || manualTargetDataSource.deleteManualTarget(token, userId, local.id) is NetworkResponse.Success) {
                            manualTargetsDao.delete(local)
                        }
                    }
            }
        }
    }
}
