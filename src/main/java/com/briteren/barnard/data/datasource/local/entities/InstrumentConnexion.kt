/*
 * Room entity for the last connection of an instrument; the instrument string alone is the primary
 * key, and Moshi maps connexionDate to connexion_date.
 */
package com.briteren.barnard.data.datasource.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.util.Date

@Entity(tableName = "instrument_connexions")
data class InstrumentConnexion(
    @PrimaryKey
    val instrument: String,
    var model: String,
    val device: String,
    val profile: Int,
    var version: String,
    @Json(name = "connexion_date") var connexionDate: Date,
    var synced: Boolean
)
