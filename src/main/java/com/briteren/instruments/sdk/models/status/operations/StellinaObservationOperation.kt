/*
 * Describes one observation as the status reports it, with nested types for its target, pointing
 * and stacking parameters, steps and capture storage. The top-level class fills the common
 * operation fields (id, type, times, stop flag, error). It adds the target, the current capture
 * with earlier ones, the live camera settings, the storage state, and an optional mosaic and
 * filter. Steps form a tree, since each step may carry its own sub-steps. Most fields default to
 * null or empty, so a partial status still decodes.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.body.mosaic.MosaicBody
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition

/**
 * An observation (type OBSERVATION) or a sun observation (type SUN_OBSERVATION): pointing steps,
 * then the capture of images, stacked when asked.
 */
@JsonClass(generateAdapter = true)
data class StellinaObservationOperation(
    override val id: String,
    override val type: StellinaOperationType = StellinaOperationType.OBSERVATION,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,
    val userId: Int? = null,
    val deviceId: String? = null,
    val appVersion: String? = null,
    val target: StellinaObservationTarget,
    val observationType: StellinaObservationType? = null,
    val position: StellinaSkyPosition? = null,
    val astrometry: StellinaSkyPosition? = null,
    val steps: List<Step> = emptyList(),
    val capture: StellinaCapture? = null,
    val previousCaptures: List<StellinaCapture>? = null,
    val currentParams: CurrentParams? = null,
    val store: StellingCaptureStore? = null,
    val mosaic: MosaicBody? = null,
    val filter: InstrumentFilter? = null,
    val stackingCount: Int? = null,
) : StellinaOperation {

    /**
     * A target typed by the user (MANUAL) is not one of the catalog.
     */
    val isManualTarget: Boolean
        get() = target.targetType == ObservationTargetType.MANUAL

    /**
     * Where the observation points: sky coordinates, a catalog id and name, a type string, and the
     * origin in targetType. Every field is nullable.
     */
    data class StellinaObservationTarget(
        val coords: StellinaSkyPosition?,
        val objectId: String?,
        val objectName: String?,
        val type: String?,
        val targetType: ObservationTargetType?,
    )

    /**
     * Parameters for a pointing: the algorithm, the bright-zone offset, the camera settings, and
     * optional stacking and HDR background tuning.
     */
    @JsonClass(generateAdapter = true)
    data class StellinaObservationParams(
        val algo: StellinaPointingAlgorithm,
        val offset: StellinaBrightZoneOffset?,
        val cameraParams: StellinaCapture.StellinaCameraParams?,
        val stackingParams: StellinaStackingParams? = null,
        val hdrBackgroundParams: StellinaHdrBackgroundParams? = null,
    )

    /**
     * Stacking tuning: a histogram stretch with low, medium and high levels, and background
     * handling with its polynomial order, each part with an on/off flag.
     */
    @JsonClass(generateAdapter = true)
    data class StellinaStackingParams(
        val histogramEnabled: Boolean,
        val histogramLow: Double,
        val histogramMedium: Double,
        val histogramHigh: Double,
        val backgroundEnabled: Boolean,
        val backgroundPolyorder: Double,
    )

    /**
     * Tuning values for the HDR background processing, passed as numbers.
     */
    @JsonClass(generateAdapter = true)
    data class StellinaHdrBackgroundParams(
        val curve: Int,
        val saturation: Double,
        val polynomialOrder: Int,
        val whiteMeanNoiseRatio: Double,
        val ratioParam: Double,
        val ratioParamLocal: Double,
    )

    /**
     * Live capture settings. MAP is the focus motor position, as in the motors status, and
     * exposureMode tells whether gain and exposure are set automatically or by hand.
     */
    @JsonClass(generateAdapter = true)
    data class CurrentParams(
        val gain: Int? = null,
        val exposureMicroSec: Int? = null,
        val MAP: Int? = null,
        val exposureMode: ExposureMode? = null,
    ) {
        enum class ExposureMode {
            AUTO,
            MANUAL
        }
    }

    /**
     * One step of the observation; a step may hold sub-steps (a deep-sky pointing holds its go-to).
     */
    @JsonClass(generateAdapter = true)
    data class Step(
        val type: StellinaObservationStepType?,
        val progress: Float? = null,
        val autofocusType: StellinaObservationAutofocusStepType? = null,
        val steps: List<Step>? = null,
    )

    /**
     * Progress of storing the capture for a later resume: its resumability state, the store id,
     * and the current save or TIFF export step.
     */
    @JsonClass(generateAdapter = true)
    data class StellingCaptureStore(
        val state: StellinaCaptureStoreState,
        val storeId: String? = null,
        val step: Step? = null,
    ) {
        enum class Step {
            SAVE_CGS,
            EXPORT_TIFF
        }
    }

    /**
     * isManualTarget checks MANUAL only, so CATALOG, DEBUG_UI and a null targetType all count as
     * not manual.
     */
    enum class ObservationTargetType {
        CATALOG,
        MANUAL,
        DEBUG_UI
    }

    /**
     * How the instrument finds the target: deep-sky pointing, bright-zone pointing, deep-sky then
     * bright zone, or its own choice.
     */
    enum class StellinaPointingAlgorithm {
        AUTO,
        DEEP_SKY,
        DEEP_SKY_THEN_BRIGHT_ZONE,
        BRIGHT_ZONE
    }

    enum class StellinaBrightZoneOffset {
        AUTO,
        NEAR
    }

    /**
     * Kind of observation: a standard one, a sun one, or one run by a plan or a playlist.
     */
    enum class StellinaObservationType {
        STANDARD,
        SUN,
        PLAN,
        PLAYLIST
    }

    enum class StellinaCaptureStoreState {
        TO_BE_RESUMABLE,
        NON_RESUMABLE,
        RESUME
    }

    /**
     * Kinds of observation steps; in a Step, autofocusType further qualifies an AUTOFOCUS step.
     */
    enum class StellinaObservationStepType {
        GO_TARGET,
        POINT_DEEP_SKY,
        POINT_BRIGHT_ZONE,
        AUTOFOCUS,
        CAPTURE
    }

    enum class StellinaObservationAutofocusStepType {
        LIVE,
        MANUAL_CONTINUE
    }

    /**
     * The names are the same lower-case strings as the lib ids of SolarSystemObjects, without sun.
     */
    enum class StellinaSolarObservationTarget {
        moon,
        mercury,
        venus,
        mars,
        jupiter,
        saturn,
        uranus,
        neptune
    }
}
