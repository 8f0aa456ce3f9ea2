/*
 * Reads and writes typed values in one DataStore obtained from the context, driven by the
 * descriptors from BriterenPref. Plain keys are stored as-is and fall back to their default value.
 * Object keys are serialized to JSON with the injected Moshi and come back as null when they
 * cannot be read. Saving null deletes the entry for both kinds.
 */
package com.briteren.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.squareup.moshi.Moshi
import com.briteren.core.LogType
import com.briteren.core.preferences.BriterenPref.BriterenPreferenceKey
import com.briteren.core.preferences.BriterenPref.BriterenPreferenceObj
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import timber.log.Timber

@Singleton
class PreferencesRepository @Inject constructor(
    context: Context,
    @Named("instrument") private val moshi: Moshi,
) {
    private val dataStore: DataStore<Preferences> = context.getDataStore()

    /**
     * === To SAVE classic keys ===
     */
    suspend fun <T> saveValue(
        briterenPref: BriterenPreferenceKey<T>,
        value: T?
    ) {
        Timber.i(LogType.PREFERENCES.log("saveValue", "${briterenPref.key.name} >> $value"))
        // The edit block runs as one atomic transaction; removing the key on null makes the next
        // getValue return the descriptor's default.
        dataStore.edit { preferences ->
            if (value != null) {
                preferences[briterenPref.key] = value
            } else {
                preferences.remove(briterenPref.key)
            }
        }
    }

    suspend fun <T> getValue(briterenPref: BriterenPreferenceKey<T>): T {
        // first() takes the current snapshot and stops collecting, so each call is a one-off read;
        // for example, catalogVersion reads 0 until a value is saved.
        val value: T = dataStore.data.first()[briterenPref.key] ?: briterenPref.defaultValue
        Timber.i(LogType.PREFERENCES.log("getValue", "${briterenPref.key.name} >> $value"))
        return value
    }

    /**
     * ==== To SAVE object ====
     */
    suspend fun <T> saveValue(briterenPref: BriterenPreferenceObj<T>, value: T?) {
        dataStore.edit { preferences ->
            when (value) {
                null ->
                    preferences.remove(briterenPref.key)
                else ->
                    preferences[briterenPref.key] = moshi.adapter(briterenPref.typeofObject).toJson(value)
            }
        }
    }

    suspend fun <T> getValue(briterenPref: BriterenPreferenceObj<T>): T? {
        return try {
            val string: String? = dataStore.data.first()[briterenPref.key]
            // When the key is absent, the non-null assertion throws and control reaches the catch;
            // fromJson may also return null for a stored JSON null literal.
            moshi.adapter<T>(briterenPref.typeofObject).fromJson(string!!)
        } catch (e: Exception) {
            // A missing key or unparsable JSON yields null
            Timber.d(e)
            null
        }
    }
}
