package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.BaseDao
import com.briteren.barnard.data.datasource.local.entities.InstrumentConnexion
import kotlinx.coroutines.flow.Flow

@Dao
interface InstrumentConnexionsDao : BaseDao<InstrumentConnexion> {
    /**
     * Room stores Boolean as 0 or 1, so synced = 0 picks rows whose synced is false.
     */
    @Query("SELECT * from instrument_connexions Where synced = 0")
    fun readUnSyncInstrumentConnexions(): Flow<List<InstrumentConnexion>>

    /**
     * The instrument argument is matched against the instrument column, part of the primary key;
     * returns null when no row matches.
     */
    @Query("SELECT * from instrument_connexions Where profile = :userId AND instrument = :instrument")
    suspend fun getConnexion(instrument: String, userId: Int): InstrumentConnexion?
}
