// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/planmynight/detail/PlanMyNightDetailViewModel.kt is kept out; it holds just what files in the build
// call: PlanMyNightRepository.startPlan and StartPlanSortedByComparator take its PlannedTarget (as the real file declares it).
package com.briteren.barnard.screens.modules.planmynight.detail

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.catalog.data.model.CatalogObject

class PlanMyNightDetailViewModel {
    data class PlannedTarget(
        val targetResponse: OrionPlannedTarget,
        val catalogObject: CatalogObject?,
        val manualTarget: OrionManualTarget?,
        val params: CatalogRepository.ObservationParams?,
    )
}
