/*
 * Holds the observable state of the space center page and the actions behind its cards. Instrument
 * callbacks reach this class because modules lists the view model itself. Each status or
 * connection change ends in onStatusReceived, which rebuilds all five card states and posts them.
 * Events are loaded at construction and exposed as a pair of fetch status and articles. Actions
 * run in launched jobs; several hand this view model to helper objects (SendTokenNotification,
 * StartRandomPlaylist, EclipseInfoUpdate) that do the actual work.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.instrument.operationCheck.AutoInitLauncher
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import com.briteren.barnard.data.model.Device
import com.briteren.barnard.data.model.User
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ArticleRepository
import com.briteren.barnard.data.repository.DeviceInstrumentRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.ui.spacecenter.community.CommunityWidgetDataModel
import com.briteren.barnard.ui.spacecenter.eclipse.EclipseArticlesWidgetDataModel
import com.briteren.barnard.ui.spacecenter.eclipse.EclipseInfoDataModel
import com.briteren.barnard.ui.spacecenter.mapper.SpaceCenterUiMapper
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.lifecycle.HiltViewModel

import io.github.cosinekitty.astronomy.LocalSolarEclipseInfo

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The space center home page: user, device registration, the state of each mode card (random,
 * sun, eclipse, plan, multi-night), the ephemeris events and the eclipse countdown.
 */
@HiltViewModel
class SpaceCenterViewModel @Inject constructor(
    val deviceInstrumentRepository: DeviceInstrumentRepository,
    private val userRepository: UserRepository,
    private val articleRepository: ArticleRepository,
    private val catalogRepository: CatalogRepository,
    val spaceCenterUiMapper: SpaceCenterUiMapper,
    val observatoryRepositoryV2: ObservatoryRepositoryV2,
    private val instrumentOperationChecker: InstrumentOperationChecker,
) : BaseInstrumentViewModel(), StatusEvent, ConnexionEvent {

    /**
     * Of the five cards, only the resumable observation card is ever set to NOT_VISIBLE in this
     * class.
     */
    enum class WidgetStatus { AVAILABLE, NOT_AVAILABLE, NOT_VISIBLE }

    /**
     * planName is filled only for the plan card, from the running plan operation; for the other
     * cards it stays null.
     */
    data class WidgetState(val status: WidgetStatus, val planName: String? = null)

    /**
     * The list holds just this view model, whose StatusEvent and ConnexionEvent overrides appear
     * further down.
     */
    override val modules: List<SdkEvent>
        get() = listOf(this)

    /**
     * Read once at construction. Later changes in the repository show up only after setUserName
     * runs.
     */
    var user: User? = userRepository.getUser()
        private set

    /**
     * Falls back to vespera while the repository has no model.
     */
    val instrumentModel: InstrumentModel
        get() = instrumentRepository.instrumentModel ?: InstrumentModel.vespera

    /**
     * These are the values before any status arrives: random, sun and eclipse unavailable, plan
     * available, resumable hidden. Every call to onStatusReceived replaces all five.
     */
    private val _randomWidgetState = MutableLiveData(WidgetState(WidgetStatus.NOT_AVAILABLE))
    val randomWidgetState: LiveData<WidgetState> = _randomWidgetState
    private val _sunWidgetState = MutableLiveData(WidgetState(WidgetStatus.NOT_AVAILABLE))
    val sunWidgetState: LiveData<WidgetState> = _sunWidgetState
    private val _eclipseWidgetState = MutableLiveData(WidgetState(WidgetStatus.NOT_AVAILABLE))
    val eclipseWidgetState: LiveData<WidgetState> = _eclipseWidgetState
    private val _planWidgetState = MutableLiveData(WidgetState(WidgetStatus.AVAILABLE))
    val planWidgetState: LiveData<WidgetState> = _planWidgetState
    private val _resumableObservationWidgetState = MutableLiveData(WidgetState(WidgetStatus.NOT_VISIBLE))
    val resumableObservationWidgetState: LiveData<WidgetState> = _resumableObservationWidgetState

    /**
     * There is no initial value, so observers get nothing until loadEvents posts LOADING.
     */
    private val _eventsList = MutableLiveData<Pair<FetchStatus, List<OrionArticle>>>()
    val eventsList: LiveData<Pair<FetchStatus, List<OrionArticle>>> = _eventsList

    /**
     * Written by [EclipseInfoCollector].
     */
    val _eclipseInfoState = MutableLiveData<EclipseInfoDataModel>()
    val eclipseInfoState: LiveData<EclipseInfoDataModel> = _eclipseInfoState

    /**
     * The next local eclipse of each observatory, searched once per observatory.
     */
    val astronomyEclipseInfo: MutableMap<UUID, LocalSolarEclipseInfo> = mutableMapOf()

    /**
     * Starts on the default backend. setServerContext always changes the name and the URL
     * together.
     */
    private val _serverContextName = MutableLiveData(ServerContext.DEFAULT.name)
    val serverContextName: LiveData<String> = _serverContextName
    private val _serverContextUrl = MutableLiveData(ServerContext.DEFAULT.url)
    val serverContextUrl: LiveData<String> = _serverContextUrl

    /**
     * Events are requested as soon as the view model is created, before any screen asks for them.
     */
    init {
        loadEvents()
    }

    private fun loadEvents(): Job = launch {
        _eventsList.postValue(FetchStatus.LOADING to emptyList())
        // Only two languages are sent: a French locale gives "fr", and any other, for example
        // German, gives "en".
        val language = if (Locale.getDefault().language == Locale.FRENCH.language) "fr" else "en"
        // Each emission replaces the list with LOADED. On failure, catch logs the error and posts
        // ERROR with an empty list, which ends the collection.
        articleRepository.readEvent(language)
            .catch {
                Timber.e(it)
                _eventsList.postValue(FetchStatus.ERROR to emptyList())
            }
            .collect { _eventsList.postValue(FetchStatus.LOADED to it) }
    }

    // region user and device
    fun setUserName() {
        // Replaces the whole cached user with the repository's current one, not just the name.
        user = userRepository.getUser()
    }

    /**
     * Sends this device's push token to the backend, once the messaging service gives it.
     */
    fun requestToken() {
        // The listener runs when the messaging task completes. A successful task with a null token
        // sends nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Sending runs in a new coroutine launched by the view model, off the listener's
                // callback.
                task.result?.let { token -> launch { SendTokenNotification(this@SpaceCenterViewModel, token)() } }
            } else {
                Timber.w(task.exception, "No notification token")
            }
        }
    }

    /**
     * The Job is returned so the caller can wait for it or cancel it.
     */
    fun sendDeviceInfo(device: Device): Job = launch { deviceInstrumentRepository.sendDeviceInfo(device) }

    /**
     * Name and URL are posted separately, so an observer of one may run before the other has
     * changed.
     */
    fun setServerContext(context: ServerContext) {
        _serverContextName.postValue(context.name)
        _serverContextUrl.postValue(context.url)
    }
    // endregion

    // region instrument
    fun startListening(): Job = launch {
        // The last known status is applied first, so the cards match the current instrument before
        // getStatus is called.
        instrumentRepository.currentInstrument?.let { onStatusReceived(it, it.status) }
        instrumentRepository.getStatus()
    }

    override fun connexionChanged(connected: Boolean) {
        // Only a disconnection triggers a recompute, with null for both instrument and status.
        // Random then becomes unavailable, plan stays available with no name, and resumable is
        // hidden. Sun and eclipse still read the repository's instrument.
        if (!connected) onStatusReceived(null, null)
    }

    override fun masterChanged(isMaster: Boolean) {
        // Any change of master role recomputes the cards from the repository's current instrument
        // and status.
        onStatusReceived(instrumentRepository.currentInstrument, instrumentRepository.currentInstrument?.status)
    }

    /**
     * Random, plan and the resumable visibility use the arguments. Sun, eclipse and
     * canGoToResumableObservationsList read the repository's current instrument, so the two
     * sources can differ.
     */
    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // An instrument that is connected but has a null status counts as not connected, so the
        // resumable card is hidden.
        val connected = instrument?.connection?.connected == true && status != null
        fun available(ok: Boolean) = WidgetState(if (ok) WidgetStatus.AVAILABLE else WidgetStatus.NOT_AVAILABLE)
        _randomWidgetState.postValue(available(instrument?.canStartObservation() == true))
        _sunWidgetState.postValue(available(canStartSunMode()))
        _eclipseWidgetState.postValue(available(canStartEclipseMode()))
        // The plan card is always available; only its name changes, and it is null when no plan
        // runs.
        _planWidgetState.postValue(WidgetState(WidgetStatus.AVAILABLE, status?.currentPlanOperation?.planName))
        _resumableObservationWidgetState.postValue(
            when {
                // A disconnected instrument, or one with no capture store, hides the card.
                !connected || status?.captureStore == null -> WidgetState(WidgetStatus.NOT_VISIBLE)
                // Stored captures must be present to enable the card. A capture store with an
                // empty list falls through to NOT_AVAILABLE.
                canGoToResumableObservationsList() -> WidgetState(WidgetStatus.AVAILABLE)
                else -> WidgetState(WidgetStatus.NOT_AVAILABLE)
            }
        )
    }

    /**
     * Always the status of the repository's current instrument, never the one passed to
     * onStatusReceived.
     */
    private val status: StellinaStatus?
        get() = instrumentRepository.currentInstrument?.status

    /**
     * Uses the repository's instrument and gives false when there is none.
     */
    fun canStartObservation(): Boolean = instrumentRepository.currentInstrument?.canStartObservation() == true

    /**
     * True also while a sun observation runs, so the card can open it.
     */
    fun canStartSunMode(): Boolean =
        instrumentRepository.currentInstrument?.canStartSunMode() == true || hasSunOperationRunning()

    /**
     * Also true while an eclipse operation runs, so the card stays usable.
     */
    fun canStartEclipseMode(): Boolean =
        instrumentRepository.currentInstrument?.canStartEclipseMode() == true || hasEclipseOperationRunning()

    /**
     * A sun-mode operation counts as sun when its eclipse flag is false or null, and as eclipse
     * only when the flag is true. The two checks are therefore never both true.
     */
    fun hasSunOperationRunning(): Boolean = status?.currentSunModeOperation?.let { it.eclipse != true } == true

    fun hasEclipseOperationRunning(): Boolean = status?.currentSunModeOperation?.eclipse == true

    /**
     * True only when a plan operation exists and its stopped flag is explicitly false. With no
     * plan, or a null flag, it gives false.
     */
    fun hasPlanOperationRunning(): Boolean = status?.currentPlanOperation?.stopped == false

    fun canGoToResumableObservationsList(): Boolean =
        instrumentRepository.currentInstrument?.connection?.connected == true &&
            status?.captureStore?.storedCaptures?.isNotEmpty() == true

    /**
     * Each call builds a new launcher from the checker, this view model and the listener.
     */
    fun tryStartAutoInit(listener: InstrumentOperationChecker.CheckOperationListener) {
        AutoInitLauncher(instrumentOperationChecker, this, listener).launch()
    }

    /**
     * A playlist of random visible objects from the catalog, observed one after the other.
     */
    fun startRandomMode(deviceId: String): Job = launch {
        // Inside withLoading, a null or empty playlist shows an error and returns from the block
        // without starting anything.
        withLoading {
            val objects = catalogRepository.prepareRandomPlaylist()
            if (objects.isNullOrEmpty()) {
                displayErrorMessage(R.string.randomMode_nothingToObserve)
                return@withLoading
            }
            // The status is captured once, so every target's parameters are computed with the same
            // model and filter.
            val current = status
            val targets = objects.map { obj ->
                val params = catalogRepository.computeObservationParams(current?.model, current?.filter, obj)
                InstrumentRepository.StellinaPlaylistParams.Target(
                    StellinaObservationOperation.StellinaObservationTarget(
                        StellinaSkyPosition(obj.rightAscension, obj.declination, obj.orientation),
                        obj.id,
                        obj.getLocaleName(),
                        obj.type?.name,
                        StellinaObservationOperation.ObservationTargetType.CATALOG
                    ),
                    StellinaObservationOperation.StellinaObservationParams(
                        StellinaObservationOperation.StellinaPointingAlgorithm.AUTO,
                        StellinaObservationOperation.StellinaBrightZoneOffset.AUTO,
                        params?.cameraParams,
                        params?.stackingParams,
                        params?.hdrBackgroundParams
                    )
                )
            }
            // Targets keep the order of the prepared playlist.
            StartRandomPlaylist(this@SpaceCenterViewModel, targets, deviceId)()
        }
    }
    // endregion

    // region tiles
    fun buildCommunityTile(): List<CommunityWidgetDataModel> =
        CommunityWidgetDataModel.WidgetType.values().map { CommunityWidgetDataModel(it) }

    /**
     * Five fixed tiles that all use the same icon; tile n takes the article n title, text and URL
     * strings.
     */
    fun buildEclipseArticlesTile(): List<EclipseArticlesWidgetDataModel> = listOf(
        EclipseArticlesWidgetDataModel(R.drawable.ic_eclipse, R.string.spaceCenter_eclipse_article1_title, R.string.spaceCenter_eclipse_article1_text, R.string.spaceCenter_eclipse_article1_url),
        EclipseArticlesWidgetDataModel(R.drawable.ic_eclipse, R.string.spaceCenter_eclipse_article2_title, R.string.spaceCenter_eclipse_article2_text, R.string.spaceCenter_eclipse_article2_url),
        EclipseArticlesWidgetDataModel(R.drawable.ic_eclipse, R.string.spaceCenter_eclipse_article3_title, R.string.spaceCenter_eclipse_article3_text, R.string.spaceCenter_eclipse_article3_url),
        EclipseArticlesWidgetDataModel(R.drawable.ic_eclipse, R.string.spaceCenter_eclipse_article4_title, R.string.spaceCenter_eclipse_article4_text, R.string.spaceCenter_eclipse_article4_url),
        EclipseArticlesWidgetDataModel(R.drawable.ic_eclipse, R.string.spaceCenter_eclipse_article5_title, R.string.spaceCenter_eclipse_article5_text, R.string.spaceCenter_eclipse_article5_url),
    )

    /**
     * Recomputes the countdown to the next eclipse seen from the current observatory.
     */
    fun updateEclipseInfo(): Job = launch { EclipseInfoUpdate(this@SpaceCenterViewModel, this)() }
    // endregion
}
