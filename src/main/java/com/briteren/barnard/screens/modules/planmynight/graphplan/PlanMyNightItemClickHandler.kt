package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel

/** Selects the tapped item and republishes the list with updated selection states. */
class PlanMyNightItemClickHandler(
    private val viewModel: PlanMyNightViewModel,
    private val item: PlanMyNightDataModel
) {
    /**
     * Tapping the already selected item deselects it and leaves no entry selected.
     */
    suspend fun run() {
        // Publish a copy of the tapped item as the selected plan, or clear it when the item is deselected
        val deselect = viewModel.listViewState.value?.any { it.id == item.id && it.isSelected } == true
        viewModel._selectedPlan.value = if (deselect) null else item.copy()

        // Toggle selection on the tapped entry and clear it on all others
        viewModel.listViewState.value?.let { list ->
            list.forEach { entry -> entry.isSelected = entry.id == item.id && !entry.isSelected }
            // Entries are changed in place, and the same list instance is posted again.
            viewModel._listViewState.postValue(list)
        }
    }
}
