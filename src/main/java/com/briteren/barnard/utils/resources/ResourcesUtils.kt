/*
 * Maps each plan operation state to the string resource that labels it on screen.
 */
package com.briteren.barnard.utils.resources

import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation

/**
 * This returns a resource id, not text, so callers must resolve it through Resources, e.g.
 * getString(id), before display.
 */
fun StellinaPlanOperation.StellinaPlanOperationState.getString() = when(this) {
    StellinaPlanOperation.StellinaPlanOperationState.WAITING_UNTIL_START        -> R.string.plan_state_WAITING_UNTIL_START
    StellinaPlanOperation.StellinaPlanOperationState.AUTO_INIT                  -> R.string.plan_state_AUTO_INIT
    StellinaPlanOperation.StellinaPlanOperationState.WAITING_FOR_OBSERVATION_START -> R.string.plan_state_WAITING_FOR_OBSERVATION_START
    StellinaPlanOperation.StellinaPlanOperationState.WAITING_FOR_RETRY          -> R.string.plan_state_WAITING_FOR_RETRY
    StellinaPlanOperation.StellinaPlanOperationState.OBSERVATION                -> R.string.plan_state_OBSERVATION
    // Keys follow plan_state_ plus the state name.
    StellinaPlanOperation.StellinaPlanOperationState.FINISHED                   -> R.string.plan_state_FINISHED
}
