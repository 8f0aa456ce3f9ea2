/*
 * Rebuilds the catalog-object and constellation tables from two bundled JSON assets once the
 * stored catalog version falls below the version declared here. Each step empties its table,
 * parses the asset, joins in English and French names looked up from string resources by id, and
 * bulk-inserts the rows. It is run through InitDataSource.synchronize, which records the new
 * version only when this returns true without throwing.
 */
package com.briteren.core.process.initDataSource

import javax.inject.Inject

import android.content.Context
import com.squareup.moshi.Moshi
import com.briteren.catalog.data.dao.CatalogObjectDao
import com.briteren.catalog.data.dao.ConstellationDao
import com.briteren.catalog.data.entities.CatalogObjectEntity
import com.briteren.catalog.data.entities.Constellation
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.catalog.data.model.OrionConstellation
import com.briteren.core.LogType
import com.briteren.core.preferences.BriterenPref
import com.briteren.utils.StringUtils
import timber.log.Timber
import java.util.Locale

class CatalogDataSource @Inject constructor(moshi: Moshi,
                        context: Context,
                        private val catalogObjectDao: CatalogObjectDao,
                        private val constellationDao: ConstellationDao,

                        ) : AssetsDataSource(moshi, context) {

    /**
     * Resources fixed to English and French, so both name columns are filled whatever the device
     * locale is.
     */
    private val enRes = StringUtils.getLocalizedResources(context, Locale.ENGLISH)
    private val frRes = StringUtils.getLocalizedResources(context, Locale.FRENCH)

    /**
     * Raising this above the stored catalogVersion makes the next synchronize rebuild both tables;
     * with 2 here and 1 stored, the rebuild runs, and with 2 stored it is skipped.
     */
    private val CATALOG_OBJECT_VERSION       = 2
    private val CATALOG_PATH                 = "catalog/objects.json"
    private val CONSTELLATION_PATH           = "catalog/constellations.json"

    override val vanoisPref: BriterenPref.BriterenPreferenceKey<Int>
        get() = BriterenPref.catalogVersion

    override val lastVersion: Int
        get() = CATALOG_OBJECT_VERSION

    /**
     * The table is cleared before the asset is parsed, so a parse failure leaves it empty; the
     * version is then not saved, and the next run tries again.
     */
    override suspend fun executeDataSynchro(): Boolean {
        // Load object
        catalogObjectDao.deleteTable()
        val objects = loadFileList<com.briteren.catalog.data.model.CatalogObject>(
            file = CATALOG_PATH,
            classToParse = com.briteren.catalog.data.model.CatalogObject::class.java
        )
        // Objects whose name or short-title resource cannot be resolved are still inserted, with
        // null in those fields.
        catalogObjectDao.insertAll(convertAPIModelToEntity(objects))
        Timber.i(LogType.ASSETS.log("executeDataSynchro", "nb catalog object inserts : ${objects.size}"))

        // Load constellation
        val startMillis = System.currentTimeMillis()
        // Constellation loading starts only after the catalog objects are inserted, so a failure
        // here keeps the new catalog rows but still blocks the version update.
        constellationDao.deleteTable()
        val constellations = loadFileList<OrionConstellation>(
            file = CONSTELLATION_PATH,
            classToParse = com.briteren.catalog.data.model.OrionConstellation::class.java
        )
        // Rows are gathered for every constellation first and written in three bulk inserts
        // afterwards, so an error inside the loop writes none of them.
        val constellationEntities = arrayListOf<Constellation>()
        val stars = arrayListOf<Constellation.Star>()
        val shapes = arrayListOf<Constellation.Shape>()

        for (constellation in constellations) {
            // Unlike the catalog lookups, these are not wrapped, so a missing name resource throws
            // and ends the whole synchro through synchronize's catch.
            val enName = enRes.getString(OrionConstellation.getNameResourceId(constellation.id))
            val frName = frRes.getString(OrionConstellation.getNameResourceId(constellation.id))

            constellationEntities.add(
                Constellation(
                    id = constellation.id,
                    nameEn = enName,
                    nameFr = frName,
                    targetRa = constellation.targetRa,
                    targetDe = constellation.targetDe
                )
            )

            // The parsed star objects are tagged in place with their owner's id, because the star
            // entries in the asset are stored without it.
            for (star in constellation.stars) {
                star.constellationId = constellation.id
            }
            stars.addAll(constellation.stars)

            for (shape in constellation.shapes) {
                // Each shape entry is read as a pair of star ids, the two ends of one line. An entry with fewer than two values throws.
                shapes.add(Constellation.Shape(
                    constellationId = constellation.id,
                    star1 = shape[0],
                    star2 = shape[1]
                ))
            }
        }

        // Constellations, stars, then shapes are inserted in that order, after the loop has
        // finished.
        constellationDao.insertConstellations(constellationEntities)
        constellationDao.insertStars(stars)
        constellationDao.insertShapes(shapes)
        Timber.i(LogType.ASSETS.log("executeDataSynchro", "nb constellations inserts : ${constellations.size} in ${System.currentTimeMillis() - startMillis}"))

        return true
    }

    /**
     * Maps each parsed object to a database entity one to one, copying the fields unchanged and
     * adding four localized strings. Each string is looked up by resource id derived from the
     * object id, and any exception from the lookup becomes null, so no object is dropped.
     */
    fun convertAPIModelToEntity(data: List<com.briteren.catalog.data.model.CatalogObject>): List<CatalogObjectEntity> {
        return data.map {
            CatalogObjectEntity(
                id = it.id,
                idMessier = it.idMessier,
                idNgc = it.idNgc,
                idIC = it.idIC,
                type = it.type,
                nameEn = try { enRes.getString(CatalogObject.getNameResourceId(it.id)) } catch (exc: Exception) { null },
                nameFr = try { frRes.getString(CatalogObject.getNameResourceId(it.id)) } catch (exc: Exception) { null },
                shortTitleEn = try { enRes.getString(CatalogObject.getShortTitleResourceId(it.id)) } catch (exc: Exception) { null },
                shortTitleFr = try { frRes.getString(CatalogObject.getShortTitleResourceId(it.id)) } catch (exc: Exception) { null },
                constellation = it.constellation,
                category = it.category,
                appVersion = it.appVersion,
                grade = it.grade,
                rightAscension = it.rightAscension,
                declination = it.declination,
                duration = it.duration,
                orientation = it.orientation,
                magnitude = it.magnitude,
                apparentSize = it.apparentSize,
                realSize = it.realSize,
                realSizeUnit = it.realSizeUnit,
                distance = it.distance,
                distanceUnit = it.distanceUnit,
                discoveredBy = it.discoveredBy,
                discoveredIn = it.discoveredIn,
                gravity = it.gravity
            )
        }
    }
}
