/*
 * Coroutine DAO for the observatories table, where a non-null deleteDate marks a soft-deleted row
 * that most reads filter out.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.Observatory
import kotlinx.coroutines.flow.Flow

@Dao
interface ObservatoryDaoV2 : AbstractDao<Observatory> {
    /**
     * Returns null for a missing id or a soft-deleted row. The key is id plus userId, so more than
     * one row can match.
     */
    @Query("SELECT * FROM observatories where deleteDate IS NULL and id = :uuid")
    suspend fun getObservatory(uuid: String): Observatory?

    @Query("SELECT * FROM observatories where deleteDate IS NULL AND ((synced = 1 AND renameDate IS NOT NULL) OR (synced = 0 AND renameDate IS NULL))")
    suspend fun getObservatoriesUnSynchronize(): List<Observatory>

    /**
     * These three queries share one filter: live rows of one user, returned as a list or as a
     * Flow.
     */
    @Query("SELECT * FROM observatories where deleteDate IS NULL AND userId = :userId")
    suspend fun getAllUserObservatories(userId: Int): List<Observatory>

    /**
     * The Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM observatories where deleteDate IS NULL AND userId = :userId")
    fun getUserObservatoriesFlow(userId: Int): Flow<List<Observatory>>

    @Query("SELECT * FROM observatories where deleteDate IS NULL AND userId = :userId")
    suspend fun getUserObservatories(userId: Int): List<Observatory>

    /**
     * Soft-deleted rows with no renameDate.
     */
    @Query("SELECT * FROM observatories where deleteDate IS NOT NULL AND renameDate IS NULL")
    suspend fun getObservatoriesToDelete(): List<Observatory>
}
