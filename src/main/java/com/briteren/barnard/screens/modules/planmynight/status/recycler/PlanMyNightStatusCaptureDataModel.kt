/*
 * Holds one capture entry of a night plan's status list as a data class whose fields are all fixed
 * except the background type.
 */
package com.briteren.barnard.screens.modules.planmynight.status.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation

/**
 * Only totalImage is handed to AbstractDataModel. backgroundType is a var declared in the
 * constructor, so reassigning it changes equals and hashCode results.
 */
data class PlanMyNightStatusCaptureDataModel(
    val observationId: String?,
    val storeId: String?,
    val state: StellinaPlanOperation.StellinaPlanOperationState?,
    val error: StellinaError?,
    val isFinished: Boolean,
    val totalImage: Int?,
    val stackedImage: Int?,
    val duration: String?,
    val imageUrl: String?,
    var backgroundType: PlanMyNightStatusBackgroundType = PlanMyNightStatusBackgroundType.NONE
): AbstractDataModel(totalImage)
