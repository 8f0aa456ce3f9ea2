/*
 * Describes a running plan as the status reports it. The plan is a list of targets, each with a
 * time window, a list of observation attempts and optional store and mosaic data, plus the plan's
 * state and the index of the current target. The state enum looks up its display label in the
 * string resources at runtime, so adding a state needs a matching resource or the raw name is
 * shown. Missing lists default to empty and the other optional fields to null.
 */
package com.briteren.instruments.sdk.models.status.operations

import android.content.Context
import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.body.mosaic.MosaicBody
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.StellinaError

/**
 * A planned night: targets observed each in its time window, with retries recorded as attempts.
 */
@JsonClass(generateAdapter = true)
data class StellinaPlanOperation(
    override val id: String,
    override val type: StellinaOperationType = StellinaOperationType.PLAN,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,
    val userId: Int? = null,
    val deviceId: String? = null,
    val appVersion: String? = null,
    val planId: String? = null,
    val planVersion: String? = null,
    val planName: String? = null,
    val state: StellinaPlanOperationState? = null,
    val currentTargetIndex: Int? = null,
    val targets: List<Target> = emptyList(),
) : StellinaOperation {

    /**
     * The plan's phase. Each constant name is also the suffix of its label resource.
     */
    enum class StellinaPlanOperationState {
        WAITING_UNTIL_START,
        OBSERVATION,
        FINISHED,
        WAITING_FOR_RETRY,
        WAITING_FOR_OBSERVATION_START,
        AUTO_INIT;

        /**
         * Label of the state from the string resources named "plan_state_<STATE>", or the state's
         * name when there is none.
         */
        fun getString(context: Context): String {
            // The resource is looked up by name at runtime; getIdentifier returns 0 when none
            // exists. For example, FINISHED looks up plan_state_FINISHED.
            val id = context.resources.getIdentifier("plan_state_$name", "string", context.packageName)
            // Falls back to the raw constant name, for example WAITING_FOR_RETRY, when no resource
            // matches.
            return if (id != 0) context.getString(id) else name
        }
    }

    /**
     * One target of the plan with its startTime to endTime window; attempts lists the tries made
     * at it.
     */
    @JsonClass(generateAdapter = true)
    data class Target(
        val startTime: Long,
        val endTime: Long,
        val objectId: String? = null,
        val objectName: String? = null,
        val attempts: List<Attempt> = emptyList(),
        // the target as the instrument observes it, or the stored capture it resumes
        val target: StellinaObservationOperation.StellinaObservationTarget? = null,
        val storeId: String? = null,
        val storeState: StellinaObservationOperation.StellinaCaptureStoreState? = null,
        val mosaic: MosaicBody? = null,
    ) {
        /**
         * One try at the target: the observation it ran, its times, any error, and the latest
         * image and stacking counts recorded for it.
         */
        @JsonClass(generateAdapter = true)
        data class Attempt(
            val observationId: String? = null,
            val startTime: Long,
            val endTime: Long? = null,
            val error: StellinaError? = null,
            val lastImage: StellinaCapture.StellinaCaptureImage? = null,
            val stackingCount: Int? = null,
            val totalStackingCount: Int? = null,
        )
    }

    /**
     * A box of four doubles: x and y with width and height.
     */
    @JsonClass(generateAdapter = true)
    data class Rectangle(
        val x: Double,
        val y: Double,
        val width: Double,
        val height: Double,
    )
}
