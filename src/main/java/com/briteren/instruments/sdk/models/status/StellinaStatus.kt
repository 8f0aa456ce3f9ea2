/*
 * Wraps an instrument's full status report, read from JSON through a generated Moshi adapter. At
 * construction it derives typed views of the running operations. `currentOperation` is cast
 * directly to a concrete operation class. The other running operations are looked up in
 * `otherCurrentOperations` by their type tag. Helper methods derive park state, the master device,
 * a display name, a parsed version and the storage space that holds user files.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.dependencies.DefaultIfMalformed
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaDark
import com.briteren.instruments.sdk.models.status.operations.StellinaDarkCalibrationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaDeleteFoldersOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOpenOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOperationMap
import com.briteren.instruments.sdk.models.status.operations.StellinaOperationType
import com.briteren.instruments.sdk.models.status.operations.StellinaParkOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlaylistOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaStorageAcquisitionOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

import io.github.g00fy2.versioncompare.Version

/**
 * When the JSON leaves out `model`, `filter` or `dark`, the Kotlin defaults apply. These are
 * Stellina, NONE and null.
 */
@DefaultIfMalformed
@JsonClass(generateAdapter = true)
data class StellinaStatus(
    val telescopeId: String,
    val challenge: String?,
    val model: InstrumentModel? = InstrumentModel.stellina,
    val version: String,
    val update: StellinaUpdateStatus?,
    private val logs: StellinaLogs?,
    val availableReports: Int?,
    private val apiVersion: String,
    val bootCount: Int,
    private val elapsedTime: Long,
    val timestamp: Long?,
    val shuttingDown: Boolean,
    private val boardInDebugMode: Boolean,
    private val initError: StellinaError?,
    private val boardInitError: StellinaError?,
    val boardError: StellinaError?,
    val previousBootError: StellinaError?,
    val masterDeviceId: String?,
    val connectedDevices: List<StellinaConnectedDevice>,
    val initialized: Boolean,
    private val autofocusTemperature: Double?,
    val autofocusPosition: Int?,
    val position: StellinaGeoPosition?,
    val observatoryId: String?,
    val currentOperation: StellinaOperation?,
    private val otherCurrentOperations: List<StellinaOperation>?,
    val previousOperations: StellinaOperationMap,
    val settings: StellinaSettings?,
    val network: StellinaNetwork?,
    val motors: StellinaMotors,
    val sensors: StellinaSensors?,
    val storage: StellinaStorage,
    val internalBattery: InternalBattery?,
    val filter: InstrumentFilter = InstrumentFilter.NONE,
    val captureStore: StellinaCaptureStore?,
    val dark: StellinaDark? = null
) {

    /**
     * These views are computed once, when the object is built. Each is null unless
     * `currentOperation` is an instance of that exact class.
     */
    val currentOpenOperation: StellinaOpenOperation? = currentOperation as? StellinaOpenOperation
    val currentParkOperation: StellinaParkOperation? = currentOperation as? StellinaParkOperation
    val currentAutoInitOperation: StellinaAutoInitOperation? = currentOperation as? StellinaAutoInitOperation
    /**
     * This takes the first entry in `otherCurrentOperations` whose type tag matches. It is null
     * when the list is null or no entry matches. The same lookup is repeated for each tag below.
     */
    val currentDarkCalibrationOperation: StellinaDarkCalibrationOperation? = otherCurrentOperations?.firstOrNull {
        it.type == StellinaOperationType.GENERATE_DARK
    } as StellinaDarkCalibrationOperation?
    val currentObservationOperation: StellinaObservationOperation? = currentOperation as? StellinaObservationOperation
    val currentPlaylistOperation: StellinaPlaylistOperation? = otherCurrentOperations?.firstOrNull {
        it.type == StellinaOperationType.PLAYLIST
    } as StellinaPlaylistOperation?
    val currentPlanOperation: StellinaPlanOperation? = otherCurrentOperations?.firstOrNull {
        it.type == StellinaOperationType.PLAN
    } as StellinaPlanOperation?
    val currentSunModeOperation: StellinaSunModeOperation? = otherCurrentOperations?.firstOrNull {
        it.type == StellinaOperationType.SUN_MODE
    } as StellinaSunModeOperation?
    val currentSunObservationOperation: StellinaObservationOperation? = otherCurrentOperations?.firstOrNull {
        it.type == StellinaOperationType.SUN_OBSERVATION
    } as StellinaObservationOperation?
    val currentStorageAcquisitionOperation: StellinaStorageAcquisitionOperation? =
        otherCurrentOperations?.firstOrNull {
            it.type == StellinaOperationType.STORAGE_ACQUISITION
        } as StellinaStorageAcquisitionOperation?
    val currentDeleteFoldersOperation: StellinaDeleteFoldersOperation? = otherCurrentOperations?.firstOrNull {
        it.type == StellinaOperationType.DELETE_FOLDERS
    } as StellinaDeleteFoldersOperation?

    fun hasAnyOperationRunning(): Boolean = currentOperation != null || otherCurrentOperations?.isEmpty() == false

    /**
     * The instrument counts as parked when the ALT axis is at its stop or is not calibrated. A
     * null `atStop` is not treated as at stop.
     */
    fun isParked(): Boolean = motors.ALT.atStop == true || !motors.ALT.calibrated
    /**
     * This is the exact negation of `isParked()`, so an uncalibrated ALT axis never reports the
     * arm as open.
     */
    fun isArmOpen(): Boolean = !isParked()

    /**
     * This returns the first connected device whose id equals `masterDeviceId`, or null when none
     * matches.
     */
    fun currentMaster(): StellinaConnectedDevice? = connectedDevices.firstOrNull { it.id == masterDeviceId }

    /*
    Falls back to the Wi-Fi name when the settings give no telescope name.
     */
    val telescopeName: String = settings?.telescopeName ?: wifiName()

    /**
     * Only non-Stellina models are shortened, and a null model also takes that branch. For
     * example, "abc-12345678" splits into two parts with an 8-character suffix, which gives
     * "abc-345678".
     */
    fun wifiName(): String {
        return if (model != InstrumentModel.stellina) {
            val nameSplit = telescopeId.split('-')
            // If the id has no dash, more than one dash, or a suffix of six characters or fewer,
            // the id is returned unchanged.
            if (nameSplit.size == 2 && nameSplit[1].length > 6) {
                "${nameSplit[0]}-${nameSplit[1].takeLast(6)}"
            } else {
                telescopeId
            }
        } else {
            telescopeId
        }
    }

    /**
     * The version string is parsed only on first access, so the cost of parsing, and any failure,
     * waits until then.
     */
    val versionNumber: Version by lazy { Version(version) }

    // Stellina keeps user files on USB, the Vespera models in the public space.
    val userStorageSpace: StellinaStorage.StellinaStorageSpace? = when (model) {
        // A model that is null or not listed here has no user storage space.
        InstrumentModel.stellina -> storage.usb
        InstrumentModel.vespera, InstrumentModel.vespera1ed, InstrumentModel.vespera2,
        InstrumentModel.vesperapro -> storage.`public`

        else -> null
    }
}
