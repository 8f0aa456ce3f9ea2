/*
 * Drives the instrument SDK repository against InstrumentStandIn through control, observation,
 * error and timeout cases. A new InstrumentStandIn is created before each test and closed after
 * it, and repository reads from that instance. Tests send commands through the repository, then
 * block in waitFor until an Instrument snapshot meets a condition, so each assertion runs on the
 * state the command produced. The last test fetches the status JSON directly, alters it and
 * decodes it with both status adapters.
 */
package com.briteren.instruments.sdk

import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.errors.SilenceSdkException
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.FallbackStellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.ObservationTargetType
import com.briteren.testing.InstrumentStandIn
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK joined as InstrumentModule joins it, against the instrument stand-in (stubs/instrument).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstrumentSdkTest {
    /**
     * Uses the SDK's own Moshi configuration to decode the raw status JSON by hand.
     */
    private val moshi = MoshiBuilderSdk.builder().build()
    private val plain = OkHttpClient()
    private lateinit var standIn: InstrumentStandIn
    /**
     * This is a getter rather than a stored value. standIn is lateinit and is only set in
     * connect(), so reading it during construction would throw.
     */
    private val repository get() = standIn.repository

    @Before
    fun connect() {
        standIn = InstrumentStandIn()
    }

    @After
    fun disconnect() = standIn.close()

    private fun waitFor(what: String, check: (Instrument) -> Boolean) = standIn.waitFor(what, check)

    @Test
    fun connectsTakesControlAndRunsAnObservation() = runBlocking {
        // the only device connected takes control by itself
        val instrument = waitFor("master") { it.connection.connectedAsMaster }
        assertEquals("vespera-5a1d00", instrument.telescopeId)
        repository.releaseControl()
        // Waits until the status itself reports no master device, as well as the local connection,
        // so that takeControl starts from a released state.
        waitFor("released") { it.status.masterDeviceId == null && !it.connection.connectedAsMaster }
        repository.takeControl()
        waitFor("master again") { it.canStartObservation() }

        repository.startObservation(
            StartObservationBody.Builder().objectId("M31").objectName("Andromeda")
                .objectCoordinates(StellinaSkyPosition(10.68, 41.27, 0.0)).observationType(ObservationTargetType.CATALOG)
        )
        // At least one captured image shows the observation is running before it is stopped.
        val observing = waitFor("images") { (it.status.currentObservationOperation?.capture?.images?.size ?: 0) > 0 }
        val observation = observing.status.currentObservationOperation!!
        assertEquals("M31", observation.target.objectId)
        assertTrue(observing.canStopObservation())

        repository.stopObservation()
        val stopped = waitFor("stopped") { it.status.currentOperation == null }
        // After stopping, the observation moves to previousOperations with the same id and its
        // stopped flag set.
        assertEquals(observation.id, stopped.status.previousOperations.observation?.id)
        assertTrue(stopped.status.previousOperations.observation!!.stopped)
    }

    @Test
    fun instrumentErrorBodyBecomesStellinaError() = runBlocking {
        waitFor("master") { it.connection.connectedAsMaster }
        repository.releaseControl()
        waitFor("released") { it.status.masterDeviceId == null }
        try {
            // Without control, the instrument refuses the command, and its refusal body surfaces
            // as a StellinaError whose name carries the error code.
            repository.stopObservation()
            fail("a command from a device that is not master must be refused")
        } catch (e: StellinaError) {
            assertEquals("APP_NOT_MASTER", e.name)
        }
    }

    @Test
    fun silentInstrumentBecomesSilenceSdkException() = runBlocking {
        waitFor("connected") { it.connection.connected }
        // Asks InstrumentStandIn to stay silent for 4000 ms. The test passes only if getStatus
        // gives up sooner and throws SilenceSdkException, which the empty catch accepts.
        standIn.post("silence", """{"ms":4000}""")
        try {
            repository.getStatus()
            fail("an unanswered request must time out")
        } catch (e: SilenceSdkException) {
        }
    }

    @Test
    fun statusWithAnUnknownOperationFallsBackWithoutOperations() {
        val json = plain.newCall(Request.Builder().url("http://127.0.0.1:18082/v1/app/status").build()).execute()
            .use { JSONObject(it.body!!.string()).getJSONObject("result") }
        // Replaces currentOperation with a type the SDK does not know.
        json.put("currentOperation", JSONObject("""{"type":"SELF_DESTRUCT","id":"x"}"""))
        // The strict adapter yields null for this JSON instead of throwing. FallbackStellinaStatus
        // keeps the other fields, such as telescopeId and network, and drops the operation.
        assertNull(moshi.adapter(StellinaStatus::class.java).fromJson(json.toString()))
        val fallback = moshi.adapter(FallbackStellinaStatus::class.java).fromJson(json.toString())!!.asStellinaStatus()
        assertEquals("vespera-5a1d00", fallback.telescopeId)
        assertNull(fallback.currentOperation)
        assertNotNull(fallback.network)
    }
}
