/*
 * Turns one plan target into a status row for the plan screen. The target's description comes from
 * the plan target itself or, failing that, from the stored capture with the same store id. Its
 * object id picks the row type: ids matching the UUID pattern become manual-target rows, and all
 * others become catalog-object rows. Both branches fill the times, duration, background, mosaic
 * flag and resume flag the same way. They differ only in how the name, the status and the last
 * field are found.
 */
package com.briteren.barnard.domain.converters.planMyNight

import android.os.Build
import androidx.annotation.RequiresApi
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusAbstractDataModel
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusAbstractDataModel.TargetStatus
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusBackgroundType
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusManualTargetDataModel
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusObjectsDataModel
import com.briteren.barnard.utils.date.getDisplayableHours
import com.briteren.barnard.utils.date.getDisplayableHoursBetween
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation
import java.util.regex.Pattern

/**
 * Status rules: a manual target is MISSING only in the user's own plan when it has no match. It is
 * OTHER_USER whenever the plan is not the user's. A catalog target is MISSING when no catalog
 * object has its id.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun convertStatusObjectItem(
    planTarget: StellinaPlanOperation.Target,
    storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>,
    userManualTargets: List<OrionManualTarget>,
    isUserPlan: Boolean,
    attemptsIsEmpty: Boolean,
    catalogObjects: List<CatalogObject>
           ): PlanMyNightStatusAbstractDataModel {

    // Manual targets are identified by a UUID v4 object id
    val uuidChecker = Pattern.compile("[0-9A-F]{8}-[0-9A-F]{4}-[4][0-9A-F]{3}-[89AB][0-9A-F]{3}-[0-9A-F]{12}\$")

    // If neither source gives a target, the object id is null and the UUID check below cannot
    // match, so the catalog branch handles it.
    val target =
        planTarget.target ?: storedCaptures.find { it.storeId == planTarget.storeId }?.target

    // The id is uppercased because the pattern only accepts the characters A-F in uppercase.
    // matches() requires the whole string to match, so the trailing $ adds nothing.
    if (uuidChecker.matcher(target?.objectId?.uppercase() ?: "").matches()) {

        val manualCustomTarget =
            userManualTargets.find { it.id.toString() == (target?.objectId ?: "") }

        // With isUserPlan false, the result is always OTHER_USER, whether or not the lookup found
        // a match.
        val status =
            if (manualCustomTarget == null && isUserPlan) TargetStatus.MISSING
            else {
                if (isUserPlan) TargetStatus.OK
                else TargetStatus.OTHER_USER
            }

        // The background is ALL when the target has no attempts and TOP otherwise. The mosaic flag
        // is true when either the plan or the stored capture has a mosaic. The resume flag is true
        // when there is a store id or the store state is RESUME or TO_BE_RESUMABLE. The last field
        // is the manual target's type name, or null when no match was found.
        return PlanMyNightStatusManualTargetDataModel(
            target?.objectId,
            target?.objectName,
            null,
            status,
            planTarget.startTime.getDisplayableHours(),
            planTarget.endTime.getDisplayableHours(),
            getDisplayableHoursBetween(
                planTarget.startTime,
                planTarget.endTime
                                      ),
            if (attemptsIsEmpty) PlanMyNightStatusBackgroundType.ALL
            else PlanMyNightStatusBackgroundType.TOP,
            planTarget.mosaic != null || storedCaptures.find { it.storeId == planTarget.storeId }?.mosaic != null,
            planTarget.storeId != null || planTarget.storeState == StellinaObservationOperation.StellinaCaptureStoreState.RESUME || planTarget.storeState == StellinaObservationOperation.StellinaCaptureStoreState.TO_BE_RESUMABLE,
            manualCustomTarget?.object_type?.name
        )
    } else {

        // The catalog lookup needs an exact id match, with no case folding.
        val catalogObject = catalogObjects.find { it.id == (target?.objectId ?: "") }

        // Both language titles fall back to the raw object id when there is no catalog entry, so
        // the row still shows a label. The last field repeats that object id.
        return PlanMyNightStatusObjectsDataModel(
            target?.objectId,
            catalogObject?.shortTitleEn ?: target?.objectId,
            catalogObject?.shortTitleFr ?: target?.objectId,
            null,
            (if (catalogObject == null) TargetStatus.MISSING else TargetStatus.OK),
            planTarget.startTime.getDisplayableHours(),
            planTarget.endTime.getDisplayableHours(),
            getDisplayableHoursBetween(
                planTarget.startTime,
                planTarget.endTime
                                      ),
            if (attemptsIsEmpty) PlanMyNightStatusBackgroundType.ALL
            else PlanMyNightStatusBackgroundType.TOP,
            planTarget.mosaic != null || storedCaptures.find { it.storeId == planTarget.storeId }?.mosaic != null,
            planTarget.storeId != null || planTarget.storeState == StellinaObservationOperation.StellinaCaptureStoreState.RESUME || planTarget.storeState == StellinaObservationOperation.StellinaCaptureStoreState.TO_BE_RESUMABLE,
            target?.objectId
        )
    }
}
