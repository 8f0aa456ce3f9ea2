/*
 * Room DAO for the user_manual_target table; it inherits insert, update and delete from
 * AbstractDao and adds read-only queries. Rows are sorted into sync work by the synced flag and by
 * whether deleteDate and renameDate are null.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.ManualTarget
import kotlinx.coroutines.flow.Flow

@Dao
interface ManualTargetsDao: AbstractDao<ManualTarget> {
    /**
     * Returns every unsynced row whatever its dates, so it covers the rows of the other two synced
     * = 0 queries.
     */
    @Query("SELECT * FROM user_manual_target WHERE synced = 0")
    suspend fun getManualTargetsToSynchronize(): List<ManualTarget>

    /**
     * Picks unsynced rows that carry a deleteDate but no renameDate.
     */
    @Query("SELECT * FROM user_manual_target WHERE synced = 0 AND deleteDate IS NOT NULL AND renameDate IS NULL")
    suspend fun getManualTargetsToUpdate(): List<ManualTarget>

    @Query("SELECT * FROM user_manual_target WHERE userId = :userId")
    suspend fun getUserTargets(userId: Int): List<ManualTarget>

    /**
     * In SQLite, NULLs sort first in ascending order, so rows with no renameDate come before dated
     * ones.
     */
    @Query("SELECT * FROM user_manual_target WHERE userId = :userId ORDER BY renameDate")
    suspend fun getUserAllManualTargets(userId: Int): List<ManualTarget>

    /**
     * The Flow emits again when the table changes and includes only rows with a renameDate.
     */
    @Query("SELECT * FROM user_manual_target WHERE userId = :userId AND renameDate IS NOT NULL ORDER BY renameDate")
    fun getUserManualTargets(userId: Int): Flow<List<ManualTarget>>

    /**
     * The OR is bracketed, so synced = 0 applies to both bracketed groups.
     */
    @Query("SELECT * FROM user_manual_target WHERE synced = 0 AND ((renameDate IS NOT NULL AND deleteDate IS NOT NULL) OR (renameDate IS NULL AND deleteDate IS NOT NULL))")
    suspend fun getManualTargetsToDelete(): List<ManualTarget>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM user_manual_target WHERE id = :uuid")
    suspend fun getManualTarget(uuid: String): ManualTarget?
}
