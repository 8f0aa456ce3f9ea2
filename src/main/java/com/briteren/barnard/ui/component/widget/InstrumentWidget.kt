/*
 * A custom Android view that shows the currently selected instrument: whether it is connected, its
 * name, a status line, a picture matching its model and arm state, its battery, and one action
 * button. External code pushes changes in through connectedDidChange and statusDidChange.
 * statusDidChange keeps only statuses for the current instrument and hands them to
 * updateUiWithStatus, which runs the setup steps in a fixed order. All actions go out through
 * collaborators: InstrumentRepository commands, linkedFragment for navigation, and
 * autoInitListener for initialization. registerLifecycleOwner must be called first, because
 * onResume and every coroutine-launching button handler read the scope it stores.
 */
package com.briteren.barnard.ui.component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.briteren.barnard.R
import com.briteren.barnard.data.repository.LocationRepository
import com.briteren.barnard.data.repository.ObservatoryRepository
import com.briteren.barnard.data.repository.UpdateRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.databinding.WidgetSpaceCenterCompanionBinding
import com.briteren.barnard.domain.usecase.FormatInstrumentVersionUseCase
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.hide
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.InternalBattery
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaUpdateStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOpenOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaParkOperation
import com.briteren.instruments.sdk.repository.InstrumentRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Observes a Lifecycle so that each resume asks the instrument repository for a fresh status. The
 * injected repositories supply both the data shown and the commands the action button sends.
 */
@SuppressLint("ClickableViewAccessibility")
@AndroidEntryPoint
class InstrumentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : Hilt_InstrumentWidget(context, attrs), LifecycleObserver {

    /**
     * The binding is inflated without attaching to this view. This property initializer runs
     * before the init block, which then adds binding.root as the only child.
     */
    private val binding = run {
        val inflater = LayoutInflater.from(context)
        WidgetSpaceCenterCompanionBinding.inflate(inflater, this, false)
    }

    @Inject
    lateinit var instrumentRepository: InstrumentRepository

    @Inject
    lateinit var observatoriesRepository: ObservatoryRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var updateRepository: UpdateRepository

    @Inject
    lateinit var formatInstrumentVersionUseCase: FormatInstrumentVersionUseCase
    /**
     * Only assigned in registerLifecycleOwner, so reading it earlier throws. Coroutines launched
     * on a lifecycle's coroutineScope are cancelled when that lifecycle is destroyed.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Navigation goes through safe calls, so taps that navigate do nothing while this is null.
     */
    var linkedFragment: AbsNavigationFragment? = null
    /**
     * Called by the Initialize button after the button has disabled itself.
     */
    var autoInitListener: (() -> Unit)? = null

    init {
        addView(binding.root)
        // The Wi-Fi button lives in the not-connected container and always opens the system Wi-Fi
        // settings.
        binding.buttonCompanionOpenWifi.setOnClickListener {
            ContextCompat.startActivity(context, Intent(Settings.ACTION_WIFI_SETTINGS), null)
        }
    }

    fun registerLifecycleOwner(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        scope = lifecycle.coroutineScope
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The returned status is not used here. Any Throwable is logged and swallowed, so a failed
        // request leaves the current UI as it is.
        scope.launch {
            try {
                instrumentRepository.getStatus()
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /**
     * Only switches which container is visible. Name, button, status and battery stay as they were
     * until the next status arrives.
     */
    fun connectedDidChange(connected: Boolean) {
        Timber.i("connexionChanged")
        setupConnectedLayout(connected)
    }

    /**
     * Drops the status when there is no current instrument, when the status is null, or when its
     * telescopeId differs from the current instrument's. For example, with current id "A", a
     * status for "B" is ignored.
     */
    fun statusDidChange(status: StellinaStatus?) {
        if (instrumentRepository.currentInstrument != null) {
            if (instrumentRepository.currentInstrument?.telescopeId == status?.telescopeId && status != null) {
                updateUiWithStatus(status)
            }
        }
    }

    /**
     * Public and unfiltered, so callers bypass the telescope-id check. It always switches to the
     * connected layout before filling the rest, so the setup steps write into the visible
     * container.
     */
    fun updateUiWithStatus(status: StellinaStatus) {
        setupConnectedLayout(true)
        setupInstrumentName(status)
        setupButton(status)
        setupInstrumentStatus(status)
        setupBattery(status)
    }

    // - Name

    private fun setupInstrumentName(status: StellinaStatus) {
        binding.textViewCompanionName.text = status.telescopeName
    }

    // - INSTRUMENT STATUS

    private fun setupConnectedLayout(connected: Boolean) {
        if (!connected) {
            binding.layoutCompanionContainer.remove()
            binding.layoutCompanionNotConnectedContainer.show()
        } else {
            binding.layoutCompanionContainer.show()
            binding.layoutCompanionNotConnectedContainer.remove()
        }
    }

    private fun setupInstrumentStatus(status: StellinaStatus) {
        binding.textViewCompanionStatus.apply {
            // Branches are tested top to bottom and the first match wins. A current instrument
            // flagged as disconnected therefore reads "disconnected" even if the status still
            // reports an operation. Specific operations are checked before the generic busy text.
            when {
                instrumentRepository.currentInstrument?.connection?.connected == false -> text = context.getString(R.string.instrument_disconnected)
                status.currentOperation is StellinaParkOperation -> text = context.getString(R.string.instrument_closingArm)
                status.currentOperation is StellinaOpenOperation -> text = context.getString(R.string.instrument_openingArm)
                status.currentOperation is StellinaObservationOperation || status.currentSunObservationOperation != null -> text = context.getString(R.string.instrument_observationInProgress)
                status.currentOperation is StellinaAutoInitOperation -> text = context.getString(R.string.instrument_initializationInProgress)
                status.currentOperation is StellinaObservationOperation || status.currentPlanOperation != null -> text = context.getString(R.string.plan_running)
                status.hasAnyOperationRunning() -> text = context.getString(R.string.instrument_busy)
                status.initialized -> {
                    // Uses the observatory name from the last auto-init when one exists, formatted
                    // into the "initialized from" string; otherwise the plain initialized text is
                    // shown.
                    val stringText: String = if (status.previousOperations.autoInit?.observatoryName != null) {
                        String.format(
                            context.getString(R.string.instrument_initializedFrom),
                            status.previousOperations.autoInit?.observatoryName,
                        )
                    } else {
                        context.getString(R.string.instrument_initialized)
                    }
                    text = stringText
                }
                else -> text = context.getString(R.string.instrument_notInitialized)
            }
            // The spinner follows hasAnyOperationRunning on its own, whatever text the branch
            // above chose.
            if (status.hasAnyOperationRunning()) {
                binding.progressCompanionOperationInProgress.show()
            } else {
                binding.progressCompanionOperationInProgress.remove()
            }

            // instrument picture changes depending on arm state

            binding.imageViewCompanionInstrument.apply {
                // Reads the arm state and model from the repository's current instrument, not from
                // the status parameter. A null arm state selects the closed image, and any model
                // other than the three listed falls back to the generic vespera images.
                setImageResource(
                    when (instrumentRepository.currentInstrument?.status?.isArmOpen()) {
                        true -> when (instrumentRepository.currentInstrument?.status?.model) {
                            InstrumentModel.vespera1ed -> R.drawable.vespera1ed_open
                            InstrumentModel.vesperapro -> R.drawable.vesperapro_open
                            InstrumentModel.stellina -> R.drawable.stellina_open
                            else -> R.drawable.vespera_open
                        }
                        else -> when (instrumentRepository.currentInstrument?.status?.model) {
                            InstrumentModel.vespera1ed -> R.drawable.vespera1ed_close
                            InstrumentModel.vesperapro -> R.drawable.vesperapro_close
                            InstrumentModel.stellina -> R.drawable.stellina_close
                            else -> R.drawable.vespera_close
                        }
                    },
                )
            }
        }
    }

    // - BUTTON

    private fun setupButton(status: StellinaStatus) {
        // Only two models are produced here. Any instrument that is not Stellina, including
        // vespera1ed and vesperapro, is compared against the vespera bundle version.
        val model =
            if (instrumentRepository.currentInstrument != null && instrumentRepository.currentInstrument!!.isStellina) {
                InstrumentModel.stellina
            } else {
                InstrumentModel.vespera
            }
        binding.buttonCompanionAction.apply {
            // First match wins, in priority order: disconnected, shutting down, update in
            // progress, update available, not master, playlist, plan, auto-init, observation, sun
            // observation, busy, not initialized, then explore. Branches that disable the button
            // keep whatever click listener an earlier update set and rely on isEnabled = false.
            when {
                instrumentRepository.currentInstrument != null && instrumentRepository.currentInstrument?.connection?.connected == false -> {
                    text = context.getString(R.string.instrument_openWifiSettings)
                    setOnClickListener {
                        ContextCompat.startActivity(
                            context,
                            Intent(Settings.ACTION_WIFI_SETTINGS),
                            null,
                        )
                    }
                    isEnabled = true
                }
                status.shuttingDown -> {
                    text = context.getString(R.string.instrument_shuttingDown)
                    isEnabled = false
                }
                // Any non-IDLE update state counts as in progress. UPLOAD shows the uploading
                // text; every other non-idle state shows installing.
                status.update?.state != StellinaUpdateStatus.StellinaUpdateState.IDLE && status.update != null -> {
                    text = context.getString(if (status.update?.state == StellinaUpdateStatus.StellinaUpdateState.UPLOAD) R.string.instrument_uploadingUpdate else R.string.instrument_installingUpdate)
                    isEnabled = false
                }
                // When the bundled version is greater than the instrument's versionNumber (for
                // example 12 against 10), the label shows the formatted bundled version and a tap
                // opens the update screen.
                updateRepository.getBundleVersion(model) > status.versionNumber -> {
                    text = context.getString(
                        R.string.instrument_installUpdate,
                        getBundledVersionNumber(model),
                    )
                    isEnabled = true
                    setOnClickListener { linkedFragment?.navigate(FragmentDestinationKey.updateFragment) }
                }
                // A false or null connectedAsMaster both land here. The button is enabled only
                // when canTakeControl returns exactly true.
                instrumentRepository.currentInstrument?.connection?.connectedAsMaster != true -> {
                    text = context.getString(R.string.instrument_takeControl)
                    isEnabled = instrumentRepository.currentInstrument?.canTakeControl() == true
                    setOnClickListener { scope.launch { instrumentRepository.takeControl() } }
                }
                status.currentPlaylistOperation != null -> {
                    text = context.getString(R.string.abort)
                    isEnabled = instrumentRepository.currentInstrument?.canStopPlaylist() == true
                    setOnClickListener {
                        // The dialog reads the status captured when this listener was set, not the
                        // one current at tap time. With 2 observations done out of 5 targets,
                        // direct is true and the dialog offers stopping the playlist or skipping
                        // to the next observation. With 5 of 5, it only offers stopping the last
                        // observation. Missing lists count as 0.
                        val direct =
                            (status.currentPlaylistOperation?.observations?.size ?: 0) < (status.currentPlaylistOperation?.targets?.size ?: 0)
                        AlertDialog.Builder(context)
                            .setTitle(R.string.instrument_stopRandomModePopup_title).apply {
                                if (direct) {
                                    setMessage(R.string.instrument_stopRandomModePopup_message)
                                    setPositiveButton(
                                        R.string.instrument_stopRandomModePopup_stopRandomMode,
                                    ) { _, _ ->
                                        scope.launch { instrumentRepository.stopPlaylist() }
                                    }
                                    setNegativeButton(
                                        R.string.instrument_stopRandomModePopup_nextObservation,
                                    ) { _, _ ->
                                        scope.launch { instrumentRepository.stopObservation() }
                                    }
                                } else {
                                    setMessage(R.string.instrument_stopRandomModePopup_endMessage)
                                    setPositiveButton(
                                        R.string.instrument_stopRandomModePopup_stopLastObservation,
                                    ) { _, _ ->
                                        scope.launch { instrumentRepository.stopObservation() }
                                    }
                                }
                            }.show()
                    }
                }
                // Asks for confirmation before stopping the plan. The only choice is a positive
                // button that calls stopPlan.
                status.currentPlanOperation != null -> {
                    text = context.getString(R.string.abort)
                    isEnabled = instrumentRepository.currentInstrument?.canStopPlan() == true
                    setOnClickListener {
                        AlertDialog.Builder(context)
                            .setTitle(R.string.instrument_stopPlanAlert_title)
                            .setMessage(R.string.instrument_stopPlanAlert_message)
                            .setPositiveButton(
                                R.string.instrument_stopRandomModePopup_stopLastObservation,
                            ) { _, _ ->
                                scope.launch { instrumentRepository.stopPlan() }
                            }.show()
                    }
                }
                status.currentAutoInitOperation != null -> {
                    text = context.getString(R.string.abort)
                    setOnClickListener { scope.launch { instrumentRepository.stopAutoInit() } }
                    isEnabled = instrumentRepository.currentInstrument?.canStopAutoInit() == true
                }
                status.currentObservationOperation != null -> {
                    text = context.getString(R.string.abort)
                    setOnClickListener { scope.launch { instrumentRepository.stopObservation() } }
                    isEnabled = instrumentRepository.currentInstrument?.canStopObservation() == true
                }
                status.currentSunObservationOperation != null -> {
                    text = context.getString(R.string.abort)
                    setOnClickListener { scope.launch { instrumentRepository.stopSunObservation() } }
                    isEnabled = instrumentRepository.currentInstrument?.canStopSunObservation() == true
                }
                status.hasAnyOperationRunning() -> {
                    text = context.getString(R.string.instrument_busy)
                    isEnabled = false
                }
                // Initialization needs a current observatory; without one, the button stays
                // disabled with an explanatory label.
                !status.initialized -> {
                    when {
                        observatoriesRepository.getCurrentObservatory() == null -> {
                            text = context.getString(R.string.instrument_noObservatory)
                            isEnabled = false
                        }
                        else -> {
                            text = context.getString(R.string.instrument_initialize)
                            setOnClickListener {
                                // Disables itself before notifying the listener so repeated taps
                                // are ignored. Later status updates set isEnabled again from
                                // canStartAutoInit.
                                binding.buttonCompanionAction.isEnabled = false
                                autoInitListener?.invoke()
                            }
                            isEnabled = instrumentRepository.currentInstrument?.canStartAutoInit() == true
                        }
                    }
                }
                else -> {
                    // Reached only when the instrument is connected, controlled as master,
                    // initialized and idle, with no update pending.
                    text = context.getString(R.string.instrument_lookForTarget)
                    setOnClickListener { linkedFragment?.navigateToExplore() }
                    isEnabled = true
                }
            }
        }
    }

    // - BATTERY

    private fun setupBattery(status: StellinaStatus) {
        // The decision uses the repository's instrumentModel, not the status passed in.
        if (instrumentRepository.instrumentModel == InstrumentModel.stellina) {
            binding.imageViewCompanionBattery.hide()
            binding.textViewCompanionBattery.hide()
        } else {
            binding.imageViewCompanionBattery.show()
            binding.textViewCompanionBattery.show()

            // A missing charge level is shown as "??%".
            binding.textViewCompanionBattery.text = (status.internalBattery?.chargeLevel?.toString() ?: "??") + "%"

            // An unknown level defaults to 50, so it draws the half icon without the red tint.
            // Buckets: exactly 100 is full; 76–99 the 80 icon; 41–75 the 50 icon; 11–40 the 30
            // icon; 10 or less the 10 icon. A value above 100 falls into the 80 bucket. Each
            // bucket has a charging variant, used only when the status is CHARGING.
            val chargeLevel = status.internalBattery?.chargeLevel ?: 50
            val chargeStatus = status.internalBattery?.chargeStatus ?: InternalBattery.ChargeStatus.OFF
            val batteryIcon =
                when {
                    chargeLevel == 100 -> if (chargeStatus == InternalBattery.ChargeStatus.CHARGING) R.drawable.ic_battery_100_charging else R.drawable.ic_battery_100
                    chargeLevel > 75 -> if (chargeStatus == InternalBattery.ChargeStatus.CHARGING) R.drawable.ic_battery_80_charging else R.drawable.ic_battery_80
                    chargeLevel > 40 -> if (chargeStatus == InternalBattery.ChargeStatus.CHARGING) R.drawable.ic_battery_50_charging else R.drawable.ic_battery_50
                    chargeLevel > 10 -> if (chargeStatus == InternalBattery.ChargeStatus.CHARGING) R.drawable.ic_battery_30_charging else R.drawable.ic_battery_30
                    else -> if (chargeStatus == InternalBattery.ChargeStatus.CHARGING) R.drawable.ic_battery_10_charging else R.drawable.ic_battery_10
                }

            binding.imageViewCompanionBattery.apply {
                setImageResource(batteryIcon)
                // Red tint at 10% or below. It is cleared otherwise because the same ImageView is
                // reused across updates and would keep an old tint.
                if (chargeLevel <= 10) {
                    setColorFilter(ContextCompat.getColor(context, R.color.red))
                } else {
                    clearColorFilter()
                }
            }
        }
    }

    /**
     * Formats the bundled version for the install-update label, using the same two-model rule as
     * setupButton.
     */
    private fun getBundledVersionNumber(model: InstrumentModel) = formatInstrumentVersionUseCase(updateRepository.getBundleVersion(model))
}
