/*
 * Saves the manual target being edited. It either creates a new record or updates an existing one
 * through targetsRepository, then reports the result in saveStatus. A new record with a random id
 * is built when editing starts from a template or no target is given. Otherwise the stored id,
 * profile, rotation and bright zone offset are kept and only the edited fields are replaced. In
 * both branches the coordinates are rounded to seven decimals and gain is multiplied by ten, so a
 * gain of 5 is stored as 50.
 */
package com.briteren.barnard.screens.modules.explore.manual.edit

import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

suspend fun ManualTargetEditViewModel.saveManualTarget(fromTemplate: Boolean, targetToUpdate: OrionManualTarget?, deviceId: String, ra: Double, de: Double) {
    try {
        // With fromTemplate true, a non-null targetToUpdate is ignored, so the template record is
        // never overwritten.
        if (fromTemplate || targetToUpdate == null) {
            // BigDecimal(ra) takes the double's exact binary value, and HALF_DOWN only differs
            // from HALF_UP on an exact tie. So 12.345678951 becomes 12.3456790.
            targetsRepository.createManualTarget(
                OrionManualTarget(
                    id = UUID.randomUUID(),
                    profile = userRepository.getUserId(),
                    device = deviceId,
                    name = name,
                    object_type = type,
                    ra = BigDecimal(ra).setScale(7, RoundingMode.HALF_DOWN).toDouble(),
                    de = BigDecimal(de).setScale(7, RoundingMode.HALF_DOWN).toDouble(),
                    rotation = 0.0,
                    pointing_algorithm = pointingAlgorithm,
                    bright_zone_offset = StellinaObservationOperation.StellinaBrightZoneOffset.AUTO,
                    exposure = exposure,
                    gain = gain?.times(10),
                )
            )
        }

        else {
            // The device already stored on the target wins, and deviceId is used only when that is
            // null.
            targetsRepository.updateManualTarget(
                OrionManualTarget(
                    id = targetToUpdate.id,
                    profile = targetToUpdate.profile,
                    device = targetToUpdate.device ?: deviceId,
                    name = name,
                    object_type = type,
                    ra = BigDecimal(ra).setScale(7, RoundingMode.HALF_DOWN).toDouble(),
                    de = BigDecimal(de).setScale(7, RoundingMode.HALF_DOWN).toDouble(),
                    rotation = targetToUpdate.rotation,
                    pointing_algorithm = pointingAlgorithm,
                    bright_zone_offset = targetToUpdate.bright_zone_offset,
                    exposure = exposure,
                    gain = gain?.times(10),
                )
            )
        }

        // Saved is reached only if the create or update call returned without throwing.
        saveStatus.value = ManualTargetEditViewModel.SaveStatus.Saved
    }

    catch (e: Throwable) {
        // Cancellation propagates; any other Throwable becomes Error instead of propagating.
        if (e is CancellationException) throw e
        saveStatus.value = ManualTargetEditViewModel.SaveStatus.Error
    }
}
