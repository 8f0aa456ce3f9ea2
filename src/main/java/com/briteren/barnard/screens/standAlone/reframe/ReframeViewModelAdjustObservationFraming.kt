/*
 * Turns a drag on screen into framing steps for the instrument and reports the outcome through
 * reframeStatus.
 */
package com.briteren.barnard.screens.standAlone.reframe

import com.briteren.utils.geometry.Vector2f
import kotlinx.coroutines.flow.catch
import kotlin.math.roundToInt

suspend fun ReframeViewModel.adjustObservationFramingCoroutine(displacement: Vector2f, multiplier: Double, rot: Double) {
    // Axis order and signs depend on the instrument model; unknown instruments use the non-Pro mapping
    val isVesperaPro = currentInstrument?.isVesperaPro() == true
    // Each offset is divided by multiplier and rounded. For example, a non-Pro displacement of
    // (30, -12) with multiplier 4 sends 3 and 8, because -(-12/4) = 3 and 30/4 = 7.5 rounds to 8.
    val flow = instrumentRepository.adjustObservationFraming(
        if (isVesperaPro) -(displacement.x/multiplier).roundToInt() else -(displacement.y/multiplier).roundToInt(),
        if (isVesperaPro) -(displacement.y/multiplier).roundToInt() else (displacement.x/multiplier).roundToInt(),
        rot,
    )
    // A failure upstream in the flow is recorded as Error instead of being thrown to the caller.
    // Each emitted value records Success.
    flow.catch {
        reframeStatus.postValue(ReframeViewModel.ReframeStatus.Error)
    }.collect {
        reframeStatus.postValue(ReframeViewModel.ReframeStatus.Success)
    }
}
