/*
 * DAO for operation reports: it streams the whole table as a Flow and deletes reports in batches.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.OperationReport
import kotlinx.coroutines.flow.Flow

@Dao
interface OperationReportDao : AbstractDao<OperationReport> {
    @Query("SELECT * FROM operation_reports")
    fun readOperationReports(): Flow<List<OperationReport>>

    /**
     * Each report is matched by its primary key.
     */
    @Delete
    suspend fun deleteList(reports: List<OperationReport>)
}
