/*
 * Starts the app's first data sync from a Hilt view model. Three injected data sources are put
 * into one DataInitProcess, which runs with the preferences repository and the injected
 * dispatcher. The run happens inside viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.briteren.barnard.data

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.data.initDataSource.CatalogObservationRulesDataSource
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.process.DataInitProcess
import com.briteren.core.process.initDataSource.CatalogDataSource
import com.briteren.core.process.initDataSource.MosaicDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class DataInitViewModel @Inject constructor(
        private val preferenceRepository: PreferencesRepository,
        private val mosaicDataSource: MosaicDataSource,
        private val catalogObjectSource: CatalogDataSource,
        private val catalogObservationRulesDataSource: CatalogObservationRulesDataSource,
        val dispatcher: CoroutineDispatcher

): ViewModel() {

    /**
     * Each call launches its own coroutine with a new DataInitProcess, and no earlier run is
     * checked or cancelled, so two calls run two syncs side by side.
     */
    fun initDatas() {
        viewModelScope.launch {
            val datasources = arrayListOf(
                    catalogObjectSource,
                    mosaicDataSource,
                    catalogObservationRulesDataSource
            )

            val process = DataInitProcess(datasources)
            process.doSynch(preferenceRepository, dispatcher)
        }
    }
}
