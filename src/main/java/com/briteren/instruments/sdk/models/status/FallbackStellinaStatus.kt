/*
 * Holds a status payload in a reduced shape and converts it into a full StellinaStatus. Moshi
 * reads only the fields declared here. asStellinaStatus then copies each one across by name and
 * fills the remaining StellinaStatus parameters with null or an empty operation map. A missing
 * model falls back to stellina, and a missing filter falls back to InstrumentFilter.NONE.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.dependencies.DefaultIfMalformed
import com.briteren.instruments.sdk.models.status.operations.StellinaOperationMap

/**
 * Moshi uses a default only when the key is absent from the JSON. An explicit null for model still
 * gives null because that type is nullable, while an explicit null for the non-null filter fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
@DefaultIfMalformed
data class FallbackStellinaStatus(
    val telescopeId: String,
    val challenge: String?,
    val model: InstrumentModel? = InstrumentModel.stellina,
    val version: String,
    val update: StellinaUpdateStatus?,
    val logs: StellinaLogs?,
    val availableReports: Int?,
    val apiVersion: String,
    val bootCount: Int,
    val elapsedTime: Long,
    val timestamp: Long?,
    val shuttingDown: Boolean,
    val boardInDebugMode: Boolean,
    val initError: StellinaError?,
    val boardInitError: StellinaError?,
    val boardError: StellinaError?,
    val previousBootError: StellinaError?,
    val masterDeviceId: String?,
    val connectedDevices: List<StellinaConnectedDevice>,
    val initialized: Boolean,
    val autofocusTemperature: Double?,
    val autofocusPosition: Int?,
    val position: StellinaGeoPosition?,
    val observatoryId: String?,
    val settings: StellinaSettings?,
    val network: StellinaNetwork?,
    val motors: StellinaMotors,
    val sensors: StellinaSensors?,
    val storage: StellinaStorage,
    val internalBattery: InternalBattery?,
    val filter: InstrumentFilter = InstrumentFilter.NONE,
) {
    /**
     * Copies every field by name. The two positional nulls after observatoryId and the last one
     * after filter fill StellinaStatus parameters that this class does not carry.
     * previousOperations gets a StellinaOperationMap whose ten entries are all null, rather than
     * null itself, so consumers always receive a map that simply records no operations.
     */
    fun asStellinaStatus() = StellinaStatus(
        telescopeId = telescopeId,
        challenge = challenge,
        model = model,
        version = version,
        update = update,
        logs = logs,
        availableReports = availableReports,
        apiVersion = apiVersion,
        bootCount = bootCount,
        elapsedTime = elapsedTime,
        timestamp = timestamp,
        shuttingDown = shuttingDown,
        boardInDebugMode = boardInDebugMode,
        initError = initError,
        boardInitError = boardInitError,
        boardError = boardError,
        previousBootError = previousBootError,
        masterDeviceId = masterDeviceId,
        connectedDevices = connectedDevices,
        initialized = initialized,
        autofocusTemperature = autofocusTemperature,
        autofocusPosition = autofocusPosition,
        position = position,
        observatoryId = observatoryId,
        null,
        null,
        previousOperations = StellinaOperationMap(
            open = null,
            park = null,
            autoInit = null,
            observation = null,
            generateDark = null,
            storageAcquisition = null,
            playlist = null,
            plan = null,
            sunMode = null,
            deleteFolders = null
        ),
        settings = settings,
        network = network,
        motors = motors,
        sensors = sensors,
        storage = storage,
        internalBattery = internalBattery,
        filter = filter,
        null,
    )
}
