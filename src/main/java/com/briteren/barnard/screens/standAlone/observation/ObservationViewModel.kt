/*
 * Gives the base instrument view model one state module as its event module list and passes the
 * observation and store ids to it. clearCache clears Glide's memory cache, then its disk cache,
 * each on the thread it needs.
 */
package com.briteren.barnard.screens.standAlone.observation

import android.content.Context
import com.bumptech.glide.Glide
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.screens.instrument.InstrumentObservationStateModule
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// holds the observation state module and forwards the observation and store ids to it.
@HiltViewModel
class ObservationViewModel @Inject constructor() : BaseInstrumentViewModel() {

    val instrumentObservationStateModule = InstrumentObservationStateModule()

    /**
     * The getter builds a new one-element list on each read, always with the same module instance.
     */
    override val modules: List<SdkEvent>
        get() = listOf(instrumentObservationStateModule)

    /* clears Glide's memory and disk caches; any failure is ignored. */
    fun clearCache(context: Context): Job = launch {
        try {
            // Glide requires clearMemory on the main thread and clearDiskCache off it, so each
            // call switches dispatcher.
            withContext(Dispatchers.Main) { Glide.get(context).clearMemory() }
            withContext(Dispatchers.IO) { Glide.get(context).clearDiskCache() }
        } catch (e: Exception) {
        }
    }

    fun setObservationId(observationId: String?) {
        // Assigns the value as given, so a null id replaces any earlier one.
        instrumentObservationStateModule.observationId = observationId
    }

    fun setStoreId(storeId: String?) {
        instrumentObservationStateModule.storeId = storeId
    }
}
