/*
 * Drives the observation screen from two inputs. The capture module calls onCaptureReceived with
 * each observation and capture. The status callback recomputes the observation type, but only once
 * startListening has run and setDisplayCurrent(true) was set. The last observation and capture are
 * kept in fields that loadCapture, the target label, the cloud save and the TIFF export read
 * later. One-shot results go through shared flows and lasting screen state through LiveData.
 * Instrument commands run in launched coroutines, most of them wrapped in withLoading.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.sessions.observation.ObservationSessionCache
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase
import com.briteren.barnard.screens.instrument.InstrumentCaptureModule
import com.briteren.barnard.screens.instrument.InstrumentObservationFocusModule
import com.briteren.barnard.screens.instrument.InstrumentSunObservationModule
import com.briteren.barnard.screens.standAlone.observation.display.restartFocus as restartFocusBlock
import com.briteren.barnard.screens.standAlone.observation.display.saveImageToGallery as saveImageToGalleryBlock
import com.briteren.barnard.screens.standAlone.observation.display.setObservationAsResumable as setObservationAsResumableBlock
import com.briteren.barnard.screens.standAlone.observation.display.startStoredObservation as startStoredObservationBlock
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.response.TiffResponse
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import com.briteren.instruments.sdk.repository.ChangeSunModePovAction
import com.briteren.instruments.sdk.repository.exportTiffCommand
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The image of an observation: the live one followed through the statuses, or a plan
 * observation or stored capture loaded by id. The capture module picks the observation and
 * reports its images; loadCapture shows one of them.
 */
@HiltViewModel
class ObservationDisplayViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userManager: UserManager,
    private val catalogRepository: CatalogRepository,
    private val observationSessionCache: ObservationSessionCache,
    private val observationImageRepository: ObservationImageRepository,
    val resumeObservationUseCase: CanResumeObservationUseCase,
) : BaseInstrumentViewModel(), InstrumentCaptureModule.CaptureListener {

    /**
     * icon is 0 for CLASSIC, which shows no badge, and both plan types share one drawable.
     */
    enum class ObservationType(@DrawableRes val icon: Int) {
        CLASSIC(0),
        MOSAIC(R.drawable.ic_mosaic),
        PLAYLIST(R.drawable.ic_random),
        SUN(R.drawable.ic_sun),
        PLAN_MY_NIGHT(R.drawable.ic_plan_my_night),
        PLAN_MY_NIGHT_MOSAIC(R.drawable.ic_plan_my_night),
    }

    /**
     * Built only by postObservationType. Mosaic sizes are in degrees and capture sizes come from
     * the camera parameters. Each size is null when there is neither a current nor a previous
     * observation, or when that observation lacks the value.
     */
    class ObservationTypeViewState(
        val type: ObservationType,
        val mosaicWidth: Float?,
        val mosaicHeight: Float?,
        val captureWidth: Int?,
        val captureHeight: Int?,
        val playlistHasANextTarget: Boolean?,
        val canBeResumable: Boolean,
        val withDark: Boolean,
    )

    /** Durations in seconds. */
    class StackingDuration(val totalStackingDuration: Long?, val captureStackingDuration: Long)

    /**
     * Built only by loadCapture. index is the image's own imageIndex, not its position in the
     * capture's list.
     */
    class DisplayImageViewState(
        val url: String,
        val index: Int,
        val captureId: String,
        val hasStacking: Boolean,
        val stackingDuration: StackingDuration,
        val mosaicPercent: Int?,
        val mosaicPass: Int?,
    )

    /**
     * Emitted on saveState by saveImageToCloud: InProgress before the request, then Success for
     * each item the save flow emits.
     */
    sealed class SaveViewState {
        object InProgress : SaveViewState()
        object Success : SaveViewState()
        class Error(val throwable: Throwable) : SaveViewState()
    }

    /**
     * Requesting is emitted before the export command. The later download states arrive through
     * downloadTiffImage.
     */
    sealed class ExportTiffViewState {
        object Requesting : ExportTiffViewState()
        class Downloading(val progress: Int) : ExportTiffViewState()
        class DownloadEnded(val file: File) : ExportTiffViewState()
    }

    /** The camera parameters that an image was taken with. */
    class ImageObservation(val exposureMicroSec: Int?, val gain: Int?, val MAP: Int?)

    /**
     * Receives this view model as its capture listener, which is how onCaptureReceived gets
     * called.
     */
    val instrumentCaptureModule = InstrumentCaptureModule(this)
    val instrumentObservationFocusModule = InstrumentObservationFocusModule()
    val instrumentSunObservationModule = InstrumentSunObservationModule()
    val instrumentUiWarningModule = InstrumentUiWarningModule()

    /**
     * Each module here is listed so it receives the SDK events. The capture module in turn feeds
     * onCaptureReceived.
     */
    override val modules: List<SdkEvent> = listOf(
        instrumentCaptureModule,
        instrumentObservationFocusModule,
        instrumentSunObservationModule,
        instrumentUiWarningModule,
    )

    /**
     * Written only by postObservationType and read by loadCapture and getObservationTargetLabel.
     * It stays CLASSIC until a type has been computed.
     */
    var observationType: ObservationType = ObservationType.CLASSIC
    /**
     * Set by each capture. catalogObjectId, the cloud save and the TIFF export read it.
     */
    var lastObservation: StellinaObservationOperation? = null
    var lastCapture: StellinaCapture? = null
    var target: CatalogObject? = null

    internal val _observationTypeViewState = MutableLiveData<ObservationTypeViewState>()
    val observationTypeViewState: LiveData<ObservationTypeViewState> = _observationTypeViewState

    private val _displayImageViewState = MutableLiveData<DisplayImageViewState>()
    val displayImageViewState: LiveData<DisplayImageViewState> = _displayImageViewState

    /**
     * Posted on every capture as the opposite of the observation's stopped flag.
     */
    private val _operationRunning = MutableLiveData(false)
    val operationRunning: LiveData<Boolean> = _operationRunning

    /**
     * Filled by loadTargetName, where an empty string means no name is known.
     */
    internal val _pointingObjectName = MutableLiveData<String>()
    val pointingObjectName: LiveData<String> = _pointingObjectName

    internal val _saveState = MutableSharedFlow<SaveViewState>()
    val saveState: SharedFlow<SaveViewState> = _saveState.asSharedFlow()

    internal val _saveToGalleryState = MutableSharedFlow<Boolean>()
    val saveToGalleryState: SharedFlow<Boolean> = _saveToGalleryState.asSharedFlow()

    internal val _exportTiffViewState = MutableSharedFlow<ExportTiffViewState>()
    val exportTiffViewState: SharedFlow<ExportTiffViewState> = _exportTiffViewState.asSharedFlow()

    /** True while the screen follows the running observation rather than one loaded by id. */
    private var displayCurrent = false
    /**
     * A status changes the observation type only when both listening and displayCurrent are true.
     */
    private var listening = false
    /**
     * The imageIndex of the image loadCapture showed last, which the cloud save sends. It is 0
     * until an image is shown.
     */
    private var displayedIndex = 0

    /**
     * Null when no capture has arrived yet or the observation's target has no object id.
     */
    val catalogObjectId: String?
        get() = lastObservation?.target?.objectId

    /**
     * Read afresh from the current status on each access. It is null with no instrument or no
     * current sun mode operation.
     */
    val sunPov: StellinaSunModeOperation.StellinaSunModePov?
        get() = currentInstrument?.status?.currentSunModeOperation?.pov

    fun setDisplayCurrent(current: Boolean) {
        displayCurrent = current
    }

    /** Starts following the statuses and replays the last one. */
    fun startListening() {
        listening = true
        // Replays the instrument's current status so the type is posted without waiting for the
        // next one. This only has an effect when setDisplayCurrent(true) was called first.
        currentInstrument?.status?.let { onStatusChange(it) }
    }

    override fun onStatusChange(status: StellinaStatus?) {
        super.onStatusChange(status)
        if (listening && displayCurrent && status != null) {
            postObservationType(status)
        }
    }

    override fun onCaptureReceived(observation: StellinaObservationOperation, stellinaCapture: StellinaCapture) {
        // Compared before lastObservation is overwritten, so two observations whose targets both
        // lack an object id count as the same target.
        val targetChanged = observation.target.objectId != lastObservation?.target?.objectId
        lastObservation = observation
        lastCapture = stellinaCapture
        _operationRunning.postValue(!observation.stopped)
        // The check on target == null reloads the name whenever no catalogue object is held, for
        // example every capture of a target without an object id.
        if (targetChanged || target == null) {
            loadTargetName(observation)
        }
    }

    private fun loadTargetName(observation: StellinaObservationOperation) = launch {
        val objectId = observation.target.objectId
        // Without an object id the name comes from the observation itself, or is empty when it has
        // none.
        if (objectId == null) {
            target = null
            _pointingObjectName.postValue(observation.target.objectName ?: "")
        } else {
            // getObjectById is called once, before the flow is built, and flowOf then emits its
            // single result.
            flowOf(catalogRepository.getObjectById(objectId)).collect { value ->
                target = value
                // A null target posts an empty name, which clears the displayed name.
                _pointingObjectName.postValue(value?.getLocaleName() ?: "")
            }
        }
    }

    /** Picks the observation type from the status and posts it with the observation's sizes. */
    private fun postObservationType(status: StellinaStatus?) {
        // The first matching branch wins, so current operations take priority over previous ones.
        // A null status matches nothing and falls to CLASSIC.
        observationType = when {
            // A mosaic without a plan is checked before playlist or sun, so it wins over both.
            status?.currentPlanOperation == null && status?.currentObservationOperation?.mosaic != null -> ObservationType.MOSAIC
            status?.currentPlaylistOperation != null -> ObservationType.PLAYLIST
            status?.currentSunModeOperation != null -> ObservationType.SUN
            status?.currentPlanOperation != null && status?.currentObservationOperation?.mosaic == null -> ObservationType.PLAN_MY_NIGHT
            // Reached when a plan runs a mosaic and no playlist or sun mode is current. The first
            // branch skipped it because a plan is present.
            status?.currentPlanOperation != null && status?.currentObservationOperation?.mosaic != null -> ObservationType.PLAN_MY_NIGHT_MOSAIC
            status?.currentObservationOperation != null -> ObservationType.CLASSIC
            // Only reached when nothing is currently running; the same precedence is then applied
            // to previous operations.
            status?.previousOperations?.plan == null && status?.previousOperations?.observation?.mosaic != null -> ObservationType.MOSAIC
            status?.previousOperations?.playlist != null -> ObservationType.PLAYLIST
            status?.previousOperations?.sunMode != null -> ObservationType.SUN
            // Previous plans are recognised by the observation's own type. previousOperations.plan
            // only serves to rule out the MOSAIC branch, so a previous plan whose observation type
            // is not PLAN ends as CLASSIC.
            status?.previousOperations?.observation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAN && status?.previousOperations?.observation?.mosaic == null -> ObservationType.PLAN_MY_NIGHT
            status?.previousOperations?.observation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAN && status?.previousOperations?.observation?.mosaic != null -> ObservationType.PLAN_MY_NIGHT_MOSAIC
            else -> ObservationType.CLASSIC
        }

        // Null when there is no playlist; true when fewer observations than targets, e.g. 3 of 5.
        val hasPlaylistIssue = status?.currentPlaylistOperation?.let {
            it.observations.size < it.targets.size
        }

        // Falls back to the previous observation, so dimensions stay shown after an observation
        // ends.
        val observation = status?.currentObservationOperation ?: status?.previousOperations?.observation

        // canBeResumable uses the current observation only, never the previous one. It needs a
        // stacked capture still marked NON_RESUMABLE and room in the store: 3 stored against a
        // limit of 5 gives true, 5 of 5 gives false. A missing store counts as 5 stored, and a
        // missing instrument as a limit of 5.
        _observationTypeViewState.postValue(ObservationTypeViewState(
            type = observationType,
            mosaicWidth = observation?.mosaic?.widthDegree,
            mosaicHeight = observation?.mosaic?.heightDegree,
            captureWidth = observation?.capture?.cameraParams?.width,
            captureHeight = observation?.capture?.cameraParams?.height,
            playlistHasANextTarget = hasPlaylistIssue,
            canBeResumable = status?.currentObservationOperation?.capture?.hasStacking == true &&
                    status.currentObservationOperation?.store?.state == StellinaObservationOperation.StellinaCaptureStoreState.NON_RESUMABLE &&
                    (status.captureStore?.storedCaptures?.size ?: 5) < (currentInstrument?.maxResumableObservationStored() ?: 5),
            withDark = observation?.capture?.dark == true
        ))
    }

    /**
     * Posts the type from the instrument's status even when listening or displayCurrent is off.
     * With no instrument the status is null: every branch fails, so CLASSIC is posted with null
     * sizes, a null playlist flag and both booleans false.
     */
    fun getObservationType() = launch {
        postObservationType(currentInstrument?.status)
    }

    /**
     * The plan observation is loaded under the loading indicator first. Only then is the current
     * status replayed to the capture module, which reports captures through onCaptureReceived.
     */
    fun getPlanObservation(id: String) = launch {
        withLoading { loadPlanObservation(id) }
        currentInstrument?.let { instrument -> instrumentCaptureModule.onStatusReceived(instrument, instrument.status) }
    }

    /**
     * Same order as getPlanObservation, but for a stored capture.
     */
    fun getStoredCapture(id: String) = launch {
        withLoading { loadStoredCapture(id) }
        currentInstrument?.let { instrument -> instrumentCaptureModule.onStatusReceived(instrument, instrument.status) }
    }

    /** Shows the image at this position of the capture's image list. */
    fun loadCapture(index: Int) {
        // Returns without posting when no capture has arrived, the index is outside the image
        // list, or the image has no url.
        val capture = lastCapture ?: return
        val image = capture.images.getOrNull(index) ?: return
        val url = image.url ?: return
        displayedIndex = image.imageIndex
        // Frames times exposure, converted from microseconds to whole seconds with truncation. For
        // example, 120 frames of 10 000 000 µs give 1200 s, and a missing count or exposure gives
        // 0.
        val captureDuration = (image.stackingCount ?: 0).toLong() * (image.exposureMicroSec ?: 0) / 1_000_000L
        val isMosaic = observationType == ObservationType.MOSAIC || observationType == ObservationType.PLAN_MY_NIGHT_MOSAIC
        val stacked = capture.stackingCount
        val total = capture.totalStackingCount
        // mosaicPercent is set only for the two mosaic types with a positive total, using integer
        // division, so 7 of 20 stacked gives 35. mosaicPass is always null here. captureId falls
        // back to the observation id, then to an empty string.
        _displayImageViewState.postValue(
            DisplayImageViewState(
                url = url,
                index = image.imageIndex,
                captureId = capture.id ?: lastObservation?.id ?: "",
                hasStacking = capture.hasStacking,
                stackingDuration = StackingDuration(capture.stackingDuration, captureDuration),
                mosaicPercent = if (isMosaic && stacked != null && total != null && total > 0) stacked * 100 / total else null,
                mosaicPass = null,
            )
        )
    }

    /**
     * Tries the catalogue's localised name first, then the observation's own name. When neither
     * exists, the sun type gets a fixed string and the other types get an empty one.
     */
    fun getObservationTargetLabel(context: Context): String =
        target?.getLocaleName()
            ?: lastObservation?.target?.objectName
            ?: if (observationType == ObservationType.SUN) context.getString(R.string.observationStarting_target) else ""

    fun canAdjustFraming(): Boolean = currentInstrument?.canAdjustFraming() ?: false

    /**
     * True only while a sun mode operation is current and not stopped. No instrument or no sun
     * mode gives false.
     */
    fun canChangeSunPov(): Boolean =
        currentInstrument?.status?.currentSunModeOperation?.let { !it.stopped } ?: false

    fun canStopObservation(): Boolean = currentInstrument?.canStopObservation() ?: false

    fun canStopPlaylist(): Boolean = currentInstrument?.canStopPlaylist() ?: false

    fun canStopSunObservation(): Boolean = currentInstrument?.canStopSunObservation() ?: false

    /** Whether focus can be restarted: an observation of this screen is running. */
    fun cantRestartFocus(): Boolean = displayCurrent && canStopObservation()

    fun hasTiffExportActivated(): Boolean = currentInstrument?.canExportTiff(lastObservation) ?: false

    fun restartFocus(restartCapture: Boolean) = launch {
        restartFocusBlock(restartCapture)
    }

    fun stopObservation() = launch {
        withLoading { instrumentRepository.stopObservation() }
    }

    fun stopPlaylist() = launch {
        withLoading { instrumentRepository.stopPlaylist() }
    }

    fun stopSunObservation() = launch {
        withLoading { instrumentRepository.stopSunObservation() }
    }

    fun sendSunModeAction(action: StellinaSunModeAction) = launch {
        instrumentRepository.sendSunModeAction(action)
    }

    fun changeSunPov(pov: StellinaSunModeOperation.StellinaSunModePov) = launch {
        ChangeSunModePovAction(instrumentRepository, pov)()
    }

    fun setObservationAsResumable() = launch {
        withLoading { setObservationAsResumableBlock() }
    }

    fun startStoredObservation(storeId: String) = launch {
        withLoading { startStoredObservationBlock(storeId) }
    }

    /**
     * The capture of this screen was kept to be resumed: its stored copy goes through the resume
     * checks, which either start it or say what stops it.
     */
    fun showResumeObservationError() {
        val instrument = currentInstrument ?: return
        // Each step returns with no effect when its value is missing: no instrument, no storeId in
        // the capture module's state, or no stored capture with that id.
        val storeId = instrumentCaptureModule.captureViewState.value?.storeId ?: return
        val stored = instrument.status.captureStore?.storedCaptures?.firstOrNull { it.storeId == storeId } ?: return
        resumeObservationUseCase(instrument, stored)
    }

    fun hasSeenSunSecurityTutorial(): Boolean = userManager.hasDisplayedSunSecurityTutorial

    fun setBoardErrorWarningAsShown() {
        // Does nothing without a connected instrument. The flag lives on the instrument's session
        // info, not in this view model.
        currentInstrument?.sessionInfo?.didShowBoardErrorWarning = true
    }

    fun setPreviousBootErrorWarningAsShown() {
        currentInstrument?.sessionInfo?.didShowPreviousBootErrorWarning = true
    }

    /** Kept for the reframe screen, which draws over this image. */
    fun saveLastImage(bitmap: Bitmap) {
        observationSessionCache.lastObservation = bitmap
    }

    fun saveImageToGallery(context: Context, imageUrl: String) = launch {
        saveImageToGalleryBlock(context, imageUrl)
    }

    fun saveImageToCloud(deviceId: String) = launch {
        // Without both an instrument and an observation nothing is emitted, not even InProgress.
        val instrument = currentInstrument ?: return@launch
        val observation = lastObservation ?: return@launch
        _saveState.emit(SaveViewState.InProgress)
        // displayedIndex picks the image: the one loadCapture showed last, or 0 if none was shown.
        observationImageRepository.createObservationImage(instrument, instrument.status, observation, displayedIndex, deviceId)
            .catch { onSaveImageToCloudError(it) }
            // Every Unit the save flow emits is reported as Success.
            .collect { _saveState.emit(SaveViewState.Success) }
    }

    fun exportTiff(context: Context) = launch {
        // Requesting is emitted even when neither a capture id nor an observation id exists and
        // null is passed to the command.
        _exportTiffViewState.emit(ExportTiffViewState.Requesting)
        // The capture id is preferred over the observation id.
        instrumentRepository.exportTiffCommand(lastCapture?.id ?: lastObservation?.id)
            .catch { onExportTiffError(it) }
            // Each TiffResponse starts a download of that image.
            .collect { downloadTiffImage(context, it) }
    }

    /** Downloads the exported TIFF from the instrument into the cache, reporting the progress. */
    suspend fun downloadTiffImage(context: Context, tiff: TiffResponse) {
        val instrument = currentInstrument ?: return
        // The instrument turns the response's url into a full address before downloading. With no
        // instrument, nothing is downloaded or emitted.
        val body = instrumentRepository.stellinaAPI.downloadImage(instrument.makeHttpUrl(tiff.result.url))
        // The flow body runs only when it is collected just below, so each download state reaches
        // the export flow while the body is being read.
        flow { downloadToFileWithProgress(context, tiff.result.stackingCount, body) }
            // Every download state goes, unchanged and in order, into the export TIFF state.
            .collect { _exportTiffViewState.emit(it) }
    }
}
