/*
 * Keeps each user's favourite flags for objects in a local DAO and mirrors them in an in-memory
 * map keyed by object id, which isFavorite reads without touching storage. The map is filled from
 * the DAO at construction and is changed at once by toggleFavorite, which then writes the row
 * asynchronously with its synced flag cleared. synchronize pulls the server's preferences through
 * fetchRemoteObjectPreferences, where a local row that is not synced keeps its value, and then
 * pushes rows back through syncWithDatabase, which marks each sent row synced. The DAO and network
 * calls are RxJava streams subscribed here, and their results are only logged, except the fetch,
 * which reports through its Completable.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.ObjectPreferenceDao
import com.briteren.barnard.data.datasource.local.entities.ObjectPreference
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * As a singleton, every class that injects this repository shares the one cached map.
 */
@Singleton
class ObjectPreferenceRepository @Inject constructor(
        private val objectPreferenceDao: ObjectPreferenceDao,
        private val remoteUserDataSource: UserRemoteDataSource,
        userLocalDataSource: UserLocalDataSource
) : SynchronisedRepository(userLocalDataSource) {

    /**
     * Cache of preferences by object id. init and fetchRemoteObjectPreferences write it on the
     * main thread, while toggleFavorite writes it on whatever thread calls it.
     */
    private val objectPreferenceMap = HashMap<String, ObjectPreference>()

    init {
        // With no user at construction, init never loads the cache, so it holds only entries
        // created by toggleFavorite or filled by fetchRemoteObjectPreferences.
        userLocalDataSource.user?.let { user ->
            objectPreferenceDao
                    .fetchObjectPreferenceForUser(user.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { objectPreferenceList ->
                                objectPreferenceList.forEach {
                                    // A later row with the same object id replaces an earlier one.
                                    objectPreferenceMap[it.objectId] = it
                                }

                            },
                            {
                                // A failed load is only logged, and the cache is left without the
                                // stored rows.
                                Timber.e(it)
                            })

        }
    }

    /**
     * Does nothing when userLocalDataSource has no user.
     */
    fun toggleFavorite(objectId: String) {
        userLocalDataSource.user?.let { user ->
            val currentValue = objectPreferenceMap[objectId]
            val action: Completable

            if (currentValue != null) {
                currentValue.favorite = !currentValue.favorite
                // Clearing synced stops fetchRemoteObjectPreferences from overwriting this local
                // change with the server's value until syncWithDatabase has sent it and set synced
                // back to true.
                currentValue.synced = false
                objectPreferenceMap[objectId] = currentValue
                action = objectPreferenceDao.update(currentValue)
            } else {
                // The first toggle of an object builds a row from the user id, the object id and
                // the flags true and false, in constructor order.
                val objectPreference = ObjectPreference(user.id, objectId, true, false)
                objectPreferenceMap[objectId] = objectPreference
                action = objectPreferenceDao.insert(objectPreference)
            }

            // The cache has already changed before this write runs, and a failed write is only
            // logged, so the cache is not rolled back.
            action.subscribeOn(Schedulers.io())
                    .subscribe(
                            { Timber.i("Toggle favorite successful") },
                            { Timber.e(it) })
        }
    }

    fun isFavorite(objectId: String): Boolean {
        val preference = objectPreferenceMap[objectId]

        // An object with no cached preference counts as not favourite.
        return preference?.favorite ?: false
    }

    override suspend fun synchronize() {
        // The Rx work below is subscribed and moved to the io scheduler, so this coroutine returns
        // once that work has started, not when the fetch or the upload finishes.
        withContext(Dispatchers.IO) {
            catchExceptions {
                invokeCall {
                    Timber.i("Starting a full synchronisation with the server")

                    // syncWithDatabase runs only after the fetch completes, so uploads follow the
                    // merge of the remote values. A failed fetch is logged and skips the upload on
                    // this branch.
                    fetchRemoteObjectPreferences()
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    {
                                        syncWithDatabase()
                                    },
                                    { Timber.e(it) }
                            )
                } ?: syncWithDatabase() // between two fetches, the local changes are still sent
            }
        }
    }

    // Remote preferences are inserted when missing locally, and only overwrite a local one that is already synced
    fun fetchRemoteObjectPreferences(): Completable {
        // The remote fetch and the local read are chained inside one Completable, and a failure of
        // either one reaches emitter.onError.
        return Completable.create { emitter ->
            remoteUserDataSource
                    .getObjectPreferences(token, userId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { response ->
                                val remotePreference = response.objects_preferences

                                Timber.i(remotePreference.size.toString() + " object preferences has been fetch from the server")

                                objectPreferenceDao
                                        .getObjectPreferenceForUser(userId)
                                        .subscribe(
                                                { preferenceLocal ->
                                                    Timber.i(preferenceLocal.size.toString() + " preferences has been fetch from the local DB " +
                                                        "for the user $")

                                                    // Collects the remote rows that are written, so that
                                                    // the cache can take them in one step on the main
                                                    // thread.
                                                    val mapUpdates = HashMap<String, ObjectPreference>()

                                                    // For example, local rows A (favourite false, synced
                                                    // true) and B (favourite true, synced false), set
                                                    // against remote A true, B false and C true, give an
                                                    // update of A, no write for B and an insert of C,
                                                    // with A and C added to mapUpdates.
                                                    remotePreference.forEach { preference ->
                                                        val local_preference = preferenceLocal.firstOrNull { it.objectId == preference.objectId }

                                                        if (local_preference != null) {
                                                            // When the favourite values are equal, no write is
                                                            // made, whatever the synced flags are.
                                                            if (local_preference.favorite != preference.favorite) {
                                                                // A local row with synced false holds a change that
                                                                // has not been sent, so the server's differing value
                                                                // is ignored and the local row is kept.
                                                                if(local_preference.synced == true) {
                                                                    Timber.i("Updating Object preferences - object ${preference.objectId}, user" +
                                                                        " ${preference.userId}")
                                                                    // Writes the remote object, replacing the local row
                                                                    // together with its synced value. The in-memory map
                                                                    // is updated on the main thread below.
                                                                    mapUpdates[preference.objectId] = preference
                                                                    objectPreferenceDao.update(preference).subscribe(
                                                                        {Timber.i("update completed")},
                                                                        {Timber.i("Error while updating : $it")}
                                                                    )
                                                                }
                                                            }
                                                        } else {
                                                            Timber.i("Saving Object preferences - object ${preference.objectId}, user" +
                                                                " ${preference.userId}")
                                                            mapUpdates[preference.objectId] = preference
                                                            objectPreferenceDao.insert(preference).subscribe(
                                                                {Timber.i("Insertion completed")},
                                                                {Timber.i("Error while inserting : $it")})
                                                        }
                                                    }

                                                    // Local rows go into the cache only where no entry
                                                    // exists yet, and putAll then lets the written
                                                    // remote rows win. An entry made by toggleFavorite
                                                    // in the meantime is kept unless mapUpdates holds
                                                    // the same object id.
                                                    AndroidSchedulers.mainThread().scheduleDirect {
                                                        preferenceLocal.forEach { objectPreferenceMap.getOrPut(it.objectId) { it } }
                                                        objectPreferenceMap.putAll(mapUpdates)
                                                    }
                                                    // onComplete is signalled right after scheduling,
                                                    // without waiting for the per-row inserts and
                                                    // updates or for the cache merge to finish.
                                                    emitter.onComplete()
                                                },
                                                {
                                                    emitter.onError(it)
                                                }
                                        )
                            },
                            {
                                emitter.onError(it)
                            }
                    )
        }
    }

    /**
     * Sends each row that getObjectPreferenceToUpdateForUser returns, one request per row, and
     * does not wait for any of them to finish.
     */
    fun syncWithDatabase() {
        Timber.i("Sync Local database with remote")

        objectPreferenceDao
                .getObjectPreferenceToUpdateForUser(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { list ->
                            Timber.i(list.size.toString() + " object preference to synchronize")

                            list.forEach { preference ->
                                remoteUserDataSource
                                        .createObjectPreference(token, userId, preference)
                                        .subscribe(
                                                {
                                                    Timber.i("Object preference sent, going to update the local one")

                                                    // Only a successful send sets synced. A failed send
                                                    // is logged, and the row is left as it was read.
                                                    preference.synced = true
                                                    objectPreferenceDao
                                                            .update(preference)
                                                            .subscribe(
                                                                    { Timber.i("Update Completed") },
                                                                    { Timber.e("Error while updating : $it") }
                                                            )
                                                },
                                                { Timber.e(it) }
                                        )
                            }
                        },
                        { Timber.e(it) }

                )
    }

    /**
     * Returns the live HashMap, not a copy, so callers see later changes, and any change they make
     * alters the cache that isFavorite reads.
     */
    fun getObjectPreferenceMap() = objectPreferenceMap
}
