/*
 * Declares typed descriptors that tie a DataStore preference key to the value returned when that
 * key is absent, plus a variant whose value is kept as a JSON string together with the class used
 * to convert it. The companion holds shared descriptors that callers hand to PreferencesRepository
 * for reading and writing.
 */
package com.briteren.core.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class BriterenPref {
    /**
     * For classic keys
     * Simplify to save basic values without cast or use Moshi
     */
    data class BriterenPreferenceKey<T>(
        val key: Preferences.Key<T>,
        val defaultValue: T
    )

    /**
     * For keys parse to string
     */
    data class BriterenPreferenceObj<T>(
        val key: Preferences.Key<String>,
        val typeofObject: Class<T>,
        val defaultValue: T
    )

    /**
     * Each descriptor's key name is the string stored in DataStore, so renaming one leaves values
     * already saved under the old name unreachable.
     */
    companion object {
        val catalogVersion = BriterenPreferenceKey(
            key = intPreferencesKey("OBJECTS_CATALOG_VERSION_KEY"),
            defaultValue = 0
        )
        val observationRules = BriterenPreferenceKey(
            key = intPreferencesKey("OBSERVATION_RULES_VERSION_KEY"),
            defaultValue = 0
        )
        val catalogMosaicVersion = BriterenPreferenceKey(
            key = intPreferencesKey("MOSAIC_CATALOG_VERSION_KEY"),
            defaultValue = 0
        )
        /**
         * Reads return false until a value is saved, and saving null removes the entry so reads
         * fall back to false again.
         */
        val hypatieMode = BriterenPreferenceKey(
            key = booleanPreferencesKey("HYPATIE_MODE"),
            defaultValue = false
        )
        val needOrionUserUpdate = BriterenPreferenceKey(
            key = stringPreferencesKey("NEED_ORION_UPDATE_USER"),
            defaultValue = ""
        )
    }
}
