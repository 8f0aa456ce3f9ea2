/*
 * Assembles the Moshi configuration for SDK JSON. Operation objects are decoded by their "type"
 * label, then come the custom adapters, a reflection-based fallback for Kotlin classes, and a
 * dedicated adapter for InstrumentFilter that is given NONE.
 */
package com.briteren.instruments.sdk.dependencies

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaDarkCalibrationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaDeleteFoldersOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOpenOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaParkOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlaylistOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaStorageAcquisitionOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import com.briteren.instruments.utils.SafeEnumJsonAdapter
import com.briteren.instruments.utils.StellinaObservationTargetAdapter

class MoshiBuilderSdk {

    companion object {
        /**
         * Each call returns a new, unbuilt builder, so callers can add more adapters before
         * calling build. Moshi consults factories in the order they were added, so the adapters
         * registered before KotlinJsonAdapterFactory win over its reflection-based handling for
         * the types they cover.
         */
        fun builder(): Moshi.Builder {
            // No default subtype is set, so decoding fails with an exception when the "type" label
            // is not registered here. OBSERVATION and SUN_OBSERVATION both decode to
            // StellinaObservationOperation. When writing, the label is taken from the first
            // registration of that class, which is OBSERVATION.
            return Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(StellinaOperation::class.java, "type")
                        .withSubtype(StellinaOpenOperation::class.java, "OPEN")
                        .withSubtype(StellinaParkOperation::class.java, "PARK")
                        .withSubtype(StellinaAutoInitOperation::class.java, "AUTO_INIT")
                        .withSubtype(StellinaObservationOperation::class.java, "OBSERVATION")
                        .withSubtype(StellinaPlaylistOperation::class.java, "PLAYLIST")
                        .withSubtype(StellinaPlanOperation::class.java, "PLAN")
                        .withSubtype(StellinaSunModeOperation::class.java, "SUN_MODE")
                        .withSubtype(StellinaObservationOperation::class.java, "SUN_OBSERVATION")
                        .withSubtype(
                            StellinaStorageAcquisitionOperation::class.java,
                            "STORAGE_ACQUISITION"
                        )
                        .withSubtype(StellinaDeleteFoldersOperation::class.java, "DELETE_FOLDERS")
                        .withSubtype(StellinaDarkCalibrationOperation::class.java, "GENERATE_DARK")
                )
                .add(StellinaObservationTargetAdapter())
                .add(DefaultIfMalformedFactory())
                .add(ChargeStatusJsonAdapter())
                .add(KotlinJsonAdapterFactory())
                .add(
                    InstrumentFilter::class.java,
                    object : SafeEnumJsonAdapter<InstrumentFilter>(
                        InstrumentFilter::class.java,
                        InstrumentFilter.NONE
                    ) {
                        // The flag is written to a property of the NONE constant itself. Enum
                        // constants are single instances, so every reader of NONE sees the same
                        // flag.
                        override fun flagError(value: Boolean) {
                            InstrumentFilter.NONE.flagError = value
                        }
                    })
        }
    }
}
