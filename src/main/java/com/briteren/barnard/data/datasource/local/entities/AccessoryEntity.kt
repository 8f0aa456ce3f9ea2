/*
 * Room entity for one accessory entry per id; the language and instrument model fields index it,
 * and data holds its payload.
 */
package com.briteren.barnard.data.datasource.local.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "accessories")
class AccessoryEntity {
    /**
     * The id is the sole primary key, so the same id cannot appear under two languages.
     */
    @NonNull
    @PrimaryKey
    val id: String
    val language: String
    val instrumentModel: String
    /**
     * Only data is mutable; it takes part in equals and hashCode.
     */
    var data: String

    constructor(id: String, language: String, instrumentModel: String, data: String) {
        this.id = id
        this.language = language
        this.instrumentModel = instrumentModel
        this.data = data
    }

    /**
     * Two entities are equal only when all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessoryEntity) return false

        if (id != other.id) return false
        if (language != other.language) return false
        if (instrumentModel != other.instrumentModel) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Folds all four fields with multiplier 31, matching equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + instrumentModel.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    /**
     * The output includes the full data string.
     */
    override fun toString(): String {
        return "AccessoryEntity(id=$id, language=$language, instrumentModel=$instrumentModel, data=$data)"
    }

}
