/*
 * Backs the explore screen. It loads constellations, catalog objects, search and category results,
 * favorites, new objects and recommended objects from the catalog and observatory repositories,
 * and posts each result to its own LiveData for the UI to observe. Most loaders run inside launch,
 * wrap one repository call in flowOf, reshape it with map and post it. Several loaders share
 * catalogUpdate, so the last one to finish decides what it holds. getCurrentObservatory or
 * getRecommendedObjects must post the current observatory before calculateConstellationAltitude
 * can use it. Instrument status arrives through the StatusEvent callback and startListening.
 */
package com.briteren.barnard.screens.modules.explore

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.datasource.local.UserLocalDataSource.Settings
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ObjectPreferenceRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.catalog.data.entities.Constellation
import com.briteren.catalog.data.entities.Constellation.ConstellationWithStars
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.kaa.AAPlus
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.round
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@SuppressLint("CheckResult")
@HiltViewModel
class ExploreViewModel @Inject constructor(
    internal val catalogRepository: CatalogRepository,
    private val observatoryRepository: ObservatoryRepositoryV2,
    val objectPreferenceRepository: ObjectPreferenceRepository,
    private val userRepository: UserRepository
) : BaseInstrumentViewModel(), ConnexionEvent, StatusEvent {

    /**
     * Result wrapper posted to catalogUpdate. Failures carry success false and a null list.
     * Because error is private, observers can read only success and catalogUpdate.
     */
    data class CatalogResult(
        val success: Boolean,
        val catalogUpdate: List<CatalogObject>?,
        private val error: Throwable?
    )

    /**
     * Lists this view model as its only SdkEvent module, which fits because it implements both
     * ConnexionEvent and StatusEvent.
     */
    override val modules: List<SdkEvent>
        get() = listOf(this)

    /**
     * Shared by getObjectInConstellation, searchInCatalog, searchByCategory and getMessierObjects,
     * so each call overwrites what the previous one posted.
     */
    val catalogUpdate: MutableLiveData<CatalogResult> = MutableLiveData()
    val constellations: MutableLiveData<List<ConstellationWithStars>> = MutableLiveData()
    /**
     * Starts as an empty list, so observers get a non-null value before any favorites load.
     */
    val favoritesObjects: MutableLiveData<List<CatalogObject>> = MutableLiveData(mutableListOf())
    val status: MutableLiveData<StellinaStatus> = MutableLiveData()
    val currentObservatory = MutableLiveData<OrionObservatory>()
    val recommendedObjects: MutableLiveData<List<CatalogObject>> = MutableLiveData()
    val newObjects: MutableLiveData<List<CatalogObject>> = MutableLiveData()


    /**
     * When the repository has no current observatory, nothing is posted and any earlier value
     * stays.
     */
    fun getCurrentObservatory() = launch {
        val currentObservatory = observatoryRepository.getCurrentObservatory()
        currentObservatory?.let {
            this@ExploreViewModel.currentObservatory.postValue(it)
        }
    }

    fun getConstellations() = launch {
        flowOf(catalogRepository.getConstellations())
            .catch { error ->
                Timber.e(error, "Error while retrieving the constellations")
            }.collect { result ->
                constellations.postValue(result.sortedBy { it.constellation.id })
            }
    }

    /**
     * Blocks the calling thread with runBlocking until the repository lookup returns, then hands
     * back the constellation or null.
     */
    fun getConstellationFromId(id: String): ConstellationWithStars? =
        runBlocking {
            catalogRepository.getConstellationFromId(id)
        }

    /**
     * Errors are logged and posted as a failed CatalogResult. Otherwise the objects are wrapped
     * with success true, unfiltered and in repository order.
     */
    fun getObjectInConstellation(constellation: Constellation) = launch {
        flowOf(catalogRepository.getObjectsInConstellation(constellation))
            .catch { error ->
                Timber.e(error)
                catalogUpdate.postValue(CatalogResult(false, null, error))
            }
            .map { catalogObjects ->
                CatalogResult(true, catalogObjects, null)
            }
            .collect { result ->
                catalogUpdate.postValue(result)
            }
    }


    /**
     * Posts a single snapshot of the connected instrument's status, and does nothing without an
     * instrument or a status. Later changes come through onStatusReceived.
     */
    fun startListening() {
        currentInstrument?.let { instrument ->
            instrument.status?.let { currentStatus ->
                status.postValue(currentStatus)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getRecommendedObjects() = launch {
        // Without a current observatory nothing is posted, so recommendedObjects keeps its
        // previous value. Otherwise the observatory is posted before filtering starts.
        observatoryRepository.getCurrentObservatory()?.let { observatory ->
            this@ExploreViewModel.currentObservatory.postValue(observatory)
            flowOf(catalogRepository.getAllObjectsInCatalog())
                .map { objects ->
                    // Keep only the objects between 21 and 79 degrees of altitude from the current
                    // observatory (both bounds inclusive: 21.0 or 79.0 passes, 20.9 does not)
                    val altitudeFiltered = objects.filter { catalogObject ->
                        val altitude = catalogObject.calculateHorizontalCoordinate(observatory).altitude
                        altitude >= 21.0 && altitude <= 79.0
                    }
                    // Descending sort puts null grades last; at most ten objects are kept.
                    altitudeFiltered
                        .sortedByDescending { it.grade }
                        .take(10)
                }
                .collect { objects ->
                    // Replaces the recommended objects on every emission, empty lists included.
                    recommendedObjects.postValue(objects)
                }
        }
    }

    fun getNewObjects() = launch {
        flowOf(catalogRepository.getAllObjectsInCatalog())
            .map { allObject ->
                // Keep only graded objects added in the most recent app version, best grade first
                val latestVersion = allObject.maxByOrNull {
                    getVersionNumber(it.appVersion)
                }?.appVersion
                allObject
                    .filter { it.appVersion == latestVersion && (it.grade ?: 0.0) > 0.0 }
                    .sortedByDescending { it.grade }
            }
            .collect { objects ->
                newObjects.postValue(objects)
            }
    }

    /**
     * Turns "major.minor" into major * 1000 + minor * 100, keeping only the digits of each part.
     * Returns 0 for a null version or one with fewer than two parts.
     */
    fun getVersionNumber(version: String?): Int {
        var major = 0
        version?.run {
            // Only the first two parts are used: "1.4.7" gives 1000 + 400 = 1400, and "v2.3-beta"
            // keeps the digits 2 and 3 for 2300. A part with no digits leaves an empty string, on
            // which toInt throws NumberFormatException.
            version.split(".").run {
                if (this.size < 2) {
                    // Since run is inline, this return leaves getVersionNumber itself, so "7"
                    // gives 0.
                    return 0
                }
                major = this[0].filter { it.isDigit() }.toInt()
                major *= 1000
                major += this[1].filter { it.isDigit() }.toInt() * 100
            }
        }
        return major
    }

    /**
     * Posts whatever status arrives, null included, and ignores which instrument sent it.
     */
    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        this.status.postValue(status)
    }

    /**
     * Connection and master changes trigger no action in this view model.
     */
    override fun connexionChanged(connected: Boolean) {
    }

    override fun masterChanged(isMaster: Boolean) {
    }

    fun searchInCatalog(search: String) = launch {
        flowOf(catalogRepository.getObjectsFromSearch(search))
            .map { objects ->
                // Keeps only graded objects, highest grade first.
                CatalogResult(true, objects.filter { it.grade ?: 0.0 > 0.0 }.sortedByDescending { it.grade }, null)
            }
            .collect { result ->
                catalogUpdate.postValue(result)
            }
    }

    /**
     * Results are assigned through catalogUpdate.value rather than postValue, which LiveData
     * allows only on the main thread. A failure replaces the list with a failed CatalogResult.
     */
    fun searchByCategory(category: String?) = launch {
        // Without a category the whole catalog is listed; only graded objects are kept, best grade
        // first. A null grade counts as 0.0, so ungraded objects are dropped; the sort is stable,
        // so equal grades keep the repository's order.
        flowOf(category?.let { catalogRepository.getObjectsFromCategory(it) } ?: catalogRepository.getAllObjectsInCatalog())
            .map { it.filter { catalogObject -> (catalogObject.grade ?: 0.0) > 0.0 }.sortedByDescending { catalogObject -> catalogObject.grade } }
            .catch { e ->
                catalogUpdate.value = CatalogResult(false, null, e)
            }
            .collect { objects ->
                catalogUpdate.value = CatalogResult(true, objects, null)
            }
    }

    /**
     * Messier objects are posted as a success without the grade filter or sort that the search
     * methods apply.
     */
    fun getMessierObjects() = launch {
        flowOf(catalogRepository.getMessierObjects())
            .collect { objects ->
                catalogUpdate.postValue(CatalogResult(true, objects, null))
            }
    }

    fun getFavoritesObjects() = launch {
        // One shared list grows as favorites resolve and is posted after each match. Observers
        // therefore see it fill in step by step. Ids with no catalog object are dropped by
        // filterNotNull. The whole list is posted at the end too, so an empty result is shown.
        val initialList = mutableListOf<CatalogObject>()
        // Preferences whose favorite flag is false are skipped. Each favorite id gets its own
        // lookup, run one after another in map order because collect suspends until that lookup
        // finishes.
        objectPreferenceRepository.getObjectPreferenceMap().forEach { (id, pref) ->
            if (pref.favorite) {
                Timber.i(id)
                flowOf(catalogRepository.getObjectById(id))
                    .filterNotNull()
                    .map { catalogObject ->
                        initialList.add(catalogObject)
                    }
                    .collect {
                        Timber.d(initialList.toString())
                        // A sorted copy of the shared list is posted each time, so the order
                        // follows ids.
                        favoritesObjects.postValue(initialList.sortedBy { it.id }.toMutableList())
                    }
            }
        }
        favoritesObjects.postValue(initialList.sortedBy { it.id }.toMutableList())
    }


    /**
     * Read again from the user repository on every access; no copy is kept here.
     */
    val settings get() = userRepository.getSettings()


    /**
     * The update is subscribed on the IO scheduler and the call returns at once; nothing here
     * waits for it to complete.
     */
    fun setHideBelowHorizon(hideBelow: Boolean) {
        Timber.i("Hide below horizon: $hideBelow")
        userRepository.updateSettings(Settings.HIDE_BELOW_HORIZON, hideBelow)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Same pattern as setHideBelowHorizon, storing the sort choice as an Int.
     */
    fun setSortBy(sortBy: Int) {
        userRepository.updateSettings(Settings.SORT_BY, sortBy)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun calculateConstellationAltitude(constellation: Constellation): Pair<Int, Int>? {
        return try {
            // Uses the current UTC time. Calendar months are zero-based, hence the + 1 when
            // building the Julian date.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val julianDate = AAPlus.julianDateFromGregorianCalendar(
                calendar[Calendar.YEAR].toLong(),
                calendar[Calendar.MONTH] + 1L,
                calendar[Calendar.DAY_OF_MONTH].toDouble(),
                calendar[Calendar.HOUR_OF_DAY].toDouble(),
                calendar[Calendar.MINUTE].toDouble(),
                calendar[Calendar.SECOND].toDouble(),
            )
            // Converts the target's equatorial coordinates for the current observatory. If no
            // observatory has been posted yet, value!! throws and the catch returns null.
            val horiz = AAPlus.equatorial2Horizontal(
                julianDate,
                constellation.targetRa,
                constellation.targetDe,
                this@ExploreViewModel.currentObservatory.value!!.latitude,
                this@ExploreViewModel.currentObservatory.value!!.longitude,
                true
            )

            // Index 1 is read as altitude and index 0 as azimuth. round sends ties to the even
            // number, so 44.5 becomes 44 and 45.5 becomes 46. The result pair is (altitude,
            // azimuth).
            val alt = round(horiz[1]).toInt()
            val az = round(horiz[0]).toInt()
            alt to az
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
