package com.briteren.barnard.data.datasource.local.entities

import java.util.Date

/**
 * The var fields feed equals and hashCode, so changing one after insertion into a hashed
 * collection breaks lookups.
 */
data class PlannedNightEntity(
    val id: String,
    val userId: Int,
    var data: String,
    var deleteDate: Date?, // set when the planned night is marked for deletion
    var renameDate: Date?, // set when the planned night is marked for renaming
    var isSync: Boolean // if true then this planned night is synced with server

) {

    // copy of an existing entity with new data, marked as synced and with no pending deletion or renaming
    constructor(self: PlannedNightEntity, model: String) : this(self.id, self.userId, model, null, null, true)
}
