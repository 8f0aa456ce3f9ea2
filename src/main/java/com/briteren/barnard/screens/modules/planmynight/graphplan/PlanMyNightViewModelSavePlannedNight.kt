package com.briteren.barnard.screens.modules.planmynight.graphplan

internal suspend fun PlanMyNightViewModel.savePlannedNightBody(
    planId: String?,
    planName: String,
    linkedInstrument: String?,
    instrumentFilter: String?,
) {
    // Throws if plannedObjects holds no value. With no observatory, id and name are saved as the
    // text "null".
    planMyNightRepository.savePlannedNight(
        planId,
        planName,
        linkedInstrument,
        instrumentFilter,
        startObservation?.time,
        observatory?.id.toString(),
        observatory?.name.toString(),
        plannedObjects.value!!.sortedWith(PlanMyNightStartTimestampComparator()).toMutableList()
    )
        .collect(PlanMyNightSaveCollector(this))
}
