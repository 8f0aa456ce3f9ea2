/*
 * Stores and reads sky catalog objects and their mosaic paths through two DAOs, running most work
 * on the injected dispatcher. Field queries load the whole catalog and keep entries near a given
 * right ascension and declination, as judged by the distance use case. Searches match the term
 * anywhere in the id. Stored entities become API models through the two convert methods, and the
 * clear methods empty each table.
 */
package com.briteren.catalog.data.manager

import com.briteren.catalog.data.dao.MosaicCatalogDao
import com.briteren.catalog.data.dao.MosaicPathDao
import com.briteren.catalog.data.domain.usecase.GetDistanceBetweenObject
import com.briteren.catalog.data.entities.MosaicCatalogEntity
import com.briteren.catalog.data.entities.MosaicPathEntity
import com.briteren.catalog.data.model.MosaicObjectPath
import com.briteren.catalog.data.model.MosaicPath
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import com.briteren.core.process.initDataSource.assetsDatas.MosaicEllipse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MosaicDatabaseManager(
    private val mosaicCatalogDao: MosaicCatalogDao,
    private val mosaicPathDao: MosaicPathDao,
    private val distanceUseCase: GetDistanceBetweenObject,
    private val dispatcher: CoroutineDispatcher
) : MosaicManager {

    override suspend fun insert(data: List<MosaicCatalogEntity>) = withContext(dispatcher) {
        mosaicCatalogDao.insert(data)
    }

    override suspend fun insertPath(data: List<MosaicPathEntity>) = withContext(dispatcher) {
        mosaicPathDao.insert(data)
    }

    override suspend fun getDataInField(
        rightAscension: Double,
        declination: Double
    ): List<MosaicCatalog>? = withContext(dispatcher) {

        // A catalog the DAO cannot load yields null, while a loaded but empty catalog yields an
        // empty list.
        val catalog = mosaicCatalogDao.getCatalog() ?: return@withContext null

        catalog.mapNotNull {
            // The distance is computed for every entry, so each field query costs one use-case
            // call per catalog row.
            val distance =
                distanceUseCase(rightAscension, declination, it.rightAscension, it.declination)
            // Keep objects at the exact coordinates or within a distance of 5.0
            if ((rightAscension == it.rightAscension && declination == it.declination) || distance <= 5.0) {
                convertMosaicToApi(it)
            } else null
        }
    }

    override suspend fun getDataFromSearch(search: String): List<MosaicCatalog> =
        withContext(dispatcher) {
            // Wraps the term in percent signs, so "31" becomes "%31%" and an empty term becomes
            // "%%".
            mosaicCatalogDao.getObjectById(String.format("%%%s%%", search))
                .map { convertMosaicToApi(it) }
        }

    override suspend fun getPaths(objectId: String): MosaicObjectPath? =
        withContext(dispatcher) {
            mosaicPathDao.getPath(objectId)?.let { convertPathToApi(it) }
        }

    /**
     * Runs on the caller's context, as does clearObjectData, while the other methods switch to the
     * dispatcher.
     */
    override suspend fun clearPathData() {
        mosaicPathDao.deleteTable()
    }

    override suspend fun clearObjectData() {
        mosaicCatalogDao.deleteTable()
    }

    suspend fun convertMosaicToApi(model: MosaicCatalogEntity): MosaicCatalog =
        withContext(dispatcher) {
            // Copies each field one to one; a null ellipse stays null rather than becoming a
            // default ellipse.
            MosaicCatalog(
                idNgc = model.idNgc,
                idIC = model.idIC,
                catalogId = model.catalogId,
                commonName = model.commonName,
                rightAscension = model.rightAscension,
                declination = model.declination,
                ellipse = model.ellipse?.let { MosaicEllipse(it.x, it.y, it.angle) },
                magnitude = model.magnitude,
                simbadType = model.simbadType,
                category = model.category,
                hasPath = model.hasPath
            )
        }

    suspend fun convertPathToApi(model: MosaicPathEntity): MosaicObjectPath =
        withContext(dispatcher) {
            // Each path level keeps its level number, and each of its points becomes a two-element
            // [x, y] list, in order.
            MosaicObjectPath(
                model.catalogObjectId,
                model.path.map { modelPath ->
                    MosaicPath(
                        modelPath.level,
                        modelPath.path.map { listOf(it.x, it.y) }
                    )
                }.toMutableList()
            )
        }

    companion object
}
