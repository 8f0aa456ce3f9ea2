/*
 * Assembles the request body that starts an observation, either by setting its nullable properties
 * directly or through the nested Builder. The Builder owns one StartObservationBody created up
 * front, and each setter copies values from status-side models into flat or nested fields, then
 * returns the Builder for chaining. Later calls overwrite earlier ones field by field. build hands
 * back that same mutable instance rather than a copy, so calls made on the Builder afterwards
 * still change the returned body. Any property never set stays null.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.briteren.instruments.sdk.models.body.mosaic.MosaicBody
import com.briteren.instruments.sdk.models.status.StellinaCapture.StellinaCameraParams
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.ObservationTargetType
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaBrightZoneOffset
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaCaptureStoreState.NON_RESUMABLE
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaCaptureStoreState.TO_BE_RESUMABLE
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaHdrBackgroundParams
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationType
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaPointingAlgorithm
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaStackingParams
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellingCaptureStore

/**
 * Moshi code generation produces the adapter, and property names become the JSON keys except
 * mosaicBody, which is written as "mosaic". Every parameter has a null default so the Builder can
 * create an empty instance.
 */
@JsonClass(generateAdapter = true)
data class StartObservationBody (
    var objectId: String? = null,
    var objectName: String? = null,
    var ra: Double? = null,
    var de: Double? = null,
    var rot: Double? = null,
    var gain: Int? = null,
    var exposureMicroSec: Int? = null,
    var doStacking: Boolean? = null,
    var histogramEnabled: Boolean? = null,
    var histogramLow: Double? = null,
    var histogramMedium: Double? = null,
    var histogramHigh: Double? = null,
    var backgroundEnabled: Boolean? = null,
    var backgroundPolyorder: Double? = null,
    var observationType: StellinaObservationType? = null,
    var algorithm: StellinaPointingAlgorithm? = null,
    var brightZoneOffset: StellinaBrightZoneOffset? = null,
    var store: StellingCaptureStore? = null,
    @Json(name = "mosaic") var mosaicBody: MosaicBody? = null,
    @Json(name = "targetType") var targetType: ObservationTargetType? = null,
    var hdrBackground: HdrBackgroundBody? = null,
    var objectType: String? = null,
) {
    class Builder {
        /**
         * The single instance that every setter mutates and build returns.
         */
        private val body = StartObservationBody()

        /**
         * Serializes the current state to JSON with a freshly built Moshi that uses the
         * reflection-based Kotlin adapter factory, so it can be called at any point, before or
         * after build.
         */
        fun printIt(): String {
            val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            return moshi.adapter(StartObservationBody::class.java).toJson(body)
        }

        fun objectId(objectId: String?): Builder {
            body.objectId = objectId
            return this
        }

        fun objectName(objectName: String?): Builder {
            body.objectName = objectName
            return this
        }

        fun setType(type: String?): Builder {
            body.objectType = type
            return this
        }

        /**
         * A null position clears ra, de and rot together instead of leaving earlier values in
         * place.
         */
        fun objectCoordinates(coords: StellinaSkyPosition?): Builder {
            body.de = coords?.de
            body.ra = coords?.ra
            body.rot = coords?.rot
            return this
        }

        fun cameraParams(cameraParams: StellinaCameraParams?): Builder {
            body.gain = cameraParams?.gain
            body.exposureMicroSec = cameraParams?.exposureMicroSec
            return this
        }

        fun stackingParams(stackingParams: StellinaStackingParams?): Builder {
            // Null only turns stacking off; histogram and background fields set by an earlier call
            // are left as they were.
            if (stackingParams == null) {
                body.doStacking = false
                return this
            }

            body.doStacking = true
            body.histogramEnabled = stackingParams.histogramEnabled
            body.histogramLow = stackingParams.histogramLow
            body.histogramMedium = stackingParams.histogramMedium
            body.histogramHigh = stackingParams.histogramHigh
            body.backgroundEnabled = stackingParams.backgroundEnabled
            body.backgroundPolyorder = stackingParams.backgroundPolyorder
            return this
        }

        /**
         * Same effect as stackingParams(null): the histogram and background fields keep any
         * earlier values.
         */
        fun noStacking(): Builder {
            body.doStacking = false
            return this
        }

        fun observationType(type: ObservationTargetType?): Builder {
            // The observation type is always STANDARD here; only the target type follows the
            // argument, which may be null.
            body.observationType = StellinaObservationType.STANDARD
            body.targetType = type
            return this
        }

        fun algorithm(
            algorithm: StellinaPointingAlgorithm,
            brightZoneOffset: StellinaBrightZoneOffset? = StellinaBrightZoneOffset.NEAR,
        ): Builder {
            body.algorithm = algorithm
            // The offset is written only for the two deep-sky algorithms. For example, DEEP_SKY
            // with no second argument stores NEAR, DEEP_SKY with an explicit null clears it, and
            // any other algorithm leaves whatever offset was already set.
            if (algorithm == StellinaPointingAlgorithm.DEEP_SKY || algorithm == StellinaPointingAlgorithm.DEEP_SKY_THEN_BRIGHT_ZONE) body.brightZoneOffset =
                brightZoneOffset

            return this
        }

        fun setMosaic(scopeWidthDegree: Float, scopeHeightDegree: Float): Builder {
            body.mosaicBody = MosaicBody(scopeWidthDegree, scopeHeightDegree)
            return this
        }

        /**
         * true requests a TO_BE_RESUMABLE capture store and false a NON_RESUMABLE one, so the
         * store is always non-null after this call.
         */
        fun resumable(resumable: Boolean): Builder {
            body.store = if (resumable) StellingCaptureStore(TO_BE_RESUMABLE) else StellingCaptureStore(
                NON_RESUMABLE
            )
            return this
        }

        fun hdrBackgroundParams(hdrBackgroundParams: StellinaHdrBackgroundParams): Builder {
            // Copies the six HDR settings by position, so their order must match the
            // HdrBackgroundBody constructor.
            body.hdrBackground = HdrBackgroundBody(
                hdrBackgroundParams.curve,
                hdrBackgroundParams.saturation,
                hdrBackgroundParams.polynomialOrder,
                hdrBackgroundParams.whiteMeanNoiseRatio,
                hdrBackgroundParams.ratioParam,
                hdrBackgroundParams.ratioParamLocal
            )
            return this
        }

        fun build(): StartObservationBody {
            return body
        }
    }
}
