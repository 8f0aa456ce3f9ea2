package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDao
import com.briteren.barnard.data.datasource.local.entities.Observatory
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.model.OrionObservatory

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.UUID

import timber.log.Timber

/**
 * Repository for observatory related operations.
 */
@Singleton
class ObservatoryRepository @Inject constructor(
    private val observatoryDao: ObservatoryDao,
    private val remoteUserDataSource: UserRemoteDataSource,
    private val moshi: Moshi,
    localUserDataSource: UserLocalDataSource
) : SynchronisedRepository(localUserDataSource) {

    /**
     * Creates the supplied observatory on the backend, then stores it locally
     */
    fun createObservatory(observatory: OrionObservatory) {
        // The caller gets no result back. A failed backend call stores the observatory as not
        // synchronised, so that the next sync posts it.
        remoteUserDataSource.createObservatory(
            token,
            userId,
            observatory
        )
            .subscribeOn(Schedulers.io())
            .toSingleDefault(true)
            .onErrorReturnItem(false)
            .subscribe(
                { synced ->
                    // Runs once the backend call has ended. The whole observatory is stored as
                    // Moshi JSON so getObservatory can rebuild it.
                    observatoryDao.insert(Observatory(
                        observatory.id.toString(),
                        observatory.profile,
                        moshi.adapter(OrionObservatory::class.java).toJson(observatory),
                        null,
                        null,
                        synced))
                        .subscribe()
                }
            )
    }

    /**
     * Gets the current active observatory
     */
    fun getCurrentObservatory(): UUID? {
        Timber.i("Reading the current observatory")
        return userLocalDataSource.currentObservatory
    }

    /**
     * Gets an observatory with the supplied unique identifier
     */
    fun getObservatory(uuid: UUID): Maybe<OrionObservatory> {
        // The key is the UUID's string form, matching the id written on insert; no matching row
        // gives an empty Maybe.
        return observatoryDao.getObservatory(uuid.toString())
            .map { observatory ->
                observatory.extractObservatoryData(moshi)!!
            }
    }
}
