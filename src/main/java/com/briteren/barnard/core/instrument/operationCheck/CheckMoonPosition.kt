/*
 * Checks, before an instrument operation, whether the target lies less than 15 degrees from the
 * moon, and reports a warning through the callback if so. The two subclasses differ only in how
 * they get the target's horizontal coordinates for the current observatory: one uses a catalog
 * object and the other a manual target. Both then call the shared getLastMoonAngle, which looks up
 * the moon in the catalog and measures the angle between the two directions. Each path that
 * completes calls checkResult once, with either Ok or a MessageError.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context

import com.briteren.barnard.R
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.calculateHorizontalCoordinate
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.domain.astro.HorizontalCoordinates
import com.briteren.utils.geometry.Vector3f

internal abstract class CheckMoonPosition(
    val context: Context,
    private val catalogRepository: CatalogRepository,
    val observatoryRepositoryV2: ObservatoryRepositoryV2,
) : OperationCheck() {

    class CheckMoonPositionCatalog(
        context: Context,
        private val catalogObject: CatalogObject,
        catalogRepository: CatalogRepository,
        observatoryRepositoryV2: ObservatoryRepositoryV2,
    ) : CheckMoonPosition(context, catalogRepository, observatoryRepositoryV2) {

        override suspend fun check(checkResult: (result: OperationCheckResult) -> Unit) {
            // A moon target is passed straight away, because its angle to itself would be 0 and
            // would always trigger the warning.
            if (catalogObject.id == "moon") {
                checkResult(OperationCheckResult.Ok)
            } else {
                val observatory = observatoryRepositoryV2.getCurrentObservatory()
                // A current observatory must exist here, because the non-null assertion throws
                // otherwise.
                val objectCoordinates = catalogObject.calculateHorizontalCoordinate(observatory!!)
                val lastMoonAngle = getLastMoonAngle(objectCoordinates)

                // Warn when the target is less than 15 degrees away from the moon
                if (lastMoonAngle < 15) {
                    val title = context.getString(R.string.warning)
                    // The angle is already truncated to whole degrees, so a separation of 14.9
                    // degrees is shown as 14 and warns, while exactly 15 passes.
                    val message = context.getString(R.string.instrument_moonTooClose, lastMoonAngle.toString())
                    checkResult(OperationCheckResult.MessageError(title, message))
                } else {
                    checkResult(OperationCheckResult.Ok)
                }
            }
        }
    }

    class CheckMoonPositionManualTarget(
        context: Context,
        private val manualTarget: OrionManualTarget,
        catalogRepository: CatalogRepository,
        observatoryRepositoryV2: ObservatoryRepositoryV2,
    ) : CheckMoonPosition(context, catalogRepository, observatoryRepositoryV2) {

        override suspend fun check(checkResult: (result: OperationCheckResult) -> Unit) {

            val observatory = observatoryRepositoryV2.getCurrentObservatory()
            val (objectRaDegree, objectDecDegree) = manualTarget.calculateHorizontalCoordinate(observatory!!)

            // The pair is rebuilt as HorizontalCoordinates, so the manual target goes through the
            // same getLastMoonAngle path as catalog targets.
            val objectCoordinates = HorizontalCoordinates(objectRaDegree.toDouble(), objectDecDegree.toDouble())

            val lastMoonAngle = getLastMoonAngle(objectCoordinates)

            // Warn when the target is less than 15 degrees away from the moon
            if (lastMoonAngle < 15) {
                val title = context.getString(R.string.warning)
                val message = context.getString(R.string.instrument_moonTooClose, lastMoonAngle.toString())
                checkResult(OperationCheckResult.MessageError(title, message))
            } else {
                checkResult(OperationCheckResult.Ok)
            }
        }
    }

    /**
     * Fetches the moon and the observatory afresh on each call, turns both horizontal positions
     * into vectors and returns the angle between them in whole degrees. For example, 0.25 rad
     * becomes 14.32 degrees, which truncates to 14 and falls below the 15-degree limit.
     */
    suspend fun getLastMoonAngle(objectCoordinates: HorizontalCoordinates): Int {

        val moon = catalogRepository.getObjectById("moon")
        val observatory = observatoryRepositoryV2.getCurrentObservatory()

        val moonVector = Vector3f.fromHorizontal(moon!!.calculateHorizontalCoordinate(observatory!!))
        val objectVector = Vector3f.fromHorizontal(objectCoordinates)
        return Math.toDegrees(moonVector.angleBetween(objectVector).toDouble()).toInt()
    }

    companion object
}
