/*
 * Room entity for a user's manual target: a data payload with soft-delete and rename timestamps
 * and a synced flag.
 */
package com.briteren.barnard.data.datasource.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The primary key is id alone, unlike Observatory's composite key.
 */
@Entity(tableName = "user_manual_target")
class ManualTarget(
    @PrimaryKey
    val id: String,
    val userId: Int,
    var data: String,
    var deleteDate: Date?,
    var renameDate: Date?,
    var synced: Boolean
) {
    /**
     * Compares all six fields, mutable ones included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManualTarget) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (data != other.data) return false
        if (deleteDate != other.deleteDate) return false
        if (renameDate != other.renameDate) return false
        if (synced != other.synced) return false

        return true
    }

    /**
     * Null dates add 0. Mutating data, dates or synced changes the hash, so mutate an instance
     * only outside hashed collections.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (deleteDate?.hashCode() ?: 0)
        result = 31 * result + (renameDate?.hashCode() ?: 0)
        result = 31 * result + synced.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManualTarget(id=$id, userId=$userId, data=$data, deleteDate=$deleteDate, renameDate=$renameDate, synced=$synced)"
    }

}
