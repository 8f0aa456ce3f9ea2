/*
 * DAO for accessory rows, keyed by id and looked up by instrument model and language.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.AccessoryEntity

@Dao
interface StoreAccessoriesDao {
    /**
     * With IGNORE, a row whose id already exists is kept and the new one is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(model: AccessoryEntity)

    @Delete
    suspend fun delete(model: AccessoryEntity)

    @Query("SELECT * FROM accessories")
    suspend fun getAll(): List<AccessoryEntity>

    /**
     * Both arguments must match exactly.
     */
    @Query("SELECT * FROM accessories WHERE instrumentModel = :model AND language = :language")
    suspend fun getStoreForInstrument(model: String, language: String): List<AccessoryEntity>

}
