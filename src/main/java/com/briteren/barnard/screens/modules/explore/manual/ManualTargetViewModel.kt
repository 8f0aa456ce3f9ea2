/*
 * Turns the repository's stream of user targets into LiveData holding lists of display models for
 * the list screen.
 */
package com.briteren.barnard.screens.modules.explore.manual

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.domain.converters.manualTarget.ManualTargetConverter
import kotlinx.coroutines.flow.map

@HiltViewModel
class ManualTargetViewModel @Inject constructor(
    private val repository: ManualTargetRepository,
    private val converter: ManualTargetConverter
) : BaseViewModel() {

    /**
     * userTargets is a Flow; each emitted list goes through the converter. asLiveData collects the
     * flow only while the LiveData has active observers.
     */
    val manualTargets: LiveData<List<AbstractDataModel>> = repository.userTargets.map { list ->
        converter.convertManualTargetsList(list)
    }.asLiveData()
}
