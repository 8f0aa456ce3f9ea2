/*
 * Declares the suspending contract for storing, querying and clearing mosaic catalog objects and
 * their paths. MosaicDatabaseManager implements it over two DAOs.
 */
package com.briteren.catalog.data.manager

import com.briteren.catalog.data.entities.MosaicCatalogEntity
import com.briteren.catalog.data.entities.MosaicPathEntity
import com.briteren.catalog.data.model.MosaicObjectPath
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog

interface MosaicManager {
    suspend fun insert(data: List<MosaicCatalogEntity>)
    suspend fun insertPath(data: List<MosaicPathEntity>)
    /**
     * Null means the catalog itself could not be loaded, which is distinct from an empty result.
     */
    suspend fun getDataInField(rightAscension: Double, declination: Double): List<MosaicCatalog>?
    suspend fun getDataFromSearch(search: String): List<MosaicCatalog>
    suspend fun getPaths(objectId: String): MosaicObjectPath?
    suspend fun clearPathData()
    suspend fun clearObjectData()
}
