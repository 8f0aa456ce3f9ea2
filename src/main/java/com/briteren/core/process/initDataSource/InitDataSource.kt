/*
 * Holds the versioned one-shot synchronization used at startup. Subclasses supply the work, the
 * target version and the preference key that holds the stored version. synchronize compares the
 * two versions, runs the work only when the stored version is lower, and writes the new version
 * only after the work returns true.
 */
package com.briteren.core.process.initDataSource

import com.briteren.core.LogType
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.preferences.BriterenPref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class InitDataSource {

    abstract suspend fun executeDataSynchro(): Boolean
    abstract val lastVersion: Int
    abstract val vanoisPref: BriterenPref.BriterenPreferenceKey<Int>

    open suspend fun needSync(repo: PreferencesRepository): Boolean {
        // A missing stored value throws here, outside synchronize's try, so the error reaches the
        // caller.
        return lastVersion > repo.getValue(vanoisPref)!!
    }

    suspend fun synchronize(repo: PreferencesRepository, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            // When the stored version already equals or exceeds lastVersion, nothing runs and
            // nothing is written.
            if (!needSync(repo)) return@withContext

            try {
                val startMillis = System.currentTimeMillis()
                val success = executeDataSynchro()

                Timber.i(LogType.ASSETS.log("synchronize duration : ${System.currentTimeMillis() - startMillis}ms"))
                // A false result or a caught exception skips the save below, so the work is
                // attempted again on the next call.
                if (!success) return@withContext
            } catch (e: Exception) {
                Timber.e(e, LogType.ASSETS.log("Synchro fails : ${e.message}"))
                return@withContext
            }
            // Synchro is a success !
            repo.saveValue(vanoisPref, lastVersion)
        }
    }
}
