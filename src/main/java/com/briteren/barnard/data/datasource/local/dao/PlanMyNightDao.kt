/*
 * DAO for planned nights, where a non-null deletedAt marks a soft delete.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.PlannedNightEntity

@Dao
interface PlanMyNightDao : AbstractDao<PlannedNightEntity> {
    /**
     * Same filter as getUserPlannedNight, written in the other order.
     */
    @Query("SELECT * FROM planned_night where deletedAt is null and userId = :userId")
    suspend fun getAllPlannedNight(userId: Int): List<PlannedNightEntity>

    @Query("SELECT * FROM planned_night where userId = :userId and deletedAt is null")
    suspend fun getUserPlannedNight(userId: Int): List<PlannedNightEntity>

    /**
     * Does not filter on deletedAt, so soft-deleted plans are returned too.
     */
    @Query("SELECT * FROM planned_night where id = :planId")
    suspend fun getPlannedNight(planId: String): PlannedNightEntity?

    @Query("SELECT * FROM planned_night where synced = 0 and deletedAt is null")
    suspend fun getUnSynchronizedPlannedNight(): List<PlannedNightEntity>

    /**
     * Plans that were synced and later marked deleted.
     */
    @Query("SELECT * FROM planned_night where synced = 1 and deletedAt is not null")
    suspend fun getDeletedPlannedNight(): List<PlannedNightEntity>
}
