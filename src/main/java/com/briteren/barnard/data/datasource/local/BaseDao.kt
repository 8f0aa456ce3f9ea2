package com.briteren.barnard.data.datasource.local

import io.reactivex.rxjava3.core.Completable

/**
 * Writes return Completable for callers to subscribe to. Insert and update accept several objects
 * in one call.
 */
interface BaseDao<T> {

    /**
     * Delete an object from the database
     *
     * @param obj the object to be deleted
     */
    fun delete(obj: T): Completable

    /**
     * Insert an object in the database.
     *
     * @param obj the object to be inserted.
     */
    fun insert(vararg obj: T): Completable

    /**
     * Update an object from the database.
     *
     * @param obj the object to be updated
     */
    fun update(vararg obj: T): Completable


}
