/*
 * Runs each data source's versioned synchronization in list order, waiting for one to finish
 * before starting the next, on the given dispatcher.
 */
package com.briteren.core.process

import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.process.initDataSource.InitDataSource
import kotlinx.coroutines.CoroutineDispatcher

class DataInitProcess(val lstDataSource: List<InitDataSource>) {

    suspend fun doSynch(repo: PreferencesRepository, dispatcher: CoroutineDispatcher) {
        lstDataSource.forEach { it.synchronize(repo, dispatcher) }
    }
}
