package com.briteren.catalog.data.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.squareup.moshi.Json
import com.briteren.catalog.data.entities.subs.CatalogObjectType
import com.briteren.domain.astro.HorizontalCoordinates
import com.briteren.domain.astro.SolarSystemObjects
import com.briteren.kaa.AAPlus
import com.briteren.kaa.R
import com.briteren.utils.ILocation
import com.briteren.utils.StringUtils
import com.briteren.utils.convertToJulianDate
import java.io.IOException
import java.io.Serializable
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * CatalogObject class representing a catalog entry deserialized from JSON
 */
data class CatalogObject(
    @Json(name = "id") val id: String,
    @Json(name = "idMessier") val idMessier: String?,
    @Json(name = "idNgc") val idNgc: String?,
    @Json(name = "idIC") val idIC: String?,

    @Json(name = "type") val type: CatalogObjectType?,
    @Json(name = "nameEn") var nameEn: String?,
    @Json(name = "nameFr") var nameFr: String?,
    @Json(name = "shortTitleEn") var shortTitleEn: String?,
    @Json(name = "shortTitleFr") var shortTitleFr: String?,
    @Json(name = "constellation") val constellation: String?,
    @Json(name = "category") val category: String,
    @Json(name = "appVersion") val appVersion: String?,
    @Json(name = "grade") var grade: Double?,

    @Json(name = "ra") val rightAscension: Double?,
    @Json(name = "de") val declination: Double?,

    @Json(name = "duration") val duration: Int,
    @Json(name = "orientation") val orientation: Double?,
    @Json(name = "magnitude") val magnitude: Double?,
    @Json(name = "size") val apparentSize: Float?,

    @Json(name = "realSize") val realSize: Float?,
    @Json(name = "realSizeUnit") val realSizeUnit: String?,

    @Json(name = "distance") val distance: Float?,
    @Json(name = "distanceUnit") val distanceUnit: String?,
    @Json(name = "triviaKeywords") val triviaKeywords: List<String>? = null,
    @Json(name = "discoveredBy") val discoveredBy: String?,
    @Json(name = "discoveredIn") val discoveredIn: String?,

    val gravity: Boolean?
) : Serializable {

    /**
     * Returns the title of the object in the current user's locale
     *
     * @param context Context to interact with the R.strings
     * @return String, title of the object
     */
    fun getTitle(context: Context): String =
        context.getString(getNameResourceId(id))

    /**
     * Returns the description of the object in the current user's locale
     *
     * @param context Context to interact with the R.strings
     * @return String, description of the object
     */
    fun getDescription(context: Context): String {
        // Hyphens in the id become underscores, so "ngc-224" looks up
        // "objects_ngc_224_description".
        return context.getString(
            StringUtils.getId(
                "objects_${id.replace('-', '_')}_description",
                R.string::class.java
            )
        )
    }

    /**
     * Returns the categories' title of the object
     *
     * @param context Context to interact with the R.strings
     * @return String, category's title
     */
    fun getCategoryTitle(context: Context): String {
        // Resource names cannot contain '-', so it is mapped to '_'. For example, "open-cluster"
        // becomes "categories_open_cluster_fullTitle".
        val category = this.category.replace('-', '_')
        var catTitle = StringUtils.getId(
            "categories_${category.lowercase(Locale.ROOT)}_fullTitle",
            R.string::class.java
        )
        // A return value of 0 means there is no full-title resource, so the shorter title key is
        // tried next.
        if (catTitle == 0) {
            catTitle = StringUtils.getId(
                "categories_${category.lowercase(Locale.ROOT)}_title",
                R.string::class.java
            )
        }

        var t = context.getString(catTitle)
        // Only the first character is uppercased, for example "spiral galaxy" becomes "Spiral
        // galaxy". The empty check prevents an index error on t[0].
        if (t.isNotEmpty()) {
            t =
                t[0].toString().uppercase(Locale.ROOT) + t.substring(1)
        }
        return t
    }

    /**
     * Returns the descriptions the object's categories
     *
     * @param context Context to interact with the R.strings
     * @return String, category's description
     */
    fun getCategoryDescription(
        context: Context
    ): String {
        // Unlike getCategoryTitle, this key is not lowercased, so it keeps the category's original
        // case.
        val category = this.category.replace('-', '_')
        val id =
            StringUtils.getId("categories_${category}_description", R.string::class.java)
        // A missing description resource yields an empty string instead of throwing.
        return if (id != 0) context.getString(id) else ""
    }

    /**
     * Every language other than French gets the English name, and the result can be null.
     */
    fun getLocaleName() = if (Locale.getDefault().language == Locale.FRENCH.language) nameFr else nameEn

    fun getLocaleShortName() = if (Locale.getDefault().language == Locale.FRENCH.language) shortTitleFr else shortTitleEn

    /**
     * Loads the object's bundled image, rotated by 90 degrees
     *
     * @return the bitmap, or null if the asset could not be opened
     */
    fun getObjBitmap(context: Context): Bitmap? {
        try {
            // The asset name is the lowercased id, for example "M31" maps to
            // "catalog_object/m31.png".
            val inputStream =
                context.assets.open("catalog_object/${id.lowercase(Locale.ROOT)}.png")
            val bitmap =
                inputStream.use { BitmapFactory.decodeStream(it) }

            val matrix = Matrix()
            matrix.postRotate(90f)

            // Because of the 90-degree rotation, the returned bitmap's width and height are
            // swapped relative to the asset. The final true enables filtering.
            return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true,
            )
        } catch (e: IOException) {
            // Only I/O failures, such as a missing asset, produce null.
            return null
        }
    }

    /**
     * Returns the title of the object in the current user locale
     *
     */
    fun getLocaleTitle(): String? {
        return if (Locale.getDefault().language == Locale.FRENCH.language) shortTitleFr else shortTitleEn
    }

    /**
     * Indicates whether or not the object is a part of our solar system
     */
    fun isSolarSystemObject(): Boolean {
        // This is a case-insensitive substring test on category, so "Solar-system" also matches.
        return category.contains("solar", true)
    }

    /**
     * Calculates the coordinates in altitude and azimuth
     *
     * @param iLocation Location to calculate the coordinates for
     */
    fun calculateHorizontalCoordinate(iLocation: ILocation): HorizontalCoordinates {
        return calculateHorizontalCoordinate(iLocation.lat, iLocation.lng, iLocation.alt)
    }

    /**
     * Calculates the coordinates in altitude and azimuth
     *
     * @param latitude Double, latitude
     * @param longitude Double, longitude
     * @param altitude Double, altitude (optional)
     */
    @Keep
    @Throws(Exception::class)
    fun calculateHorizontalCoordinate(latitude: Double, longitude: Double, altitude: Double?): HorizontalCoordinates {

        try {
            // Calendar fields are in UTC rather than the device zone, so the Julian date for the
            // current instant is the same on every device.
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val julianDate = calendar.convertToJulianDate()
            // Fixed equatorial coordinates are used only when both RA and declination are present.
            // If either is null, the position is computed from the solar-system entry matching
            // this id.
            val coordinates: DoubleArray = if (rightAscension != null && declination != null) {
                AAPlus.equatorial2Horizontal(
                    julianDate, rightAscension, declination, latitude, longitude, true
                )
            } else {
                calculateSolarSystemObject(julianDate, latitude, longitude)
            }
            // The result array is read in reverse: index 1 is passed as the first
            // HorizontalCoordinates argument and index 0 as the second. The suspend overload
            // returns only index 1, so both must keep the same convention.
            return HorizontalCoordinates(coordinates[1], coordinates[0])
        } catch (e: Exception) {
            // The exception is logged and then rethrown, so callers still have to handle it.
            Timber.e(e);
            throw e;
        }
    }

    /**
     * Calculates the coordinates in altitude and azimuth
     *
     * @param calendar date to calculate the coordinates for
     * @param latitude latitude
     * @param longitude longitude
     * @param altitude optional
     * @return the second horizontal coordinate component
     */
    suspend fun calculateHorizontalCoordinate(
        calendar: Calendar, latitude: Double, longitude: Double, altitude: Double?
    ): Double {
        val dispatcher = Dispatchers.Default
        // The computation runs on the Default dispatcher, so callers on the main thread are not
        // blocked.
        return withContext(dispatcher) {
            val julianDate = calendar.convertToJulianDate()
            val coordinates: DoubleArray = if (rightAscension != null && declination != null) {
                AAPlus.equatorial2Horizontal(
                    julianDate, rightAscension, declination, latitude, longitude, true
                )
            } else {
                calculateSolarSystemObject(julianDate, latitude, longitude)
            }
            return@withContext coordinates[1]
        }
    }

    fun calculateSolarSystemObject(
        julianDate: Double, latitude: Double, longitude: Double
    ): DoubleArray {
        // This path depends on id matching an entry known to SolarSystemObjects.
        val solarObj = SolarSystemObjects.Companion.getFromLib(this.id)
        val equatorialCoordinate = AAPlus.equatorialCoordinatesFromSolarObject(
            julianDate, solarObj.id
        )
        return AAPlus.equatorial2Horizontal(
            julianDate,
            equatorialCoordinate[0].toDouble(),
            equatorialCoordinate[1].toDouble(),
            latitude,
            longitude,
            false
        )
    }

    fun getApparentSizeFormatted(): String {
        if (apparentSize != null) {
            var n: String? = null
            try {
                val numberFormat = NumberFormat.getInstance()
                // Integer digits are capped at 20, and higher-order digits beyond that would be
                // dropped. Fractions are rounded to 2 places in the default locale, for example
                // 1234.567 becomes "1,234.57" in English.
                numberFormat.maximumIntegerDigits = 20
                numberFormat.maximumFractionDigits = 2
                n = numberFormat.format(apparentSize)
            } catch (_: Exception) {

            }

            if (n != null) {
                return n
            }
        }
        return "N/A"
    }

    fun getRealSizeFormatted(): String {
        // A null realSize makes format throw, which is caught here, so the method falls through to
        // "N/A". Otherwise the result looks like "12.5 ly".
        if (realSizeUnit != null) {
            var n: String? = null
            try {
                val numberFormat = NumberFormat.getInstance()
                numberFormat.maximumIntegerDigits = 20
                numberFormat.maximumFractionDigits = 2
                n = "${numberFormat.format(realSize)} $realSizeUnit"
            } catch (_: Exception) {

            }

            if (n != null) {
                return n
            }
        }
        return "N/A"
    }

    fun getDistanceFormatted(): String {
        if (distanceUnit != null) {
            var n: String? = null
            try {
                val numberFormat = NumberFormat.getInstance()
                numberFormat.maximumIntegerDigits = 20
                numberFormat.maximumFractionDigits = 2
                n = "${numberFormat.format(distance)} $distanceUnit"
            } catch (_: Exception) {

            }

            if (n != null) {
                return n
            }
        }
        return "N/A"
    }

    companion object {

        @StringRes
        fun getNameResourceId(id: String): Int {
            val objI = id.replace('-', '_')
            return StringUtils.getId(
                "objects_${objI}_title",
                R.string::class.java
            )
        }

        fun getShortTitleResourceId(id: String): Int {
            val objI = id.replace('-', '_')
            return StringUtils.getId(
                "objects_${objI}_shortTitle",
                R.string::class.java
            )
        }
    }

}
