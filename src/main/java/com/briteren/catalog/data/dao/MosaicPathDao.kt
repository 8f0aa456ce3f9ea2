/*
 * Stores and looks up mosaic path rows by id. getPath returns null when no row has that id, and
 * insert replaces any row that has the same key.
 */
package com.briteren.catalog.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briteren.catalog.data.entities.MosaicPathEntity

@Dao
interface MosaicPathDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model : List<MosaicPathEntity>)

    @Query("SELECT mosaic_paths.id, mosaic_paths.ellipse FROM mosaic_paths WHERE mosaic_paths.id = :id")
    fun getPath(id: String) : MosaicPathEntity?

    @Query("DELETE FROM MOSAIC_PATHS")
    suspend fun deleteTable()
}
