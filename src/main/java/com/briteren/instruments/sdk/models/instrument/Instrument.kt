package com.briteren.instruments.sdk.models.instrument

import com.briteren.instruments.sdk.models.InstrumentConnection
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

import java.util.Date

class Instrument (
    val telescopeId: String,
    connection: InstrumentConnection,
    status: StellinaStatus,
    private var statusDate: Date,

    val sessionInfo: SessionInfo = SessionInfo()
) {
    data class SessionInfo(
        var didShowBatteryWarning: Boolean = false,
        var didShowBatteryTemperatureWarning: Boolean = false,
        var didShowStorageWarning: Boolean = false,
        var didShowSunWarning: Boolean = false,
        var didShowPreviousBootErrorWarning: Boolean = false,
        var didShowBoardErrorWarning: Boolean = false,
        var didShowAppNotUpToDateWarning: Boolean = false,

        /**
         * this is used to be sure to show this only once per instrument,
         * but also only if it happened during this session
         */
        var didShowUnknowFilter: Boolean = false
    )

    companion object {
        // instruments the app is not allowed to send requests to
        private val BLOCKED_INSTRUMENT = listOf(
            "stellina-simblk",
            "vespera-simblk",

            "vespera-ade018",
            "stellina-630f7a",

            "vespera-91bcda",
            "vespera-662898",
            "vespera-ad0238",

            "vespera-bc52b1",
            "vespera-ffe67f",
            "vespera-adde6d",
            "vespera-91dfd7",

                "vesperapro-95565F",

                "vespera2-8b21c8",

                "vesperapro-29793A",

                "vespera2-f28153",

                "vesperapro-4535A9",

                "vespera2-f2ca89",
        )
    }

    /**
     * the connection to the instrument
     */
    var connection: InstrumentConnection = connection
        /**
         * Changed only through setStatus, always together with status.
         */
        private set

    /**
     * the instrument status
     */
    var status: StellinaStatus = status
        private set

    /**
     * is this type of telescope a Vespera
     */
    val isVespera: Boolean
        get() {
            // Prefix matching means "vesperapro-..." and "vespera2-..." ids also count as Vespera,
            // so a Vespera Pro can make both this and isVesperaPro true.
            return status.model == InstrumentModel.vespera || status.telescopeId.startsWith("vespera")
        }

    /**
     * is this type of telescope a Vespera Pro
     */
    val isVesperaPro: Boolean
        get() {
            return status.model == InstrumentModel.vesperapro || status.telescopeId.startsWith("vesperapro")
        }

    /**
     * is this type of telescope an actual Stellina
     */
    val isStellina: Boolean
        get() {
            return status.model == InstrumentModel.stellina || status.telescopeId.startsWith("stellina")
        }

    /**
     * if this telescope is on the blocked list
     */
    val blocked: Boolean = BLOCKED_INSTRUMENT.contains(telescopeId)

    /**
     * can user take control of this instrument
     */
    fun canTakeControl(): Boolean {
        // Only when status reports no master device and this connection is not master either.
        return connection.connected && !connection.connectedAsMaster && status.masterDeviceId == null
    }

    /**
     * can user release control of this instrument
     */
    fun canReleaseControl(): Boolean {
        // Release also requires status.connectedDevices to be non-empty.
        return connection.connected && connection.connectedAsMaster && status.connectedDevices.isNotEmpty()
    }


    /**
     * can user request a park
     */
    fun canPark(): Boolean {
        return canStartOperation() && !status.isParked()
    }

    /**
     * can user request an open
     */
    fun canOpen(): Boolean {
        return canStartOperation() && status.isParked()
    }

    /**
     * can requests be sent to this instrument
     */
    fun canSendRequest(): Boolean {
        // blocked is fixed at construction from telescopeId by exact, case-sensitive match, so
        // "vesperapro-95565f" would not be blocked.
        return !status.shuttingDown && connection.connected && connection.connectedAsMaster && !blocked
    }

    /**
     * Let's verify that it can perform an operation
     */
    fun canStartOperation(): Boolean {
        // One operation at a time: any current operation blocks starting another.
        return canSendRequest() && status.currentOperation == null
    }


    /**
     * can user request a stop of the current auto init operation
     */
    fun canStopAutoInit(): Boolean {
        // The separate null check matters: with no operation, "?.stopped != true" alone evaluates
        // to true. A null stopped flag counts as still running.
        return canSendRequest() && status.currentAutoInitOperation != null && status.currentAutoInitOperation?.stopped != true
    }

    /**
     * can user request start an observation
     */
    fun canStartObservation(): Boolean {
        return canStartOperation() && status.initialized
    }

    /**
     * can user request stop the currently running observation
     */
    fun canStopObservation(): Boolean {
        return canSendRequest() && status.currentObservationOperation != null && status.currentObservationOperation?.stopped != true
    }

    /**
     * can user request stop the currently running sun observation
     */
    fun canStopSunObservation(): Boolean {
        return canSendRequest() && status.currentSunObservationOperation != null && status.currentSunObservationOperation?.stopped != true
    }

    /**
     * can user request stop and exit the software
     */
    fun canRequestShutdown(): Boolean {
        return canSendRequest()
    }

    /**
     * can user request stop the currently running plan
     */
    fun canStopPlan(): Boolean {
        return canSendRequest() && status.currentPlanOperation != null && status.currentPlanOperation?.stopped != true
    }

    /**
     * can user request stop the currently running dark calibration
     */
    fun canStopDarks(): Boolean {
        return canSendRequest() && status.currentDarkCalibrationOperation != null && status.currentDarkCalibrationOperation?.stopped != true
    }

    /**
     * dark usage is enabled in the settings but no dark is available yet
     */
    fun shouldUseDark(): Boolean {
        // A missing settings object counts as dark usage disabled.
        status.settings?.let {
            return it.enableDarkUsage == true && status.dark == null
        }
        return false
    }

    /**
     * can user request start a auto init
     */
    fun canStartAutoInit(): Boolean {
        return canStartOperation()
    }

    /**
     * can user request start a sun mode
     */
    fun canStartSunMode(): Boolean {
        return canStartOperation()
    }

    /**
     * can user request start a eclipse mode
     */
    fun canStartEclipseMode(): Boolean {
        return canStartOperation()
    }


    /**
     * can user stop the running playlist
     */
    fun canStopPlaylist(): Boolean {
        // Builds on canStopObservation, so a playlist is stoppable only while its observation is
        // running and not yet stopped.
        return canStopObservation() && status.currentPlaylistOperation != null
    }

    /**
     * can user request an export as tiff of the current observation
     */
    fun canExportTiff(observationOperation: StellinaObservationOperation?) : Boolean {
        // Needs only a connection, not master control; a null operation or capture gives false.
        return connection.connected && observationOperation?.capture?.hasStacking == true
    }
    
    /**
     * can user adjust framing of current operation (not available for sun observations)
     */
    fun canAdjustFraming(): Boolean {
        // A null observationType passes; only SUN is excluded.
        return canSendRequest() && status.currentObservationOperation != null && status.currentObservationOperation?.stopped != true &&
                status.currentObservationOperation?.observationType != StellinaObservationOperation.StellinaObservationType.SUN
    }


    // *********************************************************************************************
    // region metadata updates

    /**
     * change the telescope status and connection
     */
    fun setStatus(status: StellinaStatus, connection: InstrumentConnection) {
        // statusDate is stamped with the local time here, not taken from the status.
        this.status = status
        this.statusDate = Date()
        this.connection = connection
    }

    // endregion metadata updates


    fun makeHttpUrl(path: String): String {
        val context = connection.context
        // Parts are joined with no separator; any slashes must come from httpRoot or path.
        return "http://${context.ip}:${context.httpPort}${context.httpRoot}$path"
    }

    fun getImageUrl(imageUrl: String, imageIndex: Int, imageIdCapture: String): String {
        // imageEndingUrl starts with "?", so imageUrl must not carry a query string of its own.
        return makeHttpUrl(imageUrl) +
                InstrumentImageUtils.imageEndingUrl(imageIndex, imageIdCapture)
    }

    fun hasAutoExposure(): Boolean {
        // True for every model except stellina, including unknown ones; there is no telescopeId
        // prefix fallback here.
        return status.model != InstrumentModel.stellina
    }

    fun maxGain(): Int {
        // Uses isStellina, so a "stellina"-prefixed id gets 270 even when the model is unset.
        return if (isStellina) {
            270
        } else {
            300
        }
    }

    fun storageThreshold(): Int {
        // Switches on model only, unlike the isXxx checks, so a Vespera Pro or an unknown model
        // gets 10_000_000.
        return when (status.model){
            InstrumentModel.stellina -> 5_000_000
            InstrumentModel.vespera -> 5_000_000
            else -> 10_000_000
        }
    }

    // **********************************************************************************************
    // region Kotlin's default overrides (for checking instruments equality)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Instrument) return false

        if (telescopeId != other.telescopeId) return false
        if (connection != other.connection) return false
        if (status != other.status) return false
        // statusDate is reset to now by every setStatus, so applying the same status twice gives
        // unequal instruments.
        if (statusDate != other.statusDate) return false

        // SessionInfo flags are mutable vars, so setting a warning flag changes equals and
        // hashCode; an Instrument used as a hash key must not have its flags changed.
        if (sessionInfo != other.sessionInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = telescopeId.hashCode()
        result = 31 * result + connection.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + statusDate.hashCode()
        result = 31 * result + sessionInfo.hashCode()

        return result
    }

    override fun toString(): String {
        return "Instrument(telescopeId=$telescopeId, connection=$connection, status=$status, statusDate=$statusDate, sessionInfo=$sessionInfo)"
    }

    // endregion Kotlin's default overrides (for checking instruments equality)

    fun maxResumableObservationStored(): Int {
        return 5
    }
}
