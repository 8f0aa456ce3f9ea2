/*
 * Groups the status payload's operations by kind, one nullable slot each, so an absent or null
 * JSON key leaves that kind null.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass

/**
 * Open, park and deleteFolders are private, so outside code reaches only the other seven
 * operations.
 */
@JsonClass(generateAdapter = true)
data class StellinaOperationMap(
    private val open: StellinaOpenOperation?,
    private val park: StellinaParkOperation?,

    val autoInit: StellinaAutoInitOperation?,
    val observation: StellinaObservationOperation?,
    val generateDark: StellinaDarkCalibrationOperation?,
    val storageAcquisition: StellinaStorageAcquisitionOperation?,
    val playlist: StellinaPlaylistOperation?,
    val plan: StellinaPlanOperation?,
    val sunMode: StellinaSunModeOperation?,

    private val deleteFolders: StellinaDeleteFoldersOperation?
)
