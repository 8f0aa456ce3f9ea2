// Stand-in for the phone's geocoding service (a platform service, not rebuilt): under Robolectric the platform Geocoder
// finds nothing, so the start (com.briteren.testing.StartRunner, used by bin/start and the tests) puts this shadow in
// its place. It looks places up for real in a small table of places: for coordinates, the nearest place within 50 km;
// for an address, the places that it names by locality or postal code.
package com.briteren.testing

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Geocoder::class)
class GeocoderStandIn {
    private class Place(val locality: String, val postalCode: String, val countryCode: String, val country: String, val latitude: Double, val longitude: Double)

    private val places = listOf(
        Place("Montpellier", "34000", "FR", "France", 43.6108, 3.8767),
        Place("Paris", "75001", "FR", "France", 48.8566, 2.3522),
        Place("Lyon", "69001", "FR", "France", 45.7640, 4.8357),
        Place("Marseille", "13001", "FR", "France", 43.2965, 5.3698),
        Place("London", "WC2N", "GB", "United Kingdom", 51.5074, -0.1278),
        Place("New York", "10001", "US", "United States", 40.7128, -74.0060),
        Place("San Francisco", "94103", "US", "United States", 37.7749, -122.4194),
        Place("Tokyo", "100-0001", "JP", "Japan", 35.6762, 139.6503),
        Place("Sydney", "2000", "AU", "Australia", -33.8688, 151.2093),
        Place("Santiago", "8320000", "CL", "Chile", -33.4489, -70.6693),
    )

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.map { it to distanceKm(latitude, longitude, it.latitude, it.longitude) }.filter { it.second <= 50.0 }
            .sortedBy { it.second }.take(maxResults).map { address(it.first) }

    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
        val words = locationName.lowercase().split(Regex("[\\s,]+"))
        return places.filter { locationName.contains(it.locality, ignoreCase = true) || it.postalCode.lowercase() in words }
            .take(maxResults).map { address(it) }
    }

    private fun address(place: Place) = Address(Locale.getDefault()).apply {
        latitude = place.latitude
        longitude = place.longitude
        locality = place.locality
        postalCode = place.postalCode
        countryCode = place.countryCode
        countryName = place.country
        setAddressLine(0, "${place.postalCode} ${place.locality}, ${place.country}")
    }

    /** Great-circle distance on a sphere of the Earth's mean radius. */
    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val (p1, p2, dl) = listOf(lat1, lat2, lon2 - lon1).map { Math.toRadians(it) }
        return 6371.0 * acos((sin(p1) * sin(p2) + cos(p1) * cos(p2) * cos(dl)).coerceIn(-1.0, 1.0))
    }
}
