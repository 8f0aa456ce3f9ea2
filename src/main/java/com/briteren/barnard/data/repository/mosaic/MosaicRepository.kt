/*
 * Fetches mosaic catalog entries for a sky position and the object paths for an id from the mosaic
 * manager. Each lookup runs inside the injected dispatcher's context, so callers can suspend on it
 * from any context. The user data source is only handed to the base repository.
 */
package com.briteren.barnard.data.repository.mosaic

import javax.inject.Singleton

import javax.inject.Inject

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.repository.AbstractRepository
import com.briteren.catalog.data.manager.MosaicManager
import com.briteren.catalog.data.model.MosaicObjectPath
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class MosaicRepository @Inject constructor(
    private val mosaicManager: MosaicManager,
    userLocalDataSource: UserLocalDataSource,
    private val dispatcher: CoroutineDispatcher,
) : AbstractRepository(userLocalDataSource) {

    suspend fun getDataInField(ra: Double, de: Double): List<MosaicCatalog> {
        return withContext(dispatcher) {
            // A null result from the manager becomes an empty list, so callers treat no match and
            // no data the same way.
            mosaicManager.getDataInField(ra, de).orEmpty()
        }
    }

    suspend fun getPaths(originalId: String): MosaicObjectPath? {
        return withContext(dispatcher) {
            // Unlike getDataInField, a null here reaches the caller unchanged.
            mosaicManager.getPaths(originalId)
        }
    }
}
