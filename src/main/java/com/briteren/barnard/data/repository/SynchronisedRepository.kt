package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.UserLocalDataSource

import timber.log.Timber

abstract class SynchronisedRepository(userLocalDataSource: UserLocalDataSource) :
    AbstractRepository(userLocalDataSource) {

    private var lastSync: Long = 0

    // Minimum delay between two calls, in minutes
    open val intervalSync: Int = 2

    open suspend fun synchronize() {}

    open suspend fun sendUnSynchronizedData() {}

    suspend fun <T> invokeCall(block: suspend () -> T): T? {
        // Signed out, nothing is fetched and no sync time is kept: the first sync once signed in runs.
        if (userLocalDataSource.orionToken == null) return null
        val nextSync = System.currentTimeMillis()
        // The default 2 minutes gives a 120000 ms window; the first call always runs because
        // lastSync starts at 0.
        return if (nextSync - lastSync > intervalSync * (1000 * 60)) {
            try {
                lastSync = nextSync
                block()
            } catch (e: Exception) {
                Timber.d(e)
                // Resetting to 0 lets the next call run at once after a failure.
                lastSync = 0
                null
            }
        } else {
            null
        }
    }

    companion object
}
