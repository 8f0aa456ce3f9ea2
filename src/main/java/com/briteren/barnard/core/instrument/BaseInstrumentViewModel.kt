/*
 * Routes instrument connection and status events to two sets of modules: a fixed list of warning
 * modules owned here, and an overridable `modules` list supplied by subclasses. On creation a
 * coroutine registers a listener with the connector, records the repository's current instrument,
 * and replays the connector's previous status followed by the repository's status. Listener
 * callbacks go to the open handlers, which forward them to modules implementing ConnexionEvent or
 * StatusEvent. Statuses reach modules only when their telescope id matches the repository's
 * current instrument. onCleared unregisters the same listener.
 */
package com.briteren.barnard.core.instrument

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.instrument.modules.AppVersionWarningModule
import com.briteren.barnard.core.instrument.modules.BatteryWarningModule
import com.briteren.barnard.core.instrument.modules.BoardWarningModule
import com.briteren.barnard.core.instrument.modules.SolarFilterRemovalWarningModule
import com.briteren.barnard.core.instrument.modules.StorageWarningModule
import com.briteren.barnard.core.instrument.modules.UnknowFilterModule
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.UpdateRepository
import com.briteren.core.LogType
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.models.InstrumentConnectorListener
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.repository.InstrumentRepository

import io.github.g00fy2.versioncompare.Version

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Base class responsible for triggering and coordinating the warning modules and the [SdkEvent] modules
 */
abstract class BaseInstrumentViewModel(dispatcher: CoroutineDispatcher = Dispatchers.Main) : BaseViewModel(dispatcher) {

    @Inject lateinit var instrumentRepository: InstrumentRepository
    @Inject lateinit var updateVersionRepository: UpdateRepository
    @Inject lateinit var instrumentConnector: InstrumentConnector
    var currentInstrument: Instrument? = null
        private set

    /**
     * Subclasses override this to add their own modules. Modules that implement neither
     * ConnexionEvent nor StatusEvent are skipped by the `when` checks and receive nothing.
     */
    open val modules : List<SdkEvent> = emptyList()
    val batteryWarningModule = BatteryWarningModule()
    val storageWarningModule = StorageWarningModule()
    val solarFilterWarningModule = SolarFilterRemovalWarningModule()
    val appVersionWarningModule = AppVersionWarningModule()
    val boardWarningModule = BoardWarningModule()
    val unknowFilterModule = UnknowFilterModule()

    /**
     * Each status reaches the warning modules in this order. In onStatusChange every element is
     * cast to StatusEvent without a check, so any module added here must implement it or a
     * ClassCastException is thrown.
     */
    private val warningModules : List<SdkEvent> = listOf(
        batteryWarningModule,
        storageWarningModule,
        solarFilterWarningModule,
        boardWarningModule,
        appVersionWarningModule,
        unknowFilterModule
    )

    /**
     * A single instance is kept so that onCleared can disconnect the same listener object that was
     * passed to connect.
     */
    private val listener = object : InstrumentConnectorListener {
        override fun connectedDidChange(connected: Boolean) = onConnectChange(connected)

        override fun connectedAsMasterDidChange(connectedAsMaster: Boolean) = onConnectAsMasterChange(connectedAsMaster)

        override fun statusDidChange(status: StellinaStatus?) = onStatusChange(status)
    }

    init {
        launch {
            try {
                // If this call or any later step fails, the exception is caught below and only
                // logged. The remaining steps are then skipped, so currentInstrument and the
                // initial statuses may never be set.
                instrumentConnector.connect(listener)
                currentInstrument = instrumentRepository.currentInstrument
                onStatusChange(instrumentConnector.previousStatus)

                // flowOf wraps the one value returned by getStatus, so collect calls
                // onStatusChange exactly once rather than following later updates.
                flowOf(instrumentRepository.getStatus()).collect {
                    onStatusChange(it)
                }
            } catch (e: Exception) {
                Timber.e(LogType.VIEW_MODEL.log(e.message.toString()))
            }
        }
    }

    /**
     * Returns false whenever no instrument is recorded, such as before the first matching status
     * or after a disconnect.
     */
    fun shouldUseDark() = currentInstrument?.shouldUseDark() ?: false

    /**
     * Disconnects the listener from the instrument connector.
     */
    override fun onCleared() {
        instrumentConnector.disconnect(listener)
        super.onCleared()
    }

    // region event handle
    /**
     * Override to link with the events of your own modules.
     * Call super.onConnectChange(connected) to trigger ConnexionEvent.connexionChanged() for the modules
     *
     * @param connected New [Boolean] value, true if connected to an instrument
     */
    open fun onConnectChange(connected: Boolean) {
        warningModules.forEach {
            when(it) {
                is AppVersionWarningModule -> {
                    // This runs on every connection change, whether connecting or disconnecting.
                    // If no bundled version exists for the vespera model, it falls back to 0.0.0.
                    it.version = updateVersionRepository.bundledVersions[InstrumentModel.vespera] ?: Version("0.0.0")
                }
            }
        }

        // clear instrument
        if(!connected) {
            // The instrument is only restored by a later status whose telescopeId matches the
            // repository's instrument.
            currentInstrument = null
        }

        modules.forEach {
            when(it) {
                is ConnexionEvent -> it.connexionChanged(connected)
            }
        }
    }

    /**
     * Override to link with the events of your own modules.
     *
     * @param connectedAsMaster New [Boolean] value, true if connected to the instrument as master
     */
    open fun onConnectAsMasterChange(connectedAsMaster: Boolean) {
        modules.forEach {
            when(it) {
                is ConnexionEvent -> it.masterChanged(connectedAsMaster)
            }
        }
    }

    /**
     * Override to link with the events of your own modules.
     * Call super.onStatusChange(status) to trigger event StatusEvent.onStatusReceived() for warning modules
     *
     * @param status New [StellinaStatus] value
     */
    open fun onStatusChange(status: StellinaStatus?) {
        // The explicit null check matters. Without it, a null repository instrument and a null
        // status would compare null == null, and the cast to Instrument below would be reached
        // with nothing set. Statuses from a different telescope id are ignored entirely.
        if(instrumentRepository.currentInstrument != null && instrumentRepository.currentInstrument?.telescopeId == status?.telescopeId) {
            currentInstrument = instrumentRepository.currentInstrument
            warningModules.forEach {
                it as StatusEvent
                it.onStatusReceived(currentInstrument as Instrument, status)
            }

            // Subclass modules always receive the status after every warning module has handled
            // it.
            modules.forEach {
                when(it) {
                    is StatusEvent -> it.onStatusReceived(currentInstrument as Instrument, status)
                }
            }
        }
    }
    // endregion
}
