/*
 * Serves catalog objects, constellations and mosaic search results by reading DAOs on a coroutine
 * dispatcher and mapping each stored entity to a CatalogObject through convertCatalogEntityToApi.
 * Most query methods differ only in which DAO call they make. getAllObjectsInField instead filters
 * every row by its distance from a pointing position. prepareRandomPlaylist reads the current
 * observatory from the user data source, keeps objects at a usable altitude that are away from the
 * Moon, and picks the best-graded few per category. computeObservationParams merges the loaded
 * observation rules that match an instrument and an object into the camera, stacking and HDR
 * settings held by ObservationParams.
 */
package com.briteren.barnard.data.repository.catalog

import javax.inject.Singleton

import javax.inject.Inject

import android.content.Context
import com.squareup.moshi.Moshi
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDaoV2
import com.briteren.barnard.data.model.CatalogObservationRule
import com.briteren.barnard.data.repository.AbstractRepository
import com.briteren.barnard.data.singletons.ObservationRules
import com.briteren.catalog.data.dao.CatalogObjectDao
import com.briteren.catalog.data.dao.ConstellationDao
import com.briteren.catalog.data.domain.usecase.GetDistanceBetweenObject
import com.briteren.catalog.data.entities.CatalogObjectEntity
import com.briteren.catalog.data.entities.Constellation
import com.briteren.catalog.data.manager.MosaicManager
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.kaa.AAPlus
import com.briteren.utils.geometry.Vector3f
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scoped as a singleton, so one instance and its injected dispatcher are shared by every caller of
 * these queries.
 */
@Singleton
class CatalogRepository @Inject constructor(
    userLocalDataSource: UserLocalDataSource,
    private val context: Context,
    private val moshi: Moshi,
    private val distanceUseCase: GetDistanceBetweenObject,
    private val catalogObjectDao: CatalogObjectDao,
    private val constellationDao: ConstellationDao,
    private val observatoryDaoV2: ObservatoryDaoV2,
    private val mosaicManager: MosaicManager,
    private val dispatcher: CoroutineDispatcher
) : AbstractRepository(userLocalDataSource) {
    /**
     * This function get all object in the object catalog
     *
     * @return List<CatalogObject> a list with all the objects found
     */
    suspend fun getAllObjectsInCatalog(): List<CatalogObject> {
        // DAO reads run on the injected dispatcher rather than the caller's, and each row is
        // converted inside that same context.
        return withContext(dispatcher) {
            catalogObjectDao.getAll().map { convertCatalogEntityToApi(it) }
        }
    }

    /**
     * This function is use to find all objects available in the given position of the sky
     *
     * @param rightAscension Double right ascension of actual telescope position
     * @param declination    double declination of actual telescope position
     * @return List<CatalogObject> a list with all objects in the given field
     */
    suspend fun getAllObjectsInField(
        rightAscension: Double,
        declination: Double
    ): List<CatalogObject> {
        return withContext(dispatcher) {
            // Loads the whole table and filters in memory; rows lacking either coordinate are
            // dropped by returning null to mapNotNull.
            catalogObjectDao.getAll().mapNotNull {
                if (it.rightAscension != null && it.declination != null) {
                    val distance =
                        distanceUseCase.invoke(rightAscension, declination, it.rightAscension!!, it.declination!!)
                    // A row is kept when its coordinates equal the requested ones exactly, or when
                    // the use case reports a distance of at most 5 in whatever unit it returns.
                    if (rightAscension == it.rightAscension && declination == it.declination || distance <= 5) {
                        convertCatalogEntityToApi(it)
                    } else {
                        null
                    }
                } else null
            }
        }
    }

    /**
     * This function gets a specific catalog object by its id
     *
     * @param id String the object is searched
     * @return CatalogObject the given object or null if not exists
     */
    suspend fun getObjectById(id: String): CatalogObject? {
        return withContext(dispatcher) {
            // Yields null when the DAO finds no row for the id, without calling the converter.
            catalogObjectDao.getObjectById(id)?.let { convertCatalogEntityToApi(it) }
        }
    }

    /**
     * This function gets the catalog objects of the given category
     *
     * @param category String
     * @return List<CatalogObject> the objects of the category
     */
    suspend fun getObjectsFromCategory(category: String): List<CatalogObject> {
        return withContext(dispatcher) {
            catalogObjectDao.getAllByCategories(category).map { convertCatalogEntityToApi(it) }
        }
    }

    /**
     * This function is use to get the list of objects in the given constellation
     *
     * @param constellation Constellation
     * @return List<CatalogObject>
     */
    suspend fun getObjectsInConstellation(constellation: Constellation): List<CatalogObject> {
        return withContext(dispatcher) {
            catalogObjectDao.getObjectInConstellation(constellation.id).map { convertCatalogEntityToApi(it) }
        }
    }

    /**
     * This function get the catalog base on user seach query
     *
     * @param search String query
     * @return List<CatalogObject> object found
     */
    suspend fun getObjectsFromSearch(search: String): List<CatalogObject> {
        return withContext(dispatcher) {
            // The query is wrapped in % on both sides, so the DAO receives a pattern that matches
            // the text anywhere in the searched field.
            catalogObjectDao.getAllFromSearch("%$search%").map { convertCatalogEntityToApi(it) }
        }
    }

    /**
     * Get all messier objects
     *
     * @return List<CatalogObject>
     */
    suspend fun getMessierObjects(): List<CatalogObject> {
        return withContext(dispatcher) {
            catalogObjectDao.getAllMessierObjects().map { convertCatalogEntityToApi(it) }
        }
    }

    /**
     * Search objects in the mosaic catalog
     *
     * @return List<MosaicCatalog>
     */
    suspend fun getObjectsFromExtendedCatalog(search: String): List<MosaicCatalog> {
        // Uses Dispatchers.IO directly instead of the injected dispatcher, and returns mosaic
        // entries unconverted.
        return withContext(Dispatchers.IO) {
            mosaicManager.getDataFromSearch(search)
        }
    }


    /**
     * Picks a series of random objects for a playlist
     * @return a playlist
     **/
    suspend fun prepareRandomPlaylist(): List<CatalogObject>? {
        // Yields null when no observatory is selected, its row is missing, or its data can't be
        // extracted; otherwise yields a possibly empty list.
        return withContext(dispatcher) {
            val observatoryEntity =
                userLocalDataSource.currentObservatory?.let {
                    observatoryDaoV2.getObservatory(it.toString())
                } ?: return@withContext null
            val observatory = observatoryEntity.extractObservatoryData(moshi) ?: return@withContext null
            val list = getAllObjectsInCatalog()

            // Stays the default vector when the catalog has no object with id "moon", and
            // minDistanceFromMoon then stays at 30.
            var moonPosition = Vector3f()
            // Every category that the loop below can produce needs a bucket here, because the
            // insertion dereferences the map lookup with !!.
            val sortedList = HashMap<String, ArrayList<CatalogObject>>()
            sortedList["galaxy"] = ArrayList()
            sortedList["cluster"] = ArrayList()
            sortedList["nebula"] = ArrayList()
            sortedList["other"] = ArrayList()
            sortedList["moon"] = ArrayList()
            var baseminDistanceFromMoon = 30.0
            var minDistanceFromMoon = baseminDistanceFromMoon
            list.firstOrNull { it.id == "moon" }
                ?.let { moon ->
                    val calendar = Calendar.getInstance()
                    // Illumination is computed for the device's current local date and time; MONTH
                    // is zero-based in Calendar, hence the +1.
                    val moonIllumination = AAPlus.calculateMoonIllumination(AAPlus.julianDateFromGregorianCalendar(
                        calendar.get(Calendar.YEAR).toLong(),
                        calendar.get(Calendar.MONTH) + 1L,
                        calendar.get(Calendar.DAY_OF_MONTH).toDouble(),
                        calendar.get(Calendar.HOUR_OF_DAY).toDouble(),
                        calendar.get(Calendar.MINUTE).toDouble(),
                        calendar.get(Calendar.SECOND).toDouble()
                    ))
                    // Scales the 30 degree exclusion by illumination, e.g. a value of 50 gives 50
                    // / 100 * 30 = 15 degrees, so a dimmer Moon excludes a smaller region of sky.
                    minDistanceFromMoon = moonIllumination / 100 * baseminDistanceFromMoon
                    moonPosition =
                        Vector3f.fromHorizontal(moon.calculateHorizontalCoordinate(observatory))
                }

            // keep objects between 20 and 80 degrees of altitude and far enough from the moon
            for (catalogObject in list) {
                // Horizontal coordinates depend on the observatory's location and the moment of
                // the call, so results change over time.
                val objectCoordinate = catalogObject.calculateHorizontalCoordinate(observatory)
                // Keeps altitudes strictly between 20 and 80; the Moon itself skips the distance
                // test, and other objects need an angle to it of at least minDistanceFromMoon,
                // converted from the radians that angleBetween evidently returns.
                if (objectCoordinate.altitude > 20 && objectCoordinate.altitude < 80 && (catalogObject.id == "moon" || !(Math.toDegrees(
                        moonPosition.angleBetween(
                            Vector3f.fromHorizontal(
                                objectCoordinate
                            )
                        ).toDouble()
                    ) < minDistanceFromMoon))
                ) {
                    val categories = catalogObject.category
                    val category = when {
                        // The contains checks match substrings, so any category mentioning none of
                        // the three names goes to "moon" if its id is "moon", else "other".
                        !categories.contains("galaxy") && !categories.contains("cluster") && !categories.contains("nebula") -> {
                            if (catalogObject.id == "moon") "moon"
                            else "other"
                        }
                        else -> {
                            // Takes the text before the first '-', e.g. a category of the form
                            // "nebula-…" gives "nebula"; that prefix must be one of the map's
                            // keys.
                            categories.split('-')[0]
                        }
                    }
                    sortedList[category]!!.add(catalogObject)
                }
            }
            // best grade first, then longest duration
            for (list in sortedList.values) {
                // Sorts each bucket in place with the highest grade first, ties broken by the
                // longer duration.
                list.sortWith(compareByDescending<CatalogObject> { it.grade }.thenByDescending { it.duration })
            }
            val returnList = ArrayList<CatalogObject>()
            // Returns every qualifying Moon entry, the top 2 "other" objects and the top 3 of each
            // of galaxy, cluster and nebula, so at most 11 objects besides the Moon.
            for ((key, value) in sortedList) {
                returnList.addAll(
                    when (key) {
                        "moon" -> value
                        "other" -> value.take(2)
                        else -> value.take(3)
                    }
                )
            }
            // The HashMap's iteration order is not defined, but shuffled returns a new, randomly
            // ordered list anyway, so the order of the result carries no ranking.
            returnList.shuffled()
        }
    }


    suspend fun getConstellations(): List<Constellation.ConstellationWithStars> {
        return withContext(dispatcher) {
            constellationDao.getAll()
        }
    }

    suspend fun getConstellationFromId(id: String): Constellation.ConstellationWithStars? {
        return withContext(dispatcher) {
            constellationDao.getConstellationFromId(id)
        }
    }

    fun computeObservationParams(
        model: InstrumentModel?, filter: InstrumentFilter?,
        catalogObject: CatalogObject
    ): ObservationParams? {
        // Yields null only when the rules singleton has not been loaded; an empty rule list still
        // reaches the merge.
        val rules = ObservationRules.observationRules ?: return null
        // valid for the selected instrument
        val validForInstrument = rules.filter { it.isValidForInstrument(model, filter) }
        // valid for the current catalog object
        val validForObject = validForInstrument.filter { it.isValidForObject(catalogObject) }

        // merge rules
        val merged = CatalogObservationRule.mergeRules(validForObject)
        // These parameters come from the merged rule; a null camera block makes the Moon override
        // below do nothing.
        var cameraParams = merged.getCameraParams()
        var stackingParams = merged.getStackingParams()
        val hdrParams = merged.getHdrBackgroundParams()
        // fixed gain and exposure for the moon on Stellina

        if (model == InstrumentModel.stellina && catalogObject.id == "moon") {
            // On Stellina the Moon gets gain 50 and a 40000 µs (40 ms) exposure whatever the rules
            // say, set on the camera params taken from the merge.
            cameraParams?.gain = 50
            cameraParams?.exposureMicroSec = 40000
        }

        return ObservationParams(cameraParams, stackingParams, hdrParams)
    }

    /**
     * Compared by value: equals and hashCode both use all three parameter groups, treating null as
     * equal to null and hashing it as 0.
     */
    class ObservationParams(
        val cameraParams: StellinaCapture.StellinaCameraParams?,
        val stackingParams: StellinaObservationOperation.StellinaStackingParams?,
        val hdrBackgroundParams: StellinaObservationOperation.StellinaHdrBackgroundParams?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is ObservationParams)
                return false
            if (cameraParams != other.cameraParams)
                return false
            if (stackingParams != other.stackingParams)
                return false
            // Returns true only when all three groups compare equal.
            return if (hdrBackgroundParams != other.hdrBackgroundParams) false else true
        }

        override fun hashCode(): Int {
            // Combines the three hashes with the factor 31, e.g. hashes 1, 2 and 3 give (1 * 31 +
            // 2) * 31 + 3 = 1026.
            var result = cameraParams?.hashCode() ?: 0
            result = 31 * result + (stackingParams?.hashCode() ?: 0)
            result = 31 * result + (hdrBackgroundParams?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ObservationParams(cameraParams=$cameraParams, stackingParams=$stackingParams, hdrBackgroundParams=$hdrBackgroundParams)"
        }
    }

    /**
     * Copies the entity's fields into the CatalogObject in the order the constructor takes them
     * positionally; only the last three are passed by name. Callers invoke it for each row while
     * already on the same dispatcher.
     */
    suspend fun convertCatalogEntityToApi(model: CatalogObjectEntity): CatalogObject {
        return withContext(dispatcher) {
            CatalogObject(
                model.id,
                model.idMessier,
                model.idNgc,
                model.idIC,
                model.type,
                model.nameEn,
                model.nameFr,
                model.shortTitleEn,
                model.shortTitleFr,
                model.constellation,
                model.category,
                model.appVersion,
                model.grade,
                model.rightAscension,
                model.declination,
                model.duration,
                model.orientation,
                model.magnitude,
                model.apparentSize,
                model.realSize,
                model.realSizeUnit,
                model.distance,
                model.distanceUnit,
                discoveredBy = model.discoveredBy,
                discoveredIn = model.discoveredIn,
                gravity = model.gravity
            )
        }
    }

}
