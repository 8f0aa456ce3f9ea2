/*
 * Room DAO for per-user favourite flags, using RxJava types instead of coroutines.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.BaseDao
import com.briteren.barnard.data.datasource.local.entities.ObjectPreference
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface ObjectPreferenceDao: BaseDao<ObjectPreference> {
    /**
     * The Flowable re-emits the whole list whenever the table changes.
     */
    @Query("SELECT * FROM Object_preference WHERE profile = :user")
    fun fetchObjectPreferenceForUser(user: Int) : Flowable<List<ObjectPreference>>

    /**
     * The Single emits one snapshot.
     */
    @Query("SELECT * FROM Object_preference WHERE profile = :user")
    fun getObjectPreferenceForUser(user: Int) : Single<List<ObjectPreference>>

    /**
     * A row whose synced is null does not match synced = 0, so it is never returned here.
     */
    @Query("SELECT * FROM Object_preference WHERE profile = :user AND synced = 0")
    fun getObjectPreferenceToUpdateForUser(user: Int): Single<List<ObjectPreference>>
}
