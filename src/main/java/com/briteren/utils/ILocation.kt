/*
 * Describes a position by latitude, longitude and an altitude that may be null.
 */
package com.briteren.utils

interface ILocation {
    /**
     * Latitude
     */
    val lat: Double

    /**
     * Longitude
     */
    val lng: Double

    /**
     * Altitude
     */
    val alt: Double?
}
