/*
 * Loads the catalog observation rules from a bundled JSON asset into the shared ObservationRules
 * holder. The preference key and version number are handed to the asset data source base class,
 * and needSync and executeDataSynchro decide whether to load and then do it.
 */
package com.briteren.barnard.data.initDataSource

import javax.inject.Inject

import android.content.Context

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.model.CatalogObservationRule
import com.briteren.barnard.data.singletons.ObservationRules
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.process.initDataSource.AssetsDataSource

class CatalogObservationRulesDataSource @Inject constructor(moshi: Moshi, context: Context) :
    AssetsDataSource(moshi, context) {


    private val OBSERVATION_RULES_VERSION = 1
    private val OBSERVATION_RULE_PATH = "catalog/observation_rules.json"

    override val vanoisPref: BriterenPref.BriterenPreferenceKey<Int>
        get() = BriterenPref.observationRules

    override val lastVersion: Int
        get() = OBSERVATION_RULES_VERSION

    /**
     * Always true, so the stored version never blocks a reload here.
     */
    override suspend fun needSync(preferencesRepository: PreferencesRepository): Boolean {
        return true
    }

    override suspend fun executeDataSynchro(): Boolean {
        // Replaces the whole shared list instead of merging; if loadFileList throws, the
        // assignment never runs.
        ObservationRules.observationRules = loadFileList(OBSERVATION_RULE_PATH,CatalogObservationRule::class.java)
        return true
    }
}
