/*
 * Loads one capture image for a detail screen and turns it into four LiveData streams: the image
 * itself, the observatory and weather readings, the catalog object's header, and the object's
 * computed sky position with moon data. initPage drives the loading: it fetches the image once,
 * posts observatory data, then, if the observation names a target, resolves the catalog object,
 * posts its header and, when coordinates are available, computes positions through AAPlus. The
 * companion functions convert equatorial coordinates to horizontal ones at a start time and,
 * optionally, an end time. All view state is written with postValue, so observers see only the
 * latest value per stream.
 */
package com.briteren.barnard.screens.modules.profile.informations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.model.observation.OrionObservationImage
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.domain.usecase.FormatDecimalUsedSpaceUseCase
import com.briteren.barnard.utils.StringUtils
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.barnard.utils.date.toCalendar
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.domain.astro.SolarSystemObjects
import com.briteren.kaa.AAPlus
import com.briteren.utils.convertToJulianDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt-injected view model; the repositories supply the image, catalog object and observatory, and
 * the use case formats sizes for the screen.
 */
@HiltViewModel
class ImageDetailViewModel @Inject constructor(
    private val observationImageRepository: ObservationImageRepository,
    private val catalogRepository: CatalogRepository,
    private val observatoryRepository: ObservatoryRepositoryV2,
    private val decimalUsedSpaceUseCase: FormatDecimalUsedSpaceUseCase
) : BaseViewModel() {

    /**
     * Sky position, direction and moon data; posted only when the target is found in the catalog
     * and either has RA and Dec or is a solar system object.
     */
    private val _observationViewState = MutableLiveData<ObservationDataViewState>()
    val observationViewState: LiveData<ObservationDataViewState>
        get() = _observationViewState

    /**
     * The raw image, posted after the observatory and catalog steps for it have run.
     */
    private val _uiViewState = MutableLiveData<OrionObservationImage>()
    val uiViewState: LiveData<OrionObservationImage>
        get() = _uiViewState

    /**
     * Object name and category string resource; posted from a separate coroutine launched by
     * parseHeader, so it may arrive after uiViewState.
     */
    private val _headerViewState = MutableLiveData<HeaderDataViewState>()
    val headerViewState: LiveData<HeaderDataViewState>
        get() = _headerViewState

    /**
     * Observatory name, site position and weather readings, posted first for each image.
     */
    private val _observatoryViewState = MutableLiveData<ObservatoryDataViewState>()
    val observatoryViewState: LiveData<ObservatoryDataViewState>
        get() = _observatoryViewState

    /**
     * The flow holds a single element, so collect runs at most once, and a null image posts
     * nothing; steps run in order: observatory, catalog object (only if the observation has a
     * target), then the image itself.
     */
    fun initPage(captureId: String, imageIndex: Int) = launch {
        withLoading {
            getImageDetail(captureId, imageIndex)
                .mapNotNull { it }
                .collect {
                    // get observatory
                    getImageObservatory(it)

                    it.observation.target?.let { id -> getCatalogObject(it, id) }
                    _uiViewState.postValue(it)
                }
        }
    }

    /**
     * Computes position strings from the observation's dates and site, and moon data for its start
     * date; the non-solar branch relies on getCatalogObject having already returned early when RA
     * or Dec is null.
     */
    private fun parseObservationData(catalogObject: CatalogObject, image: OrionObservationImage) {
        val calendar = image.observation.startDate.toCalendar()
        val julianDate = image.observation.startDate.toCalendar().convertToJulianDate()

        val coordinates =
            if (catalogObject.isSolarSystemObject())
                getCoordinatesForSolarSystem(
                    catalogObject.id,
                    calendar,
                    image.observation.endDate?.toCalendar(),
                    image.observation.latitude,
                    image.observation.longitude
                )
            else
                getCoordinates(
                    image.observation.startDate.toCalendar(),
                    calendar,
                    catalogObject.rightAscension!!,
                    catalogObject.declination!!,
                    image.observation.latitude,
                    image.observation.longitude
                )

        // Azimuth is rounded with Math.rint, where ties go to the even number so 44.5 becomes 44,
        // before mapping it to a cardinal point; moon phase and illumination both use the start
        // date's Julian date.
        _observationViewState.postValue(
            ObservationDataViewState(
                rightAscension = getRightAscension(coordinates),
                declination = getDeclination(coordinates),
                elevation = getElevation(coordinates),
                direction = Cardinals.getFromAzimuth(Math.rint(coordinates.azStart).toInt()),
                moon = MoonPhase.getMoonPhase(
                    AAPlus.getNextMoonPhase(julianDate)
                ),
                moonIllumination = AAPlus.calculateMoonIllumination(julianDate)
            )
        )
    }

    /**
     * Returns quietly when the catalog has no such id; the header is posted for any found object,
     * but position data needs RA and Dec unless the object is a solar system body, whose position
     * is computed from its ephemeris instead.
     */
    private suspend fun getCatalogObject(image: OrionObservationImage, id: String) {
        val catalogObject = catalogRepository.getObjectById(id) ?: return
        parseHeader(catalogObject)
        if ((catalogObject.rightAscension == null || catalogObject.declination == null) && !catalogObject.isSolarSystemObject()) return
        parseObservationData(catalogObject, image)
    }

    private suspend fun getImageObservatory(image: OrionObservationImage) {
        // A missing observatory id is looked up as an empty string; a lookup that yields null
        // leaves observatoryName null.
        val observatory = observatoryRepository.getObservatory(image.observation.observatory ?: "")
        _observatoryViewState.postValue(
            ObservatoryDataViewState(
                observatoryName = observatory?.name,
                latitude = image.observation.latitude,
                longitude = image.observation.longitude,
                startTemperature = if (image.observation.instrument.contains("vespera")) null else image.capture.start_temperature,
                endTemperature = if (image.observation.instrument.contains("vespera")) null else image.capture.end_temperature,
                startHumidity = if (image.observation.instrument.contains("vespera")) null else image.capture.start_humidity,
                endHumidity = if (image.observation.instrument.contains("vespera")) null else image.capture.end_humidity
            )
        )
    }

    /**
     * Formats RA through UnitsUtils as hours, minutes and seconds, e.g. "5h 35m 17s".
     */
    private fun getRightAscension(coordinates: Coordinates): String {
        val raHms = UnitsUtils.raToHourMinSec(coordinates.ra)
        return "${raHms.hours}h ${raHms.minutes}m ${raHms.secondes}s"
    }

    /**
     * Adds a leading minus only when the result's positive flag is false, then prints degrees and
     * minutes.
     */
    private fun getDeclination(coordinates: Coordinates): String {
        val deMs = UnitsUtils.deToDegMinSec(coordinates.de)
        return "${if (!deMs.positive) "-" else ""}${deMs.degres}° ${deMs.minutes}\""
    }

    /**
     * Rounds the start altitude and, if an end altitude exists, appends it after a dash; altStart
     * 42.6 and altEnd 37.2 give "43°- 37°", and no end gives just "43°".
     */
    private fun getElevation(coordinates: Coordinates): String {
        return "${Math.rint(coordinates.altStart).toInt()}°${
            coordinates.altEnd?.let { "- ${
                Math.rint(
                    it
                ).toInt()
            }°" }.orEmpty()
        }"
    }

    /**
     * The repository is called when this function runs, not when the flow is collected; the flow
     * just wraps that one result, which may be null.
     */
    private suspend fun getImageDetail(captureId: String, imageIndex: Int): Flow<OrionObservationImage?> {
        return flowOf(observationImageRepository.getObservationImageDetails(captureId, imageIndex))
    }

    /**
     * Runs in its own coroutine, so getCatalogObject continues to the position step without
     * waiting for the header to post.
     */
    private fun parseHeader(catalogObject: CatalogObject): Job {
        return launch {
            // Builds the resource name from the category, e.g. "open-cluster" becomes
            // categories_open_cluster_fullTitle; a RuntimeException from StringUtils.getId falls
            // back to the _title name, and if that also throws, the exception is not caught here.
            val category = catalogObject.category.replace('-', '_').lowercase()
            val resId = try {
                StringUtils.getId("categories_${category}_fullTitle", R.string::class.java)
            } catch (e: RuntimeException) {
                StringUtils.getId("categories_${category}_title", R.string::class.java)
            }
            _headerViewState.postValue(
                HeaderDataViewState(
                    objectName = catalogObject.getLocaleName() ?: "",
                    categoryResId = resId
                )
            )
        }
    }

    /**
     * Formats a size value with the use case's Mega unit.
     */
    fun getSizeFormatted(value: Float): String {
        return decimalUsedSpaceUseCase.invoke(
            value,
            FormatDecimalUsedSpaceUseCase.Size.Mega
        )
    }

    /**
     * Display strings plus enum and numeric values for one observation's position and moon data.
     */
    data class ObservationDataViewState(
        val rightAscension: String,
        val declination: String,
        val elevation: String,
        val direction: Cardinals,
        val moon: MoonPhase,
        val moonIllumination: Double
    )

    data class HeaderDataViewState(
        val objectName: String,
        val categoryResId: Int
    )

    /**
     * Weather fields are nullable because they are cleared for vespera instruments.
     */
    data class ObservatoryDataViewState(
        val observatoryName: String?,
        val latitude: Double,
        val longitude: Double,
        val startTemperature: Double?,
        val endTemperature: Double?,
        val startHumidity: Double?,
        val endHumidity: Double?
    )

    /**
     * The end azimuth and altitude are mutable so the converters can fill them in after
     * construction, only when an end time is given.
     */
    data class Coordinates(val ra: Double, val de: Double, val azStart: Double, val altStart: Double, var azEnd: Double? = null, var altEnd: Double? = null)

    companion object {
        /**
         * Converts fixed RA and Dec to horizontal coordinates with refraction at the start time;
         * index 0 of the result is stored as azimuth and index 1 as altitude, while the input RA
         * and Dec are stored unchanged.
         */
        fun getCoordinates(
            startCalendar: Calendar,
            endCalendar: Calendar?,
            rightAscension: Double,
            declination: Double,
            latitude: Double,
            longitude: Double
        ): Coordinates {
            val julianDate = startCalendar.convertToJulianDate()

            val altAz = AAPlus.equatorial2Horizontal(
                /* julianDate = */ julianDate,
                /* alpha = */ rightAscension,
                /* delta = */ declination,
                /* latitude = */ latitude,
                /* longitude = */ longitude,
                /* withRefraction = */ true
            )

            val coordinates = Coordinates(rightAscension, declination, altAz[0], altAz[1])
            // The end position is computed only when an end calendar is passed; otherwise azEnd
            // and altEnd stay null.
            endCalendar?.let {
                val altAyEnd = AAPlus.equatorial2Horizontal(
                    /* julianDate = */ endCalendar.convertToJulianDate(),
                    /* alpha = */ rightAscension,
                    /* delta = */ declination,
                    /* latitude = */ latitude,
                    /* longitude = */ longitude,
                    /* withRefraction = */ true
                )
                coordinates.azEnd = altAyEnd[0]
                coordinates.altEnd = altAyEnd[1]
            }

            return coordinates
        }

        /**
         * Gets the object's equatorial position from its ephemeris at the start time, then
         * converts it to horizontal coordinates for the site.
         */
        fun getCoordinatesForSolarSystem(
            id: String,
            startCalendar: Calendar,
            endCalendar: Calendar?,
            latitude: Double,
            longitude: Double
        ): Coordinates {
            val julianDate = startCalendar.convertToJulianDate()
            // Maps the catalog id to the numeric id that equatorialCoordinatesFromSolarObject
            // takes.
            val solarSystemId = getSolarSystemId(id)

            val msaras = AAPlus.equatorialCoordinatesFromSolarObject(
                julianDate,
                solarSystemId
            )

            val altAzMasaras = AAPlus.equatorial2Horizontal(
                /* julianDate = */ julianDate,
                /* alpha = */ msaras[0],
                /* delta = */ msaras[1],
                /* latitude = */ latitude,
                /* longitude = */ longitude,
                /* withRefraction = */ false
            )

            // The stored RA is the first ephemeris value scaled by 360/24, so 6.0 is stored as
            // 90.0, while declination is stored as returned.
            val coordinates = Coordinates(msaras[0] / 24.0 * 360, msaras[1], altAzMasaras[0], altAzMasaras[1])
            // With an end time, the ephemeris is evaluated again at that time and its first value
            // is scaled by the same 360/24 before the horizontal conversion, which here applies
            // refraction.
            endCalendar?.let {
                val julianDateEnd = endCalendar.convertToJulianDate()
                val msarasEnd = AAPlus.equatorialCoordinatesFromSolarObject(
                    /* julianDate = */ julianDateEnd,
                    /* solarSystemObjectId = */ solarSystemId
                )
                val altAzMasarasEnd = AAPlus.equatorial2Horizontal(
                    /* julianDate = */ julianDateEnd,
                    /* alpha = */ 360.0 * (msarasEnd[0] / 24.0),
                    /* delta = */ msarasEnd[1],
                    /* latitude = */ latitude,
                    /* longitude = */ longitude,
                    /* withRefraction = */ true
                )
                // Logs the end azimuth and altitude at debug level.
                Timber.d("Alt: ${altAzMasarasEnd[0]} ${altAzMasarasEnd[1]}")
                coordinates.azEnd = altAzMasarasEnd[0]
                coordinates.altEnd = altAzMasarasEnd[1]
            }

            return coordinates
        }

        private fun getSolarSystemId(id: String): Int {
            return SolarSystemObjects.getFromLib(id).id
        }
    }
}
