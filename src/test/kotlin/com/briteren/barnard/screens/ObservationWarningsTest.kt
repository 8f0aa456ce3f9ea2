/*
 * Tests four pieces of the observation screen logic. They cover the warning list that
 * InstrumentUiWarningModule derives from battery and storage, and InstrumentCaptureModule posting
 * no capture for an image-less observation. They also cover the TIFF download flow for a body of
 * unknown length, and InputFilterMinMax on a numeric field. Statuses are parsed from one complete
 * JSON document, with the varying parts spliced in. After each status, StartRunner.idle() runs the
 * posted work before the view state is read.
 */
package com.briteren.barnard.screens

import android.text.SpannableStringBuilder
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briteren.barnard.screens.instrument.InstrumentCaptureModule
import com.briteren.barnard.screens.standAlone.observation.display.InstrumentUiWarningModule
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.ExportTiffViewState
import com.briteren.barnard.screens.standAlone.observation.display.ObservationWarnings
import com.briteren.barnard.screens.standAlone.observation.display.downloadToFileWithProgress
import com.briteren.barnard.utils.filters.InputFilterMinMax
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.testing.StartRunner
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ObservationWarningsTest {

    /**
     * Parses a full StellinaStatus with the SDK's Moshi adapter. The internalBattery object, the
     * data partition's available bytes and the currentOperation JSON are spliced in.
     * currentOperation defaults to the literal null, so it parses as null. If fromJson returns
     * null, !! throws and the test fails.
     */
    private fun status(battery: String, available: Long, operation: String = "null"): StellinaStatus =
        MoshiBuilderSdk.builder().build().adapter(StellinaStatus::class.java).fromJson(
            """{"telescopeId":"vespera-1","challenge":null,"model":"vespera","version":"2.40.0","update":null,"logs":null,
            "availableReports":0,"apiVersion":"2.0","bootCount":1,"elapsedTime":10,"timestamp":1,"shuttingDown":false,
            "boardInDebugMode":false,"initError":null,"boardInitError":null,"boardError":null,"previousBootError":null,
            "masterDeviceId":null,"connectedDevices":[],"initialized":true,"autofocusTemperature":null,"autofocusPosition":null,
            "position":null,"observatoryId":null,"currentOperation":$operation,"otherCurrentOperations":[],"previousOperations":{},
            "settings":null,"network":null,"motors":{"ALT":{"position":0},"AZ":{"position":0},"MAP":{"position":0}},
            "sensors":null,"storage":{"system":{"size":8,"available":5},"data":{"size":50000000,"available":$available},"usb":null,"public":null},
            "internalBattery":$battery,"filter":"NONE","captureStore":{"storedCaptures":[]}}"""
        )!!

    @Test
    fun lowBatteryAndFullStorageStayShownDuringTheObservation() {
        val module = InstrumentUiWarningModule()
        // Charge level 5, not charging, and 100 bytes free out of 50,000,000. Both LOW_BATTERY and
        // STORAGE_FULL are expected, in that order.
        module.onStatusReceived(null, status("""{"chargeLevel":5,"chargeStatus":"OFF","chargeAlert":"NONE"}""", 100))
        StartRunner.idle()
        assertEquals(listOf(ObservationWarnings.LOW_BATTERY, ObservationWarnings.STORAGE_FULL), module.warningViewState.value)
        // charging hides the low level; an alert shows whatever the level
        module.onStatusReceived(null, status("""{"chargeLevel":5,"chargeStatus":"CHARGING","chargeAlert":"TOO_HOT"}""", 40_000_000))
        StartRunner.idle()
        // 40,000,000 of 50,000,000 bytes free no longer counts as full, and CHARGING drops
        // LOW_BATTERY. Only the temperature alert is left.
        assertEquals(listOf(ObservationWarnings.BATTERY_TEMPERATURE), module.warningViewState.value)
    }

    @Test
    fun anObservationWhoseCaptureHasNoImageYetPostsNoCapture() {
        val module = InstrumentCaptureModule(null)
        // A running OBSERVATION whose capture has an empty images array, with a healthy battery
        // and free storage.
        module.onStatusReceived(null, status("""{"chargeLevel":80,"chargeStatus":"OFF","chargeAlert":"NONE"}""", 40_000_000,
            """{"id":"obs-1","type":"OBSERVATION","startTime":1,"stopped":false,"endTime":null,"error":null,
            "target":{"ra":5.59,"de":-5.39,"rot":0,"type":"CATALOG","objectId":"M42","objectName":"Orion"},"capture":{"id":"cap-1","images":[]}}"""))
        StartRunner.idle()
        // No capture is published for a capture with no images.
        assertNull(module.captureViewState.value)
    }

    @Test
    fun aTiffOfUnknownLengthIsDownloadedToTheEnd() = runBlocking {
        // A content length of -1 marks the length as unknown, and the content type is null.
        val body = Buffer().writeUtf8("tiff").asResponseBody(null, -1)
        // Called inside the flow builder, so every state it emits is collected in order by
        // toList().
        val states = flow { downloadToFileWithProgress(RuntimeEnvironment.getApplication(), 7, body) }.toList()
        // With no known length, a single Downloading state with progress 0 comes before the final
        // state.
        assertEquals(listOf(0), states.dropLast(1).map { (it as ExportTiffViewState.Downloading).progress })
        // The last state is DownloadEnded, and its file holds exactly the four bytes written into
        // the body.
        assertEquals("tiff", (states.last() as ExportTiffViewState.DownloadEnded).file.readText())
    }

    @Test
    fun numericFieldsRefuseEditsOutsideTheirRange() {
        // The InputFilter contract: filter returns null to accept the edit and an empty string to
        // reject it.
        val filter = InputFilterMinMax(0, 89)
        val field = SpannableStringBuilder("8")
        // "5" inserted after "8" at position 1 gives 85, which lies within 0..89, so it is
        // accepted.
        assertNull(filter.filter("5", 0, 1, field, 1, 1))
        // "9" typed before the "8" would make 98
        assertEquals("", filter.filter("9", 0, 1, field, 0, 0))
        // A non-digit is rejected even though the field would otherwise stay short.
        assertEquals("", filter.filter("x", 0, 1, field, 1, 1))
        // emptying the field is allowed
        assertNull(filter.filter("", 0, 0, field, 0, 1))
    }
}
