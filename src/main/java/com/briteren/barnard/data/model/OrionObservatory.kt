/*
 * Holds an observing site's id, coordinates, optional altitude and bortle, and optional address
 * details, and exposes the coordinates through ILocation. Companion factories build instances from
 * a device status report or as fixed sample sites. The sample sites all pass through one private
 * helper that assigns a random id, a profile of 0, an altitude and bortle of 0, and the current
 * time.
 */
package com.briteren.barnard.data.model

import com.briteren.instruments.sdk.models.status.StellinaGeoPosition
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.utils.ILocation
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class OrionObservatory(
  val id: UUID,
  val profile: Int,
  val latitude: Double,
  val longitude: Double,
  val altitude: Double?,
  val bortle: Int?,

  var name: String,
  val country: String?,
  val locality: String?,
  val address: String?,
  val date: Date,
) : Serializable, ILocation {

  /**
   * These accessors forward to the stored fields, so the ILocation view always matches the
   * constructor values.
   */
  override val alt: Double?
    get() = altitude

  override val lat: Double
    get() = latitude

  override val lng: Double
    get() = longitude

  /**
   * Only latitude and longitude are passed on, so altitude is dropped.
   */
  fun toStellinaGeoPosition() = StellinaGeoPosition(lat, lng)

  companion object {
    // Each call gets a fresh random id, so two results differ in id.
    fun emptyObservatory(): OrionObservatory {
      return tempObservatory("name", 0.0, 0.0)
    }
    // The !! on position throws NullPointerException when the status has no position, and a
    // malformed uuid makes UUID.fromString throw IllegalArgumentException. Altitude and bortle
    // stay null here, whereas the sample sites set them to 0.
    fun fromStatus(uuid: String, name: String, stellinaStatus: StellinaStatus)
    = OrionObservatory(
        id = UUID.fromString(uuid),
        profile = 0,
        latitude = stellinaStatus.position!!.latitude,
        longitude = stellinaStatus.position!!.longitude,
        altitude = null,
        name = name,
        address = null,
        bortle = null,
        country = null,
        locality = null,
        date = Date(),
    )
    fun montpellier(): OrionObservatory {
      val name = "Montpellier"
      val latitude = 43.62505
      val longitude = 3.862038
      return tempObservatory(name, latitude, longitude)
    }

    fun montpellierpoleNord(): OrionObservatory {
      val name= "Pole Nord"
      val latitude = 90.0
      val longitude = 0.0
      return tempObservatory(name, latitude, longitude)
    }


    fun chiliSud (): OrionObservatory {
      val name = "Chili Sud"
      // The negative values place this site in the southern and western hemispheres.
      val latitude = -50.49
      val longitude = -70.677
      return tempObservatory(name, latitude, longitude)
    }
    private fun tempObservatory(name: String, latitude: Double, longitude: Double) = OrionObservatory(
        id = UUID.randomUUID(),
        profile = 0,
        latitude = latitude,
        longitude = longitude,
        altitude = 0.0,
        name = name,
        address = null,
        country = null,
        locality = null,
        bortle = 0,
        date = Date(System.currentTimeMillis())
    )
  }
}
