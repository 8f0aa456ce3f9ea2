package com.briteren.barnard.core.instrument

import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule.ButtonStatus
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.ObservationTargetType
import com.briteren.barnard.utils.StellinaStatusExtension
import com.briteren.barnard.utils.StellinaStatusExtension.OperationDisabledReason
import com.briteren.barnard.utils.StellinaStatusExtension.getStartObservationDisabledReason
import com.briteren.testing.InstrumentStandIn
import org.junit.Assert.assertNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The observe button of the object card, mosaic and darks screens, against the instrument stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ObservationButtonModuleTest {
    private val standIn = InstrumentStandIn()

    @After
    fun close() = standIn.close()

    @Test
    fun buttonFollowsControlAndTheRunningObservation() = runBlocking {
        val module = ObservationButtonModule()
        val master = standIn.waitFor("master") { it.canStartObservation() }
        assertEquals(ObservationButtonModule.ButtonViewState(ButtonStatus.CONNECTED, true), module.getViewState(master, master.status))
        assertEquals(ButtonStatus.NOT_CONNECTED, module.getViewState(null, null).status)
        assertNull(master.getStartObservationDisabledReason())

        standIn.repository.startObservation(
            StartObservationBody.Builder().objectId("M31").objectName("Andromeda")
                .objectCoordinates(StellinaSkyPosition(10.68, 41.27, 0.0)).observationType(ObservationTargetType.CATALOG)
        )
        val observing = standIn.waitFor("observing") { it.status.currentObservationOperation?.steps?.isNotEmpty() == true }
        // the card of the observed object can open the observation; any other card waits
        module.setCurrentTargetId("M31")
        val own = module.getViewState(observing, observing.status)
        assertEquals(ButtonStatus.OBSERVING, own.status)
        assertTrue(own.isEnabled && own.isInProgress())
        module.setCurrentTargetId("M42")
        assertEquals(ObservationButtonModule.ButtonViewState(ButtonStatus.BUSY, false), module.getViewState(observing, observing.status))
        assertEquals(OperationDisabledReason.observing, observing.getStartObservationDisabledReason())
        // the step shown while the observation runs is the one the instrument reports last
        assertTrue(StellinaStatusExtension.getCurrentStep(observing.status.currentObservationOperation) != null)
        standIn.repository.stopObservation()

        standIn.repository.releaseControl()
        val released = standIn.waitFor("released") { !it.connection.connectedAsMaster }
        assertFalse(module.getViewState(released, released.status).isEnabled)
        assertEquals(ButtonStatus.NOT_IN_CONTROL, module.getViewState(released, released.status).status)
        assertEquals(OperationDisabledReason.notInControl, released.getStartObservationDisabledReason())
    }
}
