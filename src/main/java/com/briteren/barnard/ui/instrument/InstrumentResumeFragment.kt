/*
 * Shows the status screen of one instrument and lets the user act on it, built in Compose inside a
 * fragment. The screen reads all its state from a `CompanionViewModel` scoped to the fragment,
 * which is created and started in `onCreateView`. It shows a header, a strip for the current
 * operation, the instrument image beside the arm and main action buttons, sensor readings, and a
 * list of status widgets chosen from view-model flags. Button taps go through `processAction`,
 * which either calls the view model directly or first opens a confirmation drawer. Each drawer is
 * shown with a tag, and `onClick` uses that tag to decide what a positive answer does.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.ui.viewinterop.AndroidView
import com.briteren.barnard.ui.component.widget.youtube.CurrentOperationWidget
import com.briteren.barnard.ui.component.widget.youtube.CurrentOperationWidgetViewModel
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.ui.companion.ActionButtonsState
import com.briteren.barnard.ui.companion.CompanionViewModel
import com.briteren.barnard.ui.companion.CompanionViewModel.InstrumentState
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.component.InstrumentWidget
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.pageBackground
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.ui.utils.MainButton
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaSettings

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

/**
 * Fragment that hosts the Compose screen and acts as the listener for the embedded
 * `CurrentOperationWidget`. Its composables read `instrumentViewModel` on each recomposition
 * rather than caching values.
 */
@AndroidEntryPoint
class InstrumentResumeFragment : Hilt_InstrumentResumeFragment(), CurrentOperationWidget.OperationWidgetListener {

    companion object {
        /**
         * Tag given to the shutdown drawer in `show()`; `onClick` matches it to call
         * `requestShutdown` on a positive answer.
         */
        private const val SHUTDOWN_DRAWER_TAG = "SHUTDOWN_DRAWER"
        /**
         * Tag for the stop-plan drawer; `onClick` maps a positive answer on it to `stopPlan`.
         */
        private const val STOP_PLAN_DRAWER_TAG = "STOP_PLAN_DRAWER"
        /**
         * Tag for the battery alert drawer; `onClick` has no branch for it, so its OK button does
         * no more than the superclass handling.
         */
        private const val BATTERY_ALERT_DRAWER_TAG = "BATTERY_ALERT_DRAWER"
    }

    /**
     * Assigned in `onCreateView` before `setContent`, so every composable below can read it.
     * Reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var instrumentViewModel: CompanionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // `ViewModelProvider(this)` scopes the view model to this fragment, so the same instance
        // is returned when the view is rebuilt. `startListening` is called again on every
        // `onCreateView`.
        instrumentViewModel = ViewModelProvider(this)[CompanionViewModel::class.java]
        instrumentViewModel.startListening()

        // Returns a `ComposeView` instead of an inflated layout, so the whole screen is drawn by
        // `MainContent`.
        return ComposeView(requireContext()).apply {
            // Marks the `ComposeView` as a transition group, so fragment transitions move it as
            // one unit instead of animating its children one by one.
            isTransitionGroup = true
            setContent {
                MainContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** The instrument's current (or last) operation, with its stop, resume and open actions. */
    @Composable
    private fun CurrentOperationView() {
        // Embeds the classic-view widget in Compose at a fixed height of 70dp. The factory runs
        // when the node first enters composition, not on every recomposition, so `register` is
        // called once per insertion.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            factory = { context ->
                CurrentOperationWidget(context, null).apply {
                    // Binds the widget to the view lifecycle, not the fragment lifecycle, so it
                    // stops with the view. Its own view model is also scoped to this fragment, and
                    // this fragment receives its callbacks (the overrides just below).
                    register(
                        viewLifecycleOwner.lifecycle,
                        ViewModelProvider(this@InstrumentResumeFragment)[CurrentOperationWidgetViewModel::class.java],
                        this@InstrumentResumeFragment,
                    )
                }
            },
        )
    }

    /**
     * Widget callback for auto-init. It opens the same observation screen as
     * `goToObservationFragment`.
     */
    override fun goToAutoInit() = openObservationFragment()

    /**
     * Widget callback that navigates to the dark acquisition screen.
     */
    override fun goToDarks() = navigate(FragmentDestinationKey.darkAcquisitionFragment)

    override fun goToObservationFragment() = openObservationFragment()

    /**
     * Shows an error message reported by the widget through the fragment's error display.
     */
    override fun displayMsgError(msg: String) = displayError(msg)

    @Composable
    private fun MainContent() {
        // Root column. When status is null, only the not-connected view is drawn. Otherwise it
        // draws the header, the operation strip, and then a scrolling body below them.
        Column(
            modifier = Modifier
                .background(pageBackground)
        ) {
            // No status at all means nothing is known about the instrument, so the screen offers
            // only the Wi-Fi shortcut.
            if (instrumentViewModel.instrumentStatus == null) {
                NotConnectedView()
            } else {
                InstrumentStatusView()
                CurrentOperationView()

                // Only this inner column scrolls. The header and operation strip above it stay
                // fixed.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {

                    // Fixed 250dp row split in half: each child gets `weight(1f)`, so the image
                    // and the action buttons share the width equally.
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(250.dp),
                    ) {
                        InstrumentView(modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f))
                        InstrumentActionView(modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f))
                    }

                    // With a known status but no live connection, only the image and action
                    // buttons are shown. Sensors and status widgets need the connection.
                    if (instrumentViewModel.connected) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 16.dp, end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // Sensor row showing battery, temperature/humidity and filter in that
                            // order. Tapping the battery opens the battery alert drawer.
                            InstrumentSensorWidget(
                                instrumentViewModel = instrumentViewModel,
                                widgets = arrayOf(
                                    SensorWidget.Battery,
                                    SensorWidget.TemperatureAndHumidity,
                                    SensorWidget.Filter
                                ),
                                onBatteryClick = {showDrawerBatteryAlert()}
                            )
                        }

                        // Status widgets under the sensors. The list pads its own bottom by 124dp.
                        StatusWidgetList(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp))
                    }
                }
            }
        }
    }

    /**
     * Screen shown when there is no status: a header with a back action, plus one button that
     * opens the system Wi-Fi settings.
     */
    @Composable
    fun NotConnectedView() {
        HeaderView(
            leftAction = { navigateUp() },
            title = stringResource(R.string.instrument_notConnected),
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Goes through `processAction(OpenWifi)` rather than starting the intent here, so
            // Wi-Fi opening stays in one place with the other actions.
            Button(
                onClick = {
                          processAction(ActionButtonsState.Action.OpenWifi)
                          },
                border = BorderStroke(1.dp, briterenBlue),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent, contentColor = briterenBlue),
                shape = RoundedCornerShape(50), // = 50% percent
                modifier = Modifier.fillMaxWidth(0.7f),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text(text = "Accéder au WiFi")

            }
        }
    }

    /**
     * Header for a known instrument: a back button, the name with an optional edit icon, a state
     * line with an optional spinner, the version, and an optional shutdown button.
     */
    @Composable
    fun InstrumentStatusView() {
        // `let` draws nothing when status is null. `MainContent` already avoids calling this in
        // that case.
        instrumentViewModel.instrumentStatus?.let { instrument ->

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
            ) {
                IconButton(
                    onClick = { navigateUp() },
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp)
                        .align(Alignment.TopStart)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                        Text(
                            text = instrument.name,
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            modifier = Modifier.padding(end = 4.dp)
                        )

                        // The edit icon appears only when connected and this client holds control
                        // (`isMaster`). Other users see the name alone.
                        if (instrumentViewModel.connected && instrumentViewModel.control.isMaster) {
                            IconButton(
                                onClick = { navigate(FragmentDestinationKey.instrumentEditionFragment) },
                                modifier = Modifier.size(16.dp)
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_modify),
                                    contentDescription = null
                                )
                            }
                        }
                    }

                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {

                        // Spinner while the instrument is busy with an operation
                        when (instrument.state) {
                            // These five states show a 24dp spinner before the state text.
                            // `Disconnected`, `NotInitialized`, `Initialized` and `Busy` show text
                            // only.
                            InstrumentState.ClosingArm,
                            InstrumentState.OpeningArm,
                            InstrumentState.Initializing,
                            InstrumentState.Observing,
                            InstrumentState.PlanMyNight -> {
                                CircularProgressIndicator(modifier = Modifier
                                    .size(24.dp)
                                    .padding(end = 4.dp), color = briterenBlue, strokeWidth = 2.dp)
                            }
                            else -> {
                                // Do nothing
                            }
                        }


                        Text(
                            text = when (instrument.state) {
                                InstrumentState.Disconnected -> getString(R.string.instrument_disconnected)
                                InstrumentState.NotInitialized -> getString(R.string.instrument_notInitialized)
                                InstrumentState.ClosingArm -> getString(R.string.instrument_closingArm)
                                InstrumentState.OpeningArm -> getString(R.string.instrument_openingArm)
                                InstrumentState.Observing -> getString(R.string.instrument_observationInProgress)
                                InstrumentState.Initializing -> getString(R.string.instrument_initializationInProgress)
                                InstrumentState.Initialized -> getString(R.string.instrument_initialized)
                                InstrumentState.PlanMyNight -> getString(R.string.plan_running)
                                InstrumentState.Busy -> getString(R.string.instrument_busy)
                            },
                            color = secondaryGrey,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Normal,
                            fontFamily = montserrat,
                        )
                    }

                    // Firmware or software version string of the instrument, shown under the state
                    // line.
                    Text(
                        text = instrument.version,
                        color = secondaryGrey,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat,
                    )

                }

                // Same guard as the edit icon. The button is also disabled while
                // `canRequestShutdown()` is false, and the click handler checks it once more.
                if (instrumentViewModel.connected && instrumentViewModel.control.isMaster) {
                    IconButton(
                        onClick = {
                            tryToShutdownTheInstrument()
                        },
                        enabled = instrumentViewModel.canRequestShutdown(),
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_stellina_close),
                            contentDescription = null,
                            modifier = Modifier.padding(8.dp)
                        )
                    }
                }

            }
        }
    }

    /**
     * Picks the instrument picture from the arm state and the model.
     */
    @Composable
    fun InstrumentView(modifier: Modifier) {
        val instrument = instrumentViewModel.instrumentStatus

        // The model is null when status is null. That falls through to the generic Vespera images
        // below.
        val model = instrument?.model
        val closedId = instrumentViewModel.armState

        // The outer `when` has no `else`, so `ArmState` must have exactly `Open` and `Parked`.
        // Examples: stellina with `Parked` gives `stellina_close`; a null model with `Open` gives
        // `vespera_open`.
        val imageId = when(closedId) {
            CompanionViewModel.ArmState.Open -> {
                when(model) {
                    InstrumentModel.vespera1ed -> R.drawable.vespera1ed_open
                    InstrumentModel.vesperapro -> R.drawable.vesperapro_open
                    InstrumentModel.stellina -> R.drawable.stellina_open
                    else -> R.drawable.vespera_open

                }
            }
            CompanionViewModel.ArmState.Parked -> {
                when(model) {
                    InstrumentModel.vespera1ed -> R.drawable.vespera1ed_close
                    InstrumentModel.vesperapro -> R.drawable.vesperapro_close
                    InstrumentModel.stellina -> R.drawable.stellina_close
                    else -> R.drawable.vespera_close

                }
            }
        }
        // The 36dp start padding is added after the caller's weight modifier, so it shrinks the
        // image inside its half of the row.
        Image(
            painter = painterResource(imageId),
            contentDescription = "Instrument image",
            modifier = modifier.padding(start = 36.dp)
        )
    }

    /**
     * Right half of the row: the arm toggle on top, then either the main action button or a "can
     * not control" message.
     */
    @Composable
    fun InstrumentActionView(modifier: Modifier) {
        val instrumentStatus = instrumentViewModel.instrumentStatus
        val armState = instrumentViewModel.armState
        val actionButtonsState = instrumentViewModel.actionButtonsState

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {

            // The label reads "open" only when the arm is `Parked`; any other arm state shows
            // "park". The click always calls `toggleArmStatus`, whatever the label says.
            MainButton(
                Modifier.fillMaxWidth(0.9f),
                stringResource(if (armState == CompanionViewModel.ArmState.Parked) R.string.instrument_open else R.string.instrument_park ),
                actionButtonsState.isArmButtonEnabled(),
                false,
                {
                    instrumentViewModel.toggleArmStatus()
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The string resource id doubles as a marker. When the main action resolves to
            // `instrument_canNotControl`, plain text replaces the button, so no action can be
            // triggered.
            if (actionButtonsState.mainActionButtonResId == R.string.instrument_canNotControl) {
                Text(
                    text = stringResource(R.string.instrument_canNotControl),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserrat,
                )
            } else {

                // The text is built in this order. An update label is formatted with the bundled
                // version for the model. Otherwise, if an argument is present, it is formatted
                // into the label. Otherwise the label is the plain resource. Because the update
                // case comes first, any `mainActionButtonResArg` is ignored for it.
                val mainActionButtonText = when {
                    actionButtonsState.mainActionButtonResId == R.string.instrument_installUpdate -> stringResource(R.string.instrument_installUpdate,
                        instrumentViewModel.getBundledVersionNumber(instrumentStatus?.model)
                    )
                    actionButtonsState.mainActionButtonResArg != null -> stringResource(actionButtonsState.mainActionButtonResId, actionButtonsState.mainActionButtonResArg)
                    else -> stringResource(actionButtonsState.mainActionButtonResId)
                }

                // The click sends the `action` of the state read in this composition, so the label
                // and the action come from the same `ActionButtonsState`.
                MainButton(
                    enabled = actionButtonsState.isMainActionButtonEnabled(),
                    text = mainActionButtonText,
                    modifier = Modifier.fillMaxWidth(0.9f),
                    onClick = {
                        processAction(actionButtonsState.action)
                    }
                )
            }
        }
    }

    /**
     * Lays out the widgets picked by `generateWidgetList`. The 124dp bottom padding keeps the last
     * widget clear of the bottom edge when scrolled.
     */
    @Composable
    fun StatusWidgetList(modifier: Modifier) {

        // Rebuilt on each recomposition, so the widgets shown follow the current view-model flags.
        val widgetList = generateWidgetList()

        BoxWithConstraints(
            modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 124.dp) ) {

            // Lays the widgets out in one column, or two on a wide screen
            StatusWidgetColumns(widgetList).invoke(this)
        }
    }

    /**
     * Not composable itself. It only collects composable lambdas, which are run later inside the
     * layout. The order is fixed: control always comes first, and storage and storage settings are
     * always added as a pair. Example: with every flag false, the list holds only the control
     * widget.
     */
    fun generateWidgetList(): List<@Composable () -> Unit> {
        val widgetList = mutableListOf<@Composable () -> Unit> ()

        widgetList += { ControlWidget() }


        if (instrumentViewModel.shouldShowStorageWidget()) {
            widgetList += { StorageWidget() }
            widgetList += { StorageSettingsWidget()}
        }

        if (instrumentViewModel.shouldShowInstrumentSettingsWidget()) {
            widgetList += { InstrumentSettingsWidget() }
        }

        if (instrumentViewModel.shouldShowStoredCapturesWidget()) {
            widgetList += { InstrumentResumableObservationWidget() }
        }

        if (instrumentViewModel.shouldShowDarkMode()) {
            widgetList += { InstrumentDarkModeWidget() }
        }

        if (instrumentViewModel.shouldShowExpertModeWidget()) {
            widgetList += { ExpertModeWidget() }
        }

        return widgetList
    }

    /**
     * Shows how many resumable observations are stored against the maximum, for example "3" of
     * "10", and opens the stored list on tap.
     */
    @Composable
    fun InstrumentResumableObservationWidget() {
        val resumableObservations = instrumentViewModel.resumableObservations

        InstrumentWidget(
            isEnabled = true,
            title = stringResource(R.string.instrument_captureStore),
            subTitle = stringResource(R.string.captureStore_storedCount,
                resumableObservations.count,
                resumableObservations.max),
            icon = R.drawable.ic_multinuit_blue,
            action = {
                navigate(FragmentDestinationKey.instrumentResumableObservationsFragment)
            },
        )
    }

    @Composable
    fun InstrumentDarkModeWidget() {
        // `!!` throws `NullPointerException` if `status` is null when this widget is composed. The
        // subtitle only depends on whether a dark is present.
        val status = instrumentViewModel.status!!
        val description = if (status.dark != null) {
            stringResource(R.string.instrumentDark_hasDark)
        } else {
            stringResource(R.string.instrumentDark_noDark)
        }

        InstrumentWidget(
            isEnabled = true,
            title = stringResource(R.string.instrument_dark),
            subTitle = description,
            icon = R.drawable.ic_dark_degrade,
            action = {
                navigate(FragmentDestinationKey.instrumentDarksFragment)
            },
        )
    }

    /**
     * Tells who holds control of the instrument. The text is resolved with fragment `getString`
     * rather than `stringResource`.
     */
    @Composable
    fun ControlWidget() {

        val controlText: String
        // A master sees "in control". Everyone else sees the current master's `userOrName()`, or
        // "no one has control" when `currentMaster()` or `status` gives null.
        if (instrumentViewModel.control.isMaster) {
            controlText = getString(R.string.instrument_inControl)
        } else {
            val master = instrumentViewModel.status?.currentMaster()

            controlText = master?.let {
                getString(R.string.instrumentControl_hasControl, it.userOrName())
            } ?: run {
                getString(R.string.instrument_noOneHasControl)
            }
        }

        InstrumentWidget(
            isEnabled = true,
            title = getString(R.string.instrument_control),
            subTitle = controlText,
            icon = R.drawable.ic_control,
            action = {
                navigate(FragmentDestinationKey.controlFragment)
            },
        )
    }

    /**
     * Always listed last when shown. It is enabled only for the client holding control.
     */
    @Composable
    fun ExpertModeWidget() {

        InstrumentWidget(
            isEnabled = instrumentViewModel.control.isMaster,
            title = getString(R.string.instrument_expertMode),
            subTitle = getString(R.string.instrument_expertModeExplanation),
            icon = R.drawable.ic_mode_expert,
            action = {
                navigate(FragmentDestinationKey.acquisitionExpertModeFragment)
            },
        )
    }

    @Composable
    fun StorageWidget() {

        // The storage value is used twice: to build the subtitle and, unchanged, as `storageSpace`
        // for the widget's own display.
        val storageSpace = instrumentViewModel.getStorage()

        // With no storage info, a Stellina shows a "no USB" text and every other model, or a null
        // status, gets an empty subtitle.
        val storageText: String = if (storageSpace != null) {
            instrumentViewModel.getStorageSpaceString(requireContext(), storageSpace)
        } else {
            val instrumentLocal = instrumentViewModel.status
            if (instrumentLocal?.model == InstrumentModel.stellina) {
                getString(R.string.instrument_noUsb)
            } else {
                ""
            }
        }

        InstrumentWidget(
            isEnabled = !instrumentViewModel.shouldDisabledStorageWidget(),
            title = getString(R.string.instrument_storage),
            subTitle = storageText,
            storageSpace = storageSpace,
            icon = R.drawable.ic_folder_gradient,
            action = {
                navigate(FragmentDestinationKey.instrumentStorageFragment)
            },
        )
    }

    /**
     * Lists the enabled instrument settings by their `configOn` labels, or a "none enabled" text.
     * Only the master can open it.
     */
    @Composable
    fun InstrumentSettingsWidget() {
        val control = instrumentViewModel.control
        val settings = instrumentViewModel.instrumentSettings

        val description = if (settings.isEmpty()) {
            stringResource(R.string.instrument_noSettingsEnabled)
        } else {
            // Example: two settings give their two labels joined as "A, B", in the list's order.
            settings.map { getString(it.configOn) }.joinToString(", ")
        }

        InstrumentWidget(
            isEnabled = control.isMaster,
            title = stringResource(R.string.instrument_settings),
            subTitle = description,
            icon = R.drawable.ic_settings_gradient,
            action = {
                navigate(FragmentDestinationKey.instrumentSettingsFragment)
            },
        )
    }

    @Composable
    fun StorageSettingsWidget() {
        val storageSettings = instrumentViewModel.getStorageSettings()
        // Uses `storageFileCategories` when present. Otherwise it falls back to `usbFileTypes`
        // from a second `getStorageSettings()` call. A null or empty result gives the "none" text.
        val processedImagesFormat = storageSettings?.storageFileCategories ?: instrumentViewModel.getStorageSettings()?.usbFileTypes

        val description = if (processedImagesFormat.isNullOrEmpty()) {
            getString(R.string.instrumentStorageSettings_none)
        } else {
            // The count is compared to the number of `StellinaStorageFileCategory` values,
            // whichever list was picked. An equal size shows "all" instead of naming each entry.
            if (processedImagesFormat.size == StellinaSettings.StellinaStorageFileCategory.values().size) {
                getString(R.string.all)
            } else {
                processedImagesFormat.joinToString(", ") { fileType ->
                    // Label resource is looked up from the lowercased category name
                    val key = fileType?.name?.lowercase() ?: "none"
                    // The resource name is `instrumentStorageSettings_` plus the lowercased enum
                    // name, and a null entry uses `none`. If no such string exists,
                    // `getIdentifier` returns 0 and `getString(0)` throws
                    // `Resources.NotFoundException`.
                    val resId = resources.getIdentifier("instrumentStorageSettings_$key", "string", requireContext().packageName)
                    getString(resId)
                }
            }
        }

        InstrumentWidget(
            isEnabled = !instrumentViewModel.shouldDisabledStorageSettingsWidget(),
            title = getString(R.string.instrument_storageSettings),
            subTitle = description,
            icon = R.drawable.ic_no_observation_gradient,
            action = {
                navigate(FragmentDestinationKey.instrumentImagesFormatFragment)
            },
        )
    }

    /**
     * Single dispatcher for the main action button and the Wi-Fi button. `null` and `Nothing` do
     * nothing. Stopping a plan or a playlist goes through a confirmation first, and the other
     * actions run at once.
     */
    fun processAction(action: ActionButtonsState.Action?) {

        // Logs every action, including `null`, under the `INSTRUMENT` tag.
        Timber.tag("INSTRUMENT").i("processAction $action")

        when (action) {
            null,
            ActionButtonsState.Action.Nothing -> {
                /* Do nothing */
            }

            ActionButtonsState.Action.StopObservation -> {
                instrumentViewModel.stopObservation()
            }
            ActionButtonsState.Action.StartAutoInit -> {
                tryToStartAnAutoInit()
            }
            ActionButtonsState.Action.StopAutoInit -> {
                instrumentViewModel.stopAutoInit()
            }
            ActionButtonsState.Action.StopPlanMyNight -> {
                stopPlan()
            }
            ActionButtonsState.Action.TakeControl -> {
                instrumentViewModel.takeControl()
            }
            ActionButtonsState.Action.Update -> {
                navigate(FragmentDestinationKey.updateFragment)
            }
            ActionButtonsState.Action.OpenWifi -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                // Opens the system Wi-Fi settings screen with no launch options.
                ContextCompat.startActivity(requireContext(), intent, null)
            }

            ActionButtonsState.Action.StopPlaylist -> {
                tryToStopPlaylist()
            }
        }
    }

    fun tryToStartAnAutoInit() {
        instrumentViewModel.tryStartAutoInit(this)
    }

    fun stopPlan() {
        // The drawer is shown only when `canStopPlan()` is true. Otherwise the tap has no effect.
        if (instrumentViewModel.canStopPlan()) {
            showDrawerStopPlan()
        }
    }

    fun tryToStopPlaylist() {
        // Both counts fall back to 0 when the status, the playlist operation or its lists are
        // null.
        val nbObservationsExecuted = instrumentViewModel.status?.currentPlaylistOperation?.observations?.size ?: 0
        val nbTotalObservation = instrumentViewModel.status?.currentPlaylistOperation?.targets?.size ?: 0

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.instrument_stopRandomModePopup_title)
            .apply {
                // Example: 2 executed of 5 targets gives two choices, stop the whole playlist or
                // stop just the current observation. 5 of 5, or 0 of 0, gives the end message with
                // only "stop last observation".
                if (nbObservationsExecuted < nbTotalObservation) {
                    setMessage(R.string.instrument_stopRandomModePopup_message)
                    setPositiveButton(R.string.instrument_stopRandomModePopup_stopRandomMode) { _, _ ->
                        instrumentViewModel.stopPlaylist()
                    }
                    setNegativeButton(R.string.instrument_stopRandomModePopup_nextObservation) { _, _ ->
                        instrumentViewModel.stopObservation()
                    }
                } else {
                    setMessage(R.string.instrument_stopRandomModePopup_endMessage)
                    setPositiveButton(R.string.instrument_stopRandomModePopup_stopLastObservation) { _, _ ->
                        instrumentViewModel.stopObservation()
                    }
                }

            }
            .show()
    }

    fun tryToShutdownTheInstrument() {
        if  (instrumentViewModel.canRequestShutdown()) {
            // With no status, the model falls back to Stellina, so the drawer uses the generic
            // wording.
            val model = instrumentViewModel.status?.model ?: InstrumentModel.stellina
            showDrawerShutdown(model)
        }
    }

    /**
     * Called when a drawer button is pressed. Only a positive answer acts, routed by the tag each
     * drawer was shown with. The negative button and the battery drawer fall through with only the
     * superclass handling.
     */
    override fun onClick(
        dialog: BottomSheetDialogFragment,
        which: Int
    ) {
        // The superclass runs first, before any view-model call for the confirmed action.
        super.onClick(dialog, which)

        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                SHUTDOWN_DRAWER_TAG -> {
                    instrumentViewModel.requestShutdown()
                }
                STOP_PLAN_DRAWER_TAG -> {
                    instrumentViewModel.stopPlan()
                }
            }
        }
    }

    /**
     * A yes/no drawer. Its tag makes `onClick` call `stopPlan` on "yes".
     */
    fun showDrawerStopPlan() {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.instrument_stopPlanAlert_title))
            .setMessage(getString(R.string.instrument_stopPlanAlert_message))
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(childFragmentManager, STOP_PLAN_DRAWER_TAG)
    }

    /**
     * An OK-only drawer explaining the battery temperature alert. It triggers no action.
     */
    fun showDrawerBatteryAlert() {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.instrument_batteryTemperatureAlert_title))
            .setMessage(getString(R.string.instrument_batteryTemperatureAlert_message))
            .setPositiveButton(getString(R.string.ok))
            .create()
            .show(childFragmentManager, BATTERY_ALERT_DRAWER_TAG)
    }

    /**
     * Stellina gets the generic wording; every model of the Vespera family the Vespera one.
     */
    fun showDrawerShutdown(instrumentModel: InstrumentModel) {
        // The title checks `!= stellina` and the message checks `== stellina`, but both give the
        // generic text for Stellina and the Vespera text for any other model. The tag makes "yes"
        // call `requestShutdown`.
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(
                if (instrumentModel != InstrumentModel.stellina)
                    getString(R.string.instrument_vesperaShutdownConfirmation_title) else
                    getString(R.string.instrument_shutdownConfirmation_title))
            .setMessage(if (instrumentModel == InstrumentModel.stellina)
                getString(R.string.instrument_shutdownConfirmation_message) else
                getString(R.string.instrument_vesperaShutdownConfirmation_message))
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(childFragmentManager, SHUTDOWN_DRAWER_TAG)
    }
}
