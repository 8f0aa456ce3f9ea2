/*
 * Keeps a user's observatories in a local table as JSON rows and reconciles them with a remote
 * user API. Reads decode rows with Moshi and are offered as flows or as suspend calls moved onto
 * the injected dispatcher. Local edits such as create, rename and mark-for-deletion only change
 * stored rows. synchronize() then fetches the remote list, merges it into the table, pushes
 * unsynced rows and removes marked rows, in that order. The observed list follows the stored user
 * id, so a change of user changes which rows are watched.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.api.OrionUserAPIV2
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDaoV2
import com.briteren.barnard.data.datasource.local.entities.Observatory
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.response.ObservatoryResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class ObservatoryRepositoryV2 @Inject constructor(
    userLocalDataSource: UserLocalDataSource,
    internal val observatoryDao: ObservatoryDaoV2,
    internal val userAPIV2: OrionUserAPIV2,
    internal val moshi: Moshi,
    val dispatcher: CoroutineDispatcher
) : SynchronisedRepository(userLocalDataSource) {

    @Suppress("PropertyName")
    private val _mutableObservatories: Flow<Flow<List<Observatory>>> = userLocalDataSource
        .getUserIdFlow()
        .map { userId -> observatoryDao.getUserObservatoriesFlow(userId) }

    @OptIn(FlowPreview::class)
    val observatories: Flow<List<OrionObservatory>> by lazy {
        // flatMapMerge collects the inner flows concurrently rather than replacing one with the
        // next. Rows whose extraction returns null are left out of each emitted list.
        _mutableObservatories
            .flatMapMerge { observatoriesFlow ->
                observatoriesFlow.map { list ->
                    list.mapNotNull { it.extractObservatoryData(moshi) }
                }
            }
            .flowOn(dispatcher)
    }

    private val currentObservatory by lazy {
        userLocalDataSource
            .getCurrentObservatoryFlow()
            .map { getObservatory(it.toString()) }
    }


    suspend fun createObservatory(
        observatory: OrionObservatory
    ): Flow<Unit> = withContext(dispatcher) {
        // The flow is cold, so the insert runs only when it is collected, and again on every
        // collection. The row is stored with synced false, so the next postUnSynchronizedData
        // sends it.
        flow {
            insertObservatory(observatory, false)
            emit(Unit)
        }
    }

    suspend fun getUserObservatories(): ObservatoryResponse = withContext(dispatcher) {
        // Synchronizes before reading so the returned list includes what the merge just stored.
        catchExceptions { synchronize() }
        ObservatoryResponse(
            observatoryDao.getUserObservatories(userId).map {
                // This path decodes directly instead of using extractObservatoryData, and the !!
                // throws if a row's JSON decodes to null.
                moshi.adapter(OrionObservatory::class.java).fromJson(it.data)!!
            }
        )
    }

    fun getUserObservatoriesFlow(): Flow<List<OrionObservatory>> =
        observatoryDao.getUserObservatoriesFlow(
            userId
        ).map { list ->
            list.mapNotNull { it.extractObservatoryData(moshi) }
        }

    suspend fun getObservatory(id: String): OrionObservatory? = withContext(dispatcher) {
        observatoryDao.getObservatory(id)?.extractObservatoryData(moshi)
    }

    // Falls back to the first user observatory and stores it as the current one
    suspend fun getCurrentObservatory(): OrionObservatory? = withContext(dispatcher) {
        // The run branch is taken both when no id is stored and when the stored id has no matching
        // row. The fallback also triggers a sync through getUserObservatories.
        userLocalDataSource.getCurrentObservatory()?.let { getObservatory(it.toString()) } ?: run {
            getUserObservatories().observatories
                .firstOrNull()
                ?.apply {
                    userLocalDataSource.setCurrentObservatory(id)
                }
        }
    }

    /**
     * Reads the stored id directly, with none of the fallback that getCurrentObservatory applies.
     */
    val currentObservatoryId: UUID
        get() = userLocalDataSource.getCurrentObservatory()

    suspend fun setCurrentObservatory(observatory: OrionObservatory): Disposable = withContext(dispatcher) {
        // The write is subscribed on the io scheduler and the call returns without waiting for it.
        // The stored id may therefore not be updated yet when the Disposable comes back.
        Completable.fromAction { userLocalDataSource.setCurrentObservatory(observatory.id) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }


    suspend fun updateObservatoryName(observatory: OrionObservatory, newName: String): Unit? = withContext(dispatcher) {

        // Returns null when no row exists for the observatory's id, and Unit once the row has been
        // updated.
        observatoryDao
            .getObservatory(observatory.id.toString())
            ?.run {
                val orionObservatory = extractObservatoryData(moshi)
                orionObservatory?.name = newName
                // The renamed model is serialized back into the row's data column before
                // renameDate is stamped and the row is written.
                data = moshi.adapter(OrionObservatory::class.java).toJson(orionObservatory)
                renameDate = Date(System.currentTimeMillis())
                observatoryDao.update(this)
            }
    }


    suspend fun markObservatoryForDeletion(observatory: OrionObservatory): Unit? = withContext(dispatcher) {
        // Soft delete: only deleteDate is set here. cleanDeletedData later removes the row after
        // the server delete, and synchronizeFromBDD skips it meanwhile.
        observatoryDao
            .getObservatory(observatory.id.toString())?.run {
                deleteDate = Date(System.currentTimeMillis())
                observatoryDao.update(
                    this
                )
            }
    }

    override suspend fun synchronize() { withContext(dispatcher) {
        // Depending on invokeCall, the body yields either a one-item flow or null, and null leads
        // to the fallback branch. Because the flow holds a single response, the collect body runs
        // once.
        invokeCall {
            flowOf(
                userAPIV2.getObservatories(
                    orionToken = token,
                    userId = userId
                ),
            )
        }
            ?.collect { response ->
                synchronizeFromAPI(response)
                synchronizeFromBDD(response)
                postUnSynchronizedData()
                cleanDeletedData()
            }
            // Between two fetches, the local changes are still sent at each sync.
            ?: run { postUnSynchronizedData(); cleanDeletedData() }
    } }

    suspend fun synchronizeFromAPI(observatories: ObservatoryResponse) {
        withContext(dispatcher) {
            // Walks every local row of the user and looks for a remote observatory with the same
            // id. Only matches whose local synced flag is false are rewritten with the remote
            // JSON.
            observatoryDao.getAllUserObservatories(userId).forEach { localObservatory ->
                observatories.observatories.find { remoteObservatory -> remoteObservatory.id.toString() == localObservatory.id }
                    ?.let { remoteObservatory ->
                        if (!localObservatory.synced)
                            updateObservatory(
                                localObservatory, remoteObservatory
                            )
                    }
            }
        }
    }

    suspend fun synchronizeFromBDD(response: ObservatoryResponse) {
        withContext(dispatcher) {
            // A row marked for deletion is no longer listed but still stored: it is not taken in again.
            val toDelete = observatoryDao.getObservatoriesToDelete().map { it.id }
            // Inserts remote observatories that have no local row and are not marked for deletion,
            // storing them as synced. The user's rows are queried again for each remote item, so
            // three remote items mean three queries.
            response.observatories.forEach { monitor ->
                if (monitor.id.toString() !in toDelete && observatoryDao.getAllUserObservatories(userId).none { it.id == monitor.id.toString() }) {
                    insertObservatory(monitor, true)
                }
            }
        }
    }

    suspend fun postUnSynchronizedData() = withContext(dispatcher) {
        catchCommonExceptions {
            // Returns null when nothing is pending and Unit after every row has been posted.
            val list = observatoryDao.getObservatoriesUnSynchronize()

            if (list.isEmpty()) return@catchCommonExceptions null

            for (observatory in list) {
                val orionObservatory = moshi.adapter(OrionObservatory::class.java)
                    .fromJson(observatory.data)
                userAPIV2.createObservatory(
                    orionToken = token,
                    userId = userId,
                    observatory = orionObservatory!!
                )
                // The flag is set only after the API call returns, so a throw leaves this row and
                // all later rows unsynced for the next run.
                observatory.synced = true
                observatoryDao.update(observatory)
            }
            Unit
        }
    }

    suspend fun cleanDeletedData() = withContext(dispatcher) {
        catchCommonExceptions {
            // Returns early when nothing is marked; otherwise each row is removed locally after its
            // server delete, so a failed delete stays marked for the next run, and a throw stops the
            // remaining rows.
            observatoryDao
                .getObservatoriesToDelete()
                .apply { if (isEmpty()) return@catchCommonExceptions }
                .forEach { it ->
                    userAPIV2
                        .deleteObservatory(token, userId, it.id)
                        .let { Unit }

                    observatoryDao.delete(it)
                }
        }
    }

    suspend fun insertObservatory(remoteModel: OrionObservatory, isSync: Boolean): Long =
        withContext(dispatcher) {
            // Builds a fresh row from the model's id string, its profile and its full JSON, with
            // the sync flag taken from the caller. createObservatory passes false and
            // synchronizeFromBDD passes true.
            observatoryDao.insert(
                Observatory(
                    remoteModel.id.toString(),
                    remoteModel.profile,
                    moshi.adapter(OrionObservatory::class.java).toJson(remoteModel),
                    null,
                    null,
                    isSync
                )
            )
        }


    suspend fun updateObservatory(
        localModel: Observatory,
        remoteModel: OrionObservatory
    ): Long = withContext(dispatcher) {
        // Builds the row from the existing local row plus the remote JSON and writes it through
        // insert rather than update.
        observatoryDao.insert(
            Observatory(
                localModel,
                moshi.adapter(OrionObservatory::class.java).toJson(remoteModel)
            )
        )
    }

}
