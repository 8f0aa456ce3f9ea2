/*
 * Keeps the instrument state reported by the connector and turns the app's calls into instrument
 * requests. The connector calls connectedDidChange and statusDidChange, which set, update or clear
 * currentInstrument and post the lock flag. Most commands then pass through request, which throws
 * NotConnectedSdkException while currentInstrument is null and otherwise runs the call inside that
 * instrument's catchInstrumentExceptions. getStatus and getLogs return null instead of throwing
 * when disconnected. The control calls, uploadUpdateFile and the action-object calls do not go
 * through request.
 */
package com.briteren.instruments.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.core.LogType
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.StellinaAPI
import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.errors.NotConnectedSdkException
import com.briteren.instruments.sdk.models.InstrumentConnection
import com.briteren.instruments.sdk.models.InstrumentConnectorDelegate
import com.briteren.instruments.sdk.models.body.NetworkBody
import com.briteren.instruments.sdk.models.body.ReportsBody
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightTargetBody
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.response.LogResponse
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaCameraInfo
import com.briteren.instruments.sdk.models.status.StellinaNetwork
import com.briteren.instruments.sdk.models.status.StellinaReport
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaStorageFolderContent
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationParams
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationTarget
import com.briteren.instruments.sdk.models.status.operations.StellinaPlaylistOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import java.io.InputStream
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The app's entry to the instrument: it starts the connector, follows the instrument that the
 * connector reports (currentInstrument) and sends the commands over HTTP. Commands carry this
 * device's id in the Authorization header; the instrument obeys only its master device.
 */
class InstrumentRepository(
    private val deviceId: String,
    instrumentAPI: StellinaAPI,
    connector: InstrumentConnector
) : InstrumentConnectorDelegate {

    /**
     * Public copies of the constructor arguments; markReportsAsSynced, uploadUpdateFile and
     * getLogs call stellinaAPI directly.
     */
    val stellinaAPI: StellinaAPI = instrumentAPI
    val instrumentConnector: InstrumentConnector = connector

    /**
     * The Authorization value is the device id itself, with no scheme prefix; each direct API call
     * in this class passes it.
     */
    val authHeader: String
        get() = deviceId

    /**
     * The connected instrument, built from the first status of a connection; null while
     * disconnected.
     */
    @Volatile
    var currentInstrument: Instrument? = null
        private set

    /**
     * Starts false and changes only through postValue, so observers get updates on the main thread
     * and value can lag behind a post still pending.
     */
    private val _instrumentLocked = MutableLiveData(false)

    // true while the connected instrument is one the app must not send requests to
    val instrumentLocked: LiveData<Boolean> = _instrumentLocked

    /**
     * Null both while disconnected and when the status carries no model.
     */
    val instrumentModel: InstrumentModel?
        get() = currentInstrument?.status?.model

    /**
     * The when covers every InstrumentModel value plus null, so adding a model to the enum stops
     * this from compiling until a branch is added.
     */
    val instrumentInformation: StellinaCameraInfo
        get() = when (instrumentModel) {
            InstrumentModel.stellina -> StellinaCameraInfo.stellina()
            InstrumentModel.vespera -> StellinaCameraInfo.vespera()
            InstrumentModel.vespera1ed -> StellinaCameraInfo.vespera1ed()
            InstrumentModel.vespera2 -> StellinaCameraInfo.vespera2()
            InstrumentModel.vesperapro -> StellinaCameraInfo.vesperaPro()
            // No instrument, or no model, gives the empty description rather than null.
            null -> StellinaCameraInfo.empty()
        }

    /**
     * Registers this repository with the connector as it is built; the delegate callbacks below
     * are the only places currentInstrument is set.
     */
    init {
        connector.initialize(this)
    }

    /**
     * A playlist request: each target comes with its own observation parameters, plus the playlist
     * kind.
     */
    data class StellinaPlaylistParams(
        val target: List<Target>,
        val type: StellinaPlaylistOperation.PlaylistType
    ) {
        data class Target(
            val target: StellinaObservationTarget,
            val params: StellinaObservationParams
        )
    }

    // region InstrumentConnectorDelegate

    override fun connectedDidChange(connection: InstrumentConnection, connected: Boolean) {
        Timber.i(LogType.INSTRUMENT.log("connectedDidChange", connection.context, connected))
        // Only a disconnect of the connection the current instrument uses clears it. A connect, or
        // a disconnect of another connection, changes nothing; a new instrument appears only with
        // its first status.
        if (!connected && currentInstrument?.connection == connection) {
            currentInstrument = null
            // Resets the lock together with the instrument, so a lock never outlives the
            // instrument it came from.
            _instrumentLocked.postValue(false)
        }
    }

    override fun statusDidChange(connection: InstrumentConnection, status: StellinaStatus) {
        val instrument = currentInstrument
        // The same telescopeId keeps its Instrument, updated in place with the new status and
        // connection. No instrument, or a different telescopeId, builds a new Instrument stamped
        // with the current time, which replaces the old one.
        val updated = if (instrument != null && instrument.telescopeId == status.telescopeId) {
            instrument.apply { setStatus(status, connection) }
        } else {
            Instrument(status.telescopeId, connection, status, Date())
        }
        currentInstrument = updated
        // Posts only when the blocked flag differs from value. value can still hold an older state
        // if an earlier post has not been delivered yet.
        if (_instrumentLocked.value != updated.blocked) _instrumentLocked.postValue(updated.blocked)
    }

    // endregion

    /**
     * Runs a request for the current instrument through catchInstrumentExceptions.
     */
    private suspend fun <T> request(operationName: String, block: suspend () -> T): T {
        // While disconnected, throws before any request is sent; otherwise the instrument read
        // here frames the call in catchInstrumentExceptions.
        val instrument = currentInstrument ?: throw NotConnectedSdkException()
        return instrument.catchInstrumentExceptions(operationName) { block() }
    }

    /**
     * Reads the status over HTTP and hands it to the connector as a pushed one; null while no
     * instrument is connected.
     */
    suspend fun getStatus(): StellinaStatus? {
        // Unlike request, a missing instrument gives null rather than an exception; statusRequest
        // receives the instrument read here.
        val instrument = currentInstrument ?: return null
        return instrument.catchInstrumentExceptions("getStatus") { statusRequest(instrument) }
    }

    suspend fun takeControl() {
        Timber.i(LogType.INSTRUMENT.log("takeControl"))
        // Does nothing when there is no instrument, connection or socketV2, without throwing or
        // reporting that control was not taken.
        currentInstrument?.connection?.socketV2?.takeControl()
    }

    suspend fun releaseControl() {
        Timber.i(LogType.INSTRUMENT.log("releaseControl"))
        // The same silent no-op as takeControl when any link in the chain is null.
        currentInstrument?.connection?.socketV2?.releaseControl()
    }

    suspend fun startAutoInit(lat: Double, lon: Double, observatoryId: String, name: String): OrderResponse =
        request("startAutoInit") { startAutoInitRequest(lon, lat, observatoryId, name) }

    suspend fun stopAutoInit(): OrderResponse = request("stopAutoInit") { stopAutoInitRequest() }

    suspend fun startObservation(builder: StartObservationBody.Builder): OrderResponse =
        request("startObservation") { startObservationRequest(builder) }

    suspend fun stopObservation(): OrderResponse = request("stopObservation") { stopObservationRequest() }

    /**
     * Calls startObservationFromStoredCaptureLogged directly, not through request.
     */
    suspend fun startObservationFromStoredCapture(resumableId: String) = startObservationFromStoredCaptureLogged(resumableId)

    /**
     * Delegates to an action object given this repository, outside request.
     */
    suspend fun deleteStoredObservation(storeId: String): OrderResponse = DeleteStoredObservationAction(storeId, this).invoke()

    suspend fun setCaptureToBeResumable(): OrderResponse = request("setCaptureToBeResumable") { setCaptureToBeResumableRequest() }

    suspend fun stopPlaylist(): OrderResponse = request("stopPlaylist") { stopPlaylistRequest() }

    suspend fun stopPlan(): OrderResponse = request("stopPlan") { stopPlanRequest() }

    suspend fun stopSunObservation(): OrderResponse = request("stopSunObservation") { stopSunObservationRequest() }

    suspend fun generateDark(): OrderResponse = request("generateDark") { generateDarkRequest() }

    suspend fun stopGenerateDark(): OrderResponse = request("stopGenerateDark") { stopGenerateDarkRequest() }

    suspend fun stopStorageAcquisition(): OrderResponse = request("stopStorageAcquisition") { stopStorageAcquisitionRequest() }

    /**
     * The flow is returned from inside request, so catchInstrumentExceptions covers only the call
     * that creates it; errors raised later, while the flow is collected, happen outside it.
     */
    suspend fun getPlanObservation(id: String): Flow<StellinaObservationOperation> =
        request("getPlanObservation") { planObservationRequest(id) }

    /**
     * A null path reads the root of the user storage.
     */
    suspend fun getUserStorageFolderContent(path: String?): Flow<StellinaStorageFolderContent> =
        getUserStorageFolderContent(folderPath = path ?: "")

    /**
     * Delegates to an action object given this repository, outside request.
     */
    suspend fun deleteUserStorageFolder(folders: List<String>) = DeleteUserStorageFolderAction(folders, this).invoke()

    /**
     * Deletes every folder at the root of the user storage.
     */
    suspend fun deleteUserStorageFolder() {
        // Lists the root from the first emission of the folder flow, then deletes the folders by
        // name; a root with no folders list passes an empty list.
        val root = getUserStorageFolderContent(folderPath = "").first()
        deleteUserStorageFolder(root.folders.orEmpty().map { it.name })
    }

    /**
     * Only the band of the network is sent.
     */
    suspend fun updateNetwork(network: StellinaNetwork) = request("updateNetwork") { updateNetworkRequest(NetworkBody(network.band)) }

    suspend fun getInstrumentResetCode(): String = request("getInstrumentResetCode") { resetCodeRequest() }

    /**
     * The action object gets this repository and whether capture restarts after focusing.
     */
    suspend fun adjustFocus(restartCapture: Boolean): OrderResponse =
        request("adjustFocus") { AdjustFocusRequest(this, restartCapture).invoke() }

    /**
     * x, y and rot go unchanged to AdjustFramingRequest; as with getPlanObservation, only creating
     * the flow is inside request.
     */
    suspend fun adjustObservationFraming(x: Int, y: Int, rot: Double): Flow<OrderResponse> =
        request("adjustObservationFraming") { AdjustFramingRequest(this, x, y, rot).invoke() }

    /**
     * Sends the action for the point of view the running sun mode uses.
     */
    suspend fun sendSunModeAction(action: StellinaSunModeAction): OrderResponse =
        sendSunModeActionLogged(
            action,
            currentInstrument?.status?.currentSunModeOperation?.pov ?: StellinaSunModeOperation.StellinaSunModePov.earth
        )

    /**
     * A plan of observations that all start from date, sent for the instrument's position.
     */
    suspend fun startPlan(deviceId: String?, planId: String?, obsName: String?, date: Date, observations: List<StartObservationBody>): Flow<OrderResponse> {
        // The status is needed for the position and the observatory id. Without an instrument this
        // throws NotConnectedSdkException; a status with no position sends 0.0 for both latitude
        // and longitude.
        val status = currentInstrument?.status ?: throw NotConnectedSdkException()
        // Every target starts and ends at date. A null planId becomes the date in epoch
        // milliseconds (a date 5000 ms after the epoch gives "5000"), and a null obsName becomes
        // an empty string. A null deviceId parameter, which shadows the field, falls back to
        // this.deviceId.
        return startPlan(
            PlanMyNightBody(
                planId ?: date.time.toString(),
                "1",
                obsName ?: "",
                observations.map { PlanMyNightTargetBody(startTime = date.time, endTime = date.time, params = it) },
                status.position?.latitude ?: 0.0,
                status.position?.longitude ?: 0.0,
                status.observatoryId ?: "",
                obsName ?: "",
                0,
                deviceId ?: this.deviceId,
                "1.35.6"
            )
        )
    }

    /**
     * Builds a start body from a target and its parameters without touching the instrument.
     */
    fun getStartObservationParams(
        target: StellinaObservationTarget,
        params: StellinaObservationParams,
        resumable: Boolean = false,
        mosaicH: Float? = null,
        mosaicW: Float? = null
    ): StartObservationBody {
        val builder = StartObservationBody.Builder()
            .objectId(target.objectId)
            .objectName(target.objectName)
            .setType(target.type)
            .observationType(target.targetType)
            .objectCoordinates(target.coords)
            .algorithm(params.algo, params.offset)
            .cameraParams(params.cameraParams)
            .stackingParams(params.stackingParams)
            .resumable(resumable)
        // HDR background settings are added only when the params carry them.
        params.hdrBackgroundParams?.let { builder.hdrBackgroundParams(it) }
        // A mosaic needs both sizes; with either one null the body has no mosaic. setMosaic takes
        // the width first.
        if (mosaicH != null && mosaicW != null) builder.setMosaic(mosaicW, mosaicH)
        return builder.build()
    }

    /**
     * Uploads a firmware file; cb gets true once the instrument accepted it.
     */
    fun uploadUpdateFile(fileName: String, instrument: InstrumentModel, stream: InputStream, cb: (Boolean) -> Unit) {
        // Reads the whole stream into memory and closes it through use before anything is sent.
        val part = MultipartBody.Part.createFormData(
            "file", fileName, stream.use { it.readBytes() }.toRequestBody("application/octet-stream".toMediaType())
        )
        // enqueue sends the call asynchronously, so this returns at once and cb runs later from
        // UploadUpdateFileCallback; no connected instrument is needed.
        stellinaAPI.uploadUpdateFile(authHeader, part, fileName, instrument.name)
            .enqueue(UploadUpdateFileCallback(cb))
    }

    suspend fun getAvailableReport(telescopeId: String): Flow<List<StellinaReport>> =
        request("getAvailableReport") { availableReportCommand(telescopeId) }

    /**
     * Sends each report's operation id with its operationEnded value, inside request.
     */
    suspend fun markReportsAsSynced(reports: List<StellinaReport>) = request("markReportsAsSynced") {
        stellinaAPI.markReportsAsSynced(authHeader, ReportsBody(reports.map { ReportsBody.Report(it.operation.id, it.operationEnded) }))
    }

    /**
     * Takes the logs the instrument gathered since the last call; null while no instrument is
     * connected.
     */
    suspend fun getLogs(): LogResponse? {
        // Like getStatus, this gives null rather than an exception while disconnected.
        val instrument = currentInstrument ?: return null
        return instrument.catchInstrumentExceptions("getLogs") { stellinaAPI.consumeLogs(authHeader) }
    }
}
