/*
 * Room entity for an observatory, keyed by id and userId together. The data column holds JSON that
 * Moshi parses into OrionObservatory.
 */
package com.briteren.barnard.data.datasource.local.entities

import androidx.room.Entity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.briteren.barnard.data.model.OrionObservatory
import java.util.Date

@Entity(
    tableName = "observatories",
    primaryKeys = ["id", "userId"],
)
class Observatory(
    val id: String,
    val userId: Int,
    var data: String,
    var deleteDate: Date?,
    var renameDate: Date?,
    var synced: Boolean
) {

    /**
     * Copies the keys, replaces data, clears both dates and marks the row synced.
     */
    constructor(self: Observatory, model: String) : this(
        id = self.id, userId = self.userId, data = model,
        deleteDate = null, renameDate = null, synced = true
    )

    /**
     * Moshi throws on malformed JSON and returns null for a JSON null literal.
     */
    fun extractObservatoryData(moshi: Moshi): OrionObservatory? {
        val jsonAdapter: JsonAdapter<OrionObservatory> =
            moshi.adapter(OrionObservatory::class.java)
        return jsonAdapter.fromJson(this.data)
    }
}
