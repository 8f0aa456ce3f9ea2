/*
 * Bulk-writes constellations with their shapes and stars, and reads each constellation back
 * together with its related rows through ConstellationWithStars.
 */
package com.briteren.catalog.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.briteren.catalog.data.entities.Constellation

@Dao
interface ConstellationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConstellations(constellations: List<Constellation>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShapes(shapes: List<Constellation.Shape>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStars(stars: List<Constellation.Star>)

    @Transaction
    @Query("SELECT * FROM constellations where id like :id")
    fun getConstellationFromId(id: String) : Constellation.ConstellationWithStars?

    @Transaction
    @Query("SELECT * FROM constellations ORDER BY EN ASC")
    fun getAll() : List<Constellation.ConstellationWithStars>

    /**
     * Deletes only from constellations; shape and star rows are outside this statement.
     */
    @Query("DELETE FROM constellations")
    fun deleteTable()
}
