/*
 * Rebuilds the stored mosaic catalog from bundled JSON assets through MosaicManager.
 * executeDataSynchro wipes and refills the object data from CATALOG_PATH, then wipes and refills
 * the path data from NEBULA_PATH. Object assets are mapped one by one with toEntity, while path
 * assets are first grouped per object id by convertToMosaicPathEntities. vanoisPref and
 * lastVersion supply the preference key and the constant catalog version.
 */
package com.briteren.core.process.initDataSource

import javax.inject.Inject

import android.content.Context

import com.squareup.moshi.Moshi
import com.briteren.catalog.data.entities.MosaicPathEntity
import com.briteren.catalog.data.entities.subs.MosaicDatabasePath
import com.briteren.catalog.data.entities.subs.MosaicDatabasePathData
import com.briteren.catalog.data.manager.MosaicManager
import com.briteren.catalog.data.model.MosaicPath
import com.briteren.core.LogType
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalogAsset
import com.briteren.core.process.initDataSource.assetsDatas.MosaicPathAsset

import timber.log.Timber

class MosaicDataSource @Inject constructor(
    moshi: Moshi,
    context: Context,
    private val mosaicManager: MosaicManager
) : AssetsDataSource(moshi, context) {

    private val MOSAIC_CATALOG_VERSION = 9
    private val CATALOG_PATH = "mosaic/simbad-objects.json"
    private val NEBULA_PATH = "mosaic/nebula-paths.json"

    override val vanoisPref: BriterenPref.BriterenPreferenceKey<Int>
        get() = BriterenPref.catalogMosaicVersion

    override suspend fun executeDataSynchro(): Boolean {
        // Clearing before inserting makes each run replace the stored objects rather than add to
        // them.
        mosaicManager.clearObjectData()

        val newDatas = loadFileList(CATALOG_PATH, MosaicCatalogAsset::class.java)
            .map { it.toEntity() }

        mosaicManager.insert(newDatas)
        Timber.i(LogType.ASSETS.log(::executeDataSynchro.name, "nb mosaic items inserts : ${newDatas.size}"))

        mosaicManager.clearPathData()

        val nebulaPathDatas = loadFileList(NEBULA_PATH, MosaicPathAsset::class.java)
        mosaicManager.insertPath(convertToMosaicPathEntities(nebulaPathDatas))

        // This counts raw path rows, and rows that share an id were merged, so fewer entities may
        // have been stored.
        Timber.i(LogType.ASSETS.log(::executeDataSynchro.name, "nb mosaic paths inserts : ${nebulaPathDatas.size}"))

        // Failures in loading or inserting surface as exceptions, never as a false result.
        return true
    }

    /**
     * Groups path rows by object id in order of first appearance, so each object gets one entity
     * holding all its levels, and a null list yields an empty one. For example, rows (A, level 1),
     * (A, level 2), (B, level 1) give two entities: A with two MosaicDatabasePath entries and B
     * with one. Each point needs at least two values, or indexing throws.
     */
    fun convertToMosaicPathEntities(data: List<MosaicPathAsset>?): List<MosaicPathEntity> {
        return data
            ?.groupBy { it.id }
            ?.map { (objectId, pathAssets) ->
                MosaicPathEntity(
                    catalogObjectId = objectId,
                    path = pathAssets.map { pathAsset ->
                        MosaicPath(
                            level = pathAsset.level,
                            path = pathAsset.path
                        )
                    }.map { mosaicPath ->
                        // Each path point is stored as a [first, second] coordinate pair
                        MosaicDatabasePath(
                            mosaicPath.level,
                            mosaicPath.path.map { point -> MosaicDatabasePathData(point[0], point[1]) }
                        )
                    }
                )
            } ?: emptyList()
    }

    override val lastVersion: Int
        get() = MOSAIC_CATALOG_VERSION
}
