/*
 * Reads mosaic catalog entries joined to their path rows, and bulk-replaces or clears
 * MOSAIC_CATALOG. The writes are suspend functions, while the reads block the calling thread.
 */
package com.briteren.catalog.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briteren.catalog.data.entities.MosaicCatalogEntity

@Dao
interface MosaicCatalogDao {
    /**
     * COLLATE NOCASE makes idComposed match regardless of case. The inner join on idMacomati drops
     * entries that have no MOSAIC_PATHS row. The result list holds at most one entry and is empty
     * when nothing matches.
     */
    @Query("SELECT MOSAIC_CATALOG.idMacomati, MOSAIC_CATALOG.idComposed, MOSAIC_CATALOG.nameFr, MOSAIC_CATALOG.nameEn, MOSAIC_CATALOG.constellation, " +
            "MOSAIC_CATALOG.rightAscension_h, MOSAIC_CATALOG.declination_deg, MOSAIC_CATALOG.orientation_deg, MOSAIC_CATALOG.badge, MOSAIC_PATHS.id, " +
            "MOSAIC_CATALOG.mosaicRead, MOSAIC_CATALOG.referees FROM MOSAIC_CATALOG " +
            "INNER JOIN MOSAIC_PATHS ON MOSAIC_CATALOG.idMacomati = MOSAIC_PATHS.id WHERE MOSAIC_CATALOG.idComposed = :id COLLATE NOCASE LIMIT 1")
    fun getObjectById(id: String) : List<MosaicCatalogEntity>

    /**
     * Returns only the entries that have a matching path row, in no guaranteed order.
     */
    @Query("SELECT MOSAIC_CATALOG.idMacomati, MOSAIC_CATALOG.idComposed, MOSAIC_CATALOG.nameFr, MOSAIC_CATALOG.nameEn, " +
            "MOSAIC_CATALOG.constellation, MOSAIC_CATALOG.rightAscension_h, MOSAIC_CATALOG.declination_deg, MOSAIC_CATALOG.orientation_deg, " +
            "MOSAIC_CATALOG.badge, MOSAIC_PATHS.id, MOSAIC_CATALOG.mosaicRead, MOSAIC_CATALOG.referees FROM MOSAIC_CATALOG " +
            "INNER JOIN MOSAIC_PATHS ON MOSAIC_CATALOG.idMacomati = MOSAIC_PATHS.id")
    fun getCatalog() : List<MosaicCatalogEntity>

    /**
     * REPLACE overwrites entries that share a primary key instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model : List<MosaicCatalogEntity>)

    @Query("DELETE FROM MOSAIC_CATALOG")
    suspend fun deleteTable()
}
