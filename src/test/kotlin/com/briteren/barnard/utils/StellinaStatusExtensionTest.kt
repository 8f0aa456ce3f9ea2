/*
 * Checks getStartObservationDisabledReason and getCurrentStep against InstrumentStandIn as control
 * and observation state change. One test walks a fixed sequence: wait for master control, release
 * it, take it back, then start an observation. At each stage it reads the reason from the
 * Instrument snapshot that waitFor returns. Each step waits for the matching state before
 * asserting, so the order of the calls is the order of the checks.
 */
package com.briteren.barnard.utils

import android.app.Application
import com.briteren.barnard.R
import com.briteren.barnard.utils.StellinaStatusExtension.OperationDisabledReason
import com.briteren.barnard.utils.StellinaStatusExtension.getStartObservationDisabledReason
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.ObservationTargetType
import com.briteren.testing.InstrumentStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Why the instrument refuses an operation, and the step it shows, as the stand-in instrument moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StellinaStatusExtensionTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own InstrumentStandIn,
     * which close() shuts down.
     */
    private val standIn = InstrumentStandIn()
    private val repository = standIn.repository

    @After
    fun close() = standIn.close()

    @Test
    fun theReasonFollowsControlAndTheRunningObservation() = runBlocking {
        val master = standIn.waitFor("master") { it.connection.connectedAsMaster && it.status.initialized }
        // A connection that is master and initialized yields no reason, so starting is allowed.
        assertNull(master.getStartObservationDisabledReason())

        repository.releaseControl()
        val released = standIn.waitFor("released") { !it.connection.connectedAsMaster }
        assertEquals(OperationDisabledReason.notInControl, released.getStartObservationDisabledReason())

        repository.takeControl()
        standIn.waitFor("master again") { it.connection.connectedAsMaster }
        repository.startObservation(
            StartObservationBody.Builder().objectId("M31").objectName("Andromeda")
                .objectCoordinates(StellinaSkyPosition(10.68, 41.27, 0.0)).observationType(ObservationTargetType.CATALOG)
        )
        // Waits only until the operation lists some step, so the observation may be at any early
        // step when it is read.
        val observing = standIn.waitFor("step") { it.status.currentObservationOperation?.steps?.isNotEmpty() == true }
        assertEquals(OperationDisabledReason.observing, observing.getStartObservationDisabledReason())
        val step = StellinaStatusExtension.getCurrentStep(observing.status.currentObservationOperation)!!
        // Any of these early steps passes, because how far the observation has progressed when
        // waitFor returns depends on timing.
        assertEquals(true, step.step in setOf(R.string.observation_steps_pointTarget, R.string.observation_steps_astrometry,
            R.string.observation_steps_pointOffset, R.string.observation_steps_autoFocus, R.string.observation_steps_captureStarting))
    }
}
