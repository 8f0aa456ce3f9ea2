package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

/**
 * Abstract Data Access Object interface that defines the basic insert, update and delete operations.
 *
 * @param T The type of the entity on which the operations are performed.
 */
interface AbstractDao<T> {

    /**
     * Inserts a single object of type [T] into the database.
     *
     * @param obj The object of type [T] to be inserted.
     * @return The row ID of the newly inserted object.
     */
    @Insert
    suspend fun insert(obj: T): Long

    /**
     * Inserts multiple objects of type [T] into the database in a single atomic operation.
     *
     * @param objList The list of objects of type [T] to be inserted.
     * @return The list of row IDs for the newly inserted objects.
     */
    @Insert
    suspend fun insert(objList: List<T>): List<Long>

    /**
     * Updates one or more objects of type [T] in the database.
     *
     * It updates rows associated with the primary key of the passed objects.
     *
     * @param obj One or more objects of type [T] that need to be updated.
     */
    @Update
    suspend fun update(vararg obj: T)

    /**
     * Deletes a single object of type [T] from the database.
     *
     * It deletes the row associated with the primary key of the passed object.
     *
     * @param obj The object of type [T] that need to be deleted.
     */
    @Delete
    suspend fun delete(obj: T)
}
