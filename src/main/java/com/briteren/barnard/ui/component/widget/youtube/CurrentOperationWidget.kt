/*
 * Shows the instrument's current operation as a one-row Compose banner inside a classic Android
 * view, and sends taps and stop requests back to the host. The host calls register first, handing
 * over the lifecycle, the view model and a listener. Content then reads the view model's operation
 * on each composition and picks a layout by the operation's runtime type; the whole view is hidden
 * when there is no operation or its type is unhandled. Auto-init and dark calibration share
 * OperationView through the OperationResume adapters, while observations, plans and sun mode each
 * get their own layout. Stop, close and resume actions write to or call the view model; plan stops
 * are confirmed in a dialog and run in the lifecycle's coroutine scope.
 */
package com.briteren.barnard.ui.component.widget.youtube

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.briteren.barnard.R
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase.CanResumeObservationFilterState
import com.briteren.barnard.ui.images.loadPicture
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.orange
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.utils.StellinaStatusExtension
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.CalibrationStep
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaDarkCalibrationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * A Compose-backed view that also observes a lifecycle, so register can attach it to the host
 * lifecycle. It keeps no operation state of its own: every composition and click handler reads the
 * operation, connection flag, image and instrument from the view model.
 */
class CurrentOperationWidget(context: Context, attrs: AttributeSet?) :
    AbstractComposeView(context, attrs), LifecycleObserver {

    /**
     * Source of what is shown and target of every stop, close and resume call. Only register sets
     * it, so any composition or click before register throws UninitializedPropertyAccessException.
     */
    lateinit var currentOperationWidgetViewModel: CurrentOperationWidgetViewModel

    /**
     * Receives navigation requests and error messages from the click handlers; register sets it
     * together with the view model.
     */
    lateinit var operationWidgetListener: OperationWidgetListener
    /**
     * Lifecycle-bound scope taken from register and used to run the suspending stopPlan after the
     * confirmation dialog; work launched here is cancelled when the lifecycle is destroyed.
     */
    lateinit var scope: CoroutineScope

    /**
     * Logs each construction; the two-argument constructor is the one used when the view is
     * inflated from a layout.
     */
    init {
        Timber.i("Current Operation Widget - Init")
    }

    /**
     * Callbacks the host implements: the widget never navigates or shows messages on its own, it
     * only calls these.
     */
    interface OperationWidgetListener {

        // go to detailed operation View
        fun goToAutoInit()
        fun goToDarks()
        fun goToObservationFragment()

        // for message
        fun displayMsgError(msg: String)
    }

    /**
     * Runs whenever the view composes, so register must already have been called before the view
     * is attached. The operation is read once into a local so the smart cast holds inside each
     * when branch. A non-null, handled operation makes the view visible; a null operation or a
     * type with no branch collapses it to GONE so it takes no space. Auto-init and dark
     * calibration get a fresh OperationResume on each composition, so their stopped and error
     * snapshots follow the latest operation.
     */
    @Composable
    override fun Content() {

        val operation = currentOperationWidgetViewModel.operation
        if (operation != null) {
            this.setVisibility(View.VISIBLE)

            when (operation) {
                is StellinaAutoInitOperation -> this.OperationView(OperationResume.AutoInitResume(operation, currentOperationWidgetViewModel, operationWidgetListener))
                is StellinaObservationOperation -> this.ObservationView(currentOperationWidgetViewModel.status, operation)
                is StellinaPlanOperation -> this.PlanView(operation)
                is StellinaSunModeOperation -> this.SunModeView(operation)
                is StellinaDarkCalibrationOperation -> this.OperationView(OperationResume.DarkGenerationResume(operation, currentOperationWidgetViewModel, operationWidgetListener))
                else -> this.setVisibility(View.GONE)
            }
        } else {
            this.setVisibility(View.GONE)
        }
    }

    /**
     * Must run before the view composes. It stores the view model, the listener and the
     * lifecycle's coroutine scope, and adds this view as an observer of the lifecycle. Calling it
     * again replaces all three references.
     */
    fun register(lifecycle: Lifecycle, viewModel: CurrentOperationWidgetViewModel, operationWidgetListener: OperationWidgetListener) {
        lifecycle.addObserver(this)
        currentOperationWidgetViewModel = viewModel
        this.operationWidgetListener = operationWidgetListener
        scope = lifecycle.coroutineScope
    }

    /**
     * Builds the observation row: a black thumbnail of the latest image in the left quarter, then
     * a line of mode icons with the target name, then a status line with stacking time and
     * connection badges, and finally the shared observation content and an arrow. The status
     * argument supplies battery data; the view model supplies the connection flag, the USB state
     * and the instrument type.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun ObservationView(status: StellinaStatus, operation: StellinaObservationOperation) {
        // Read once per composition; a null image or URL leaves the black box empty.
        val displayedImage = currentOperationWidgetViewModel.displayedImage
        val connected = currentOperationWidgetViewModel.connected

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.bottom_navigation_background))
                .clickable {
                    // Reads connected again when the tap happens, not the value read during
                    // composition, so a reconnection between drawing and tapping still navigates.
                    if (currentOperationWidgetViewModel.connected) {
                        operationWidgetListener.goToObservationFragment()
                    } else {
                        // While disconnected, the tap only reports the error. If the observation
                        // has already stopped, it is also closed the same way operationStopAction
                        // closes a stopped entry: by recording its start time in the view model.
                        val message = resources.getString(R.string.instrument_notConnected)
                        operationWidgetListener.displayMsgError(message)
                        if (operation.stopped) {
                            currentOperationWidgetViewModel.closedOperationStartTime =
                                operation.startTime
                        }
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Takes a fixed 26 percent of the row width; OperationView, PlanView and SunModeView
            // use the same box, so every row variant lines up.
            Box(
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxHeight()
                    .fillMaxWidth(0.26f),
                contentAlignment = Alignment.TopStart
            ) {
                // Draws nothing when there is no image yet, so the black background shows through.
                this@CurrentOperationWidget.ImageItem(displayedImage?.imageUrl)
            }

            // Takes all the width left between the thumbnail and the trailing arrow row.
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // At most one of the playlist or plan icons shows; other observation types get
                    // no type icon. The dark, resume and mosaic icons below are independent of
                    // each other and can all appear together.
                    if (operation.observationType == StellinaObservationOperation.StellinaObservationType.PLAYLIST) {
                        Icon(
                            painterResource(R.drawable.ic_random),
                            "Observation random",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(12.dp),
                            tint = Color.White
                        )
                    } else if (operation.observationType == StellinaObservationOperation.StellinaObservationType.PLAN) {
                        Icon(
                            painterResource(R.drawable.ic_plan_my_night),
                            "Plan",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(12.dp),
                            tint = Color.White
                        )
                    }
                    // Dark compensation mode
                    if (operation.capture?.dark == true) {
                        Icon(
                            painterResource(R.drawable.ic_dark_degrade),
                            "Plan",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(12.dp),
                            tint = Color.White
                        )
                    }
                    // Resume mode
                    if (operation.store?.state == StellinaObservationOperation.StellinaCaptureStoreState.RESUME
                        || operation.store?.state == StellinaObservationOperation.StellinaCaptureStoreState.TO_BE_RESUMABLE)
                    {
                        // Shown both for a capture being resumed and for one that will become
                        // resumable; only RESUME changes the stacking text below.
                        Icon(
                            painterResource(R.drawable.ic_multinuit),
                            "Plan",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(12.dp),
                            tint = Color.White
                        )
                    }
                    // Mosaic mode
                    if (operation.mosaic != null) {
                        // Any non-null mosaic description counts, whatever its content.
                        Icon(
                            painterResource(R.drawable.ic_mosaic),
                            "Mosaic",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(12.dp),
                            tint = Color.White
                        )
                    }

                    // Target name part
                    val targetName = operation.target.objectName ?: operation.target.objectId ?: ""
                    // The name falls back to the object id, then to an empty string. It is cut to
                    // one line with an ellipsis so a long name does not push the status badges out
                    // of view.
                    Text(
                        text = targetName,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    //Status part

                    if (operation.stopped) {
                        // Precedence: a stopped observation reports failure or stop depending on
                        // whether it carries an error. A running one with at least one captured
                        // image shows in progress. Otherwise the current setup step is shown.
                        if (operation.error != null) {
                            Text(
                                text = stringResource(R.string.observationWidget_observationFailed),
                                color = secondaryGrey,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = montserrat,
                                maxLines = 1
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.observationWidget_observationStopped),
                                color = secondaryGrey,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = montserrat,
                                maxLines = 1
                            )
                        }
                    } else if ((operation.capture?.images?.size ?: 0) > 0) {
                        // A null image list counts as zero images, so it falls through to the
                        // setup step.
                        Text(
                            text = stringResource(R.string.observationWidget_observationInProgress),
                            color = secondaryGrey,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            maxLines = 1
                        )
                    } else {
                        // getCurrentStep may return null; then no status text appears and the line
                        // starts straight with the stacking separator.
                        StellinaStatusExtension.getCurrentStep(operation)?.let { currentStep ->
                            Text(
                                text = stringResource(currentStep.step),
                                color = secondaryGrey,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = montserrat,
                                maxLines = 1
                            )
                            // Progress is a fraction rounded to a whole percent: 0.456 gives 46
                            // and shows as " 46%". A null progress shows the step text alone.
                            currentStep.progress?.let { progress ->
                                Text(
                                    text = " ${(progress * 100).roundToInt()}%",
                                    color = secondaryGrey,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = montserrat,
                                    maxLines = 1
                                )
                            }
                        }
                    }

                    // Stacking duration

                    val capture = operation.capture
                    // Three outcomes: no capture yet shows the loading text; a capture without
                    // images, or without stacking, gives an empty part that leaves just the " | "
                    // separator; otherwise a formatted duration.
                    val stackingPart = if (capture != null) {
                        // The elvis binds tighter than the comparison, so this reads as (size ?:
                        // 0) > 0 and a null image list counts as empty.
                        if (capture.images?.size ?: 0 > 0 ) {

                            if (capture.hasStacking) {
                                // seconds stacked in all (stackingDuration) and by this capture's latest image
                                val lastImage = capture.images.lastOrNull()
                                // Seconds stacked by this capture, from its latest image only:
                                // stackingCount times exposure in microseconds, divided down to
                                // seconds. Converting to Long first keeps the product from
                                // overflowing Int: 400 frames of 10_000_000 µs give 4_000_000_000,
                                // above Int's maximum, and then 4000 seconds. Integer division
                                // drops fractions, so 3 frames of 500_000 µs give 1 second. A
                                // missing image or field counts as 0.
                                val captureStackingDuration = (lastImage?.stackingCount ?: 0).toLong() * (lastImage?.exposureMicroSec ?: 0) / 1_000_000L
                                val totalStackingDuration =
                                    if (operation.store?.state == StellinaObservationOperation.StellinaCaptureStoreState.RESUME) {
                                        // For a resumed capture, the text joins the stored total
                                        // from capture.stackingDuration with this session's share
                                        // as "total (+this)", both formatted by
                                        // UnitsUtils.secondsToString. A null stackingDuration
                                        // counts as 0.
                                        val total = UnitsUtils.secondsToString(
                                            capture.stackingDuration ?: 0
                                        )
                                        val thisStack = "+" + UnitsUtils.secondsToString(
                                            captureStackingDuration
                                        )
                                        "$total ($thisStack)"
                                    } else {
                                        // Any other store state, including TO_BE_RESUMABLE or no
                                        // store at all, shows only this capture's duration.
                                        UnitsUtils.secondsToString(
                                            captureStackingDuration
                                        )
                                    }
                                totalStackingDuration
                            } else {
                                ""
                            }

                        } else {
                            // no image yet
                            ""
                        }
                    } else {
                        // No capture object yet: the loading text takes the stacking slot.
                        context.getString(R.string.loading)
                    }

                    // Always drawn, so the separator appears even when the stacking part is empty.
                    Text(
                        text = " | $stackingPart",
                        color = secondaryGrey,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        maxLines = 1
                    )

                    // Disconnected shows only the lost-connection badge. The USB and battery
                    // badges are shown only in the connected branch.
                    if (!connected) {
                        Text(
                            text = " | ",
                            color = secondaryGrey,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            maxLines = 1
                        )

                        Icon(
                            painter = painterResource(R.drawable.ic_lost_wifi),
                            contentDescription = "Connexion lost",
                            modifier = Modifier.size(12.dp),
                            tint = orange
                        )

                    } else {

                        // USB Stick
                        currentOperationWidgetViewModel.currentInstrument?.status?.storage?.usb?.let {
                            // Shown for any non-null usb entry in the current instrument's storage
                            // status, whatever that entry holds.
                            Text(
                                text = " | ",
                                color = secondaryGrey,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = montserrat,
                                maxLines = 1
                            )

                            Icon(
                                painter = painterResource(R.drawable.ic_usb),
                                contentDescription = "USB Stick connected",
                                modifier = Modifier.size(12.dp),
                                tint = Color.Unspecified
                            )
                        }

                        // Battery Vespera
                        val currentInstrument = currentOperationWidgetViewModel.instrumentRepository.currentInstrument
                        // The battery badge is limited to instruments flagged isVespera. The
                        // instrument type comes from the repository here, while the battery level
                        // comes from the status argument.
                        if (currentInstrument?.isVespera == true) {
                            val internalBattery = status.internalBattery
                            // The badge shows below 11, so a level of 10 shows it in red and 11
                            // does not; a null battery shows nothing.
                            if (internalBattery != null && internalBattery.chargeLevel < 11) {
                                Text(
                                    text = " | ",
                                    color = secondaryGrey,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = montserrat,
                                    maxLines = 1
                                )

                                Icon(
                                    painter = painterResource(R.drawable.ic_battery_10),
                                    contentDescription = "Battery low",
                                    modifier = Modifier.size(12.dp),
                                    tint = Color.Red
                                )
                            }
                        }
                    }

                }

            }

            // The trailing controls sit outside the weighted column, so they keep their natural
            // width and the column shrinks instead.
            Row(verticalAlignment = Alignment.Top) {
                ObservationViewContent(operation, connected, status, this@CurrentOperationWidget)
                // The arrow turns grey while disconnected, matching the row click, which then only
                // reports an error.
                IconButton(
                    onClick = {
                        // the whole row handles the navigation
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = if (connected) Color.White else secondaryGrey
                        )
                    }
                )
            }
        }
    }

    /**
     * Adapts an auto-init or dark calibration operation to the single OperationView layout. Each
     * subclass supplies its stop rules, its navigation target, the current step's text and
     * progress, and string resources for the title, success and failure. Sealed, it allows only
     * these two subclasses. T keeps the concrete operation type, so each subclass can read its own
     * fields without casting.
     */
    sealed class OperationResume<T : StellinaOperation>(
        val operation: T,
        val currentOperationWidgetViewModel: CurrentOperationWidgetViewModel,
        val operationWidgetListener: OperationWidgetListener
    ) {

        /**
         * Step text and progress both come from StellinaStatusExtension.getCurrentStep, which is
         * called again on every property read.
         */
        class AutoInitResume(autoInit: StellinaAutoInitOperation, currentOperationWidgetViewModel: CurrentOperationWidgetViewModel, operationWidgetListener: OperationWidgetListener) :
            OperationResume<StellinaAutoInitOperation>(autoInit, currentOperationWidgetViewModel, operationWidgetListener) {

            /**
             * Whether the operation may be stopped, and the stop itself, are delegated to the view
             * model's auto-init calls.
             */
            override fun canStop() = currentOperationWidgetViewModel.canStopAutoInit()
            override fun stop() = currentOperationWidgetViewModel.stopAutoInit()
            override fun openOperationFragment() {
                operationWidgetListener.goToAutoInit()
            }

            /**
             * 0 when getCurrentStep finds no step; OperationView treats 0 as no status text.
             */
            override val stepLib: Int
                get() = StellinaStatusExtension.getCurrentStep(operation)?.step ?: 0

            override val stepProgressPercent: Int
                get() {
                    // Truncates rather than rounds, unlike the observation row: 0.456 gives 45,
                    // and anything below 0.01 gives 0, which OperationView hides.
                    return StellinaStatusExtension.getCurrentStep(operation)?.progress?.let { (it * 100).toInt() }
                        ?: 0
                }

            override fun failureTitle(): Int = R.string.autoInit_failure
            override fun successTitle(): Int = R.string.autoInit_success
            override fun titleRes(): Int = R.string.initialization_steps_title
        }

        /**
         * Reads only the last entry of the operation's steps for both the step text and its
         * progress, so steps must be non-empty; last() throws NoSuchElementException on an empty
         * list.
         */
        class DarkGenerationResume(
            darkGeneration: StellinaDarkCalibrationOperation,
            currentOperationWidgetViewModel: CurrentOperationWidgetViewModel,
            operationWidgetListener: OperationWidgetListener
            ) : OperationResume<StellinaDarkCalibrationOperation>(darkGeneration, currentOperationWidgetViewModel, operationWidgetListener) {

            /**
             * Stopping goes through the view model's dark calibration calls.
             */
            override fun canStop() = currentOperationWidgetViewModel.canStopDarks()
            override fun stop() = currentOperationWidgetViewModel.stopDarks()
            override fun openOperationFragment() {
                operationWidgetListener.goToDarks()
            }

            override val stepProgressPercent: Int
                get() {
                    // A null progress counts as 0; 0.75 gives 75.
                    val progress = operation.steps.last().progress
                    return if (progress != null) {
                        (progress * 100).toInt()
                    } else 0
                }

            override val stepLib: Int
            get() = when(operation.steps.last().get()) {
                CalibrationStep.BIAS_ACQUISITION -> R.string.generateDark_step_biasAcquisition
                CalibrationStep.DARK_ACQUISITION -> R.string.generateDark_step_darkAcquisition
                CalibrationStep.MASTER_DARK_GENERATION -> R.string.generateDark_step_masterDarkGeneration
            }

            override fun failureTitle(): Int = R.string.instrumentDark_failure
            override fun successTitle(): Int = R.string.instrumentDark_success
            override fun titleRes(): Int = R.string.instrumentDark_generateDark
        }

        /**
         * Set once in the base constructor from the operation passed in, so a resume object
         * reflects the operation as it was when built; Content builds a new one on every
         * composition.
         */
        val stopped: Boolean = operation.stopped
        val error: StellinaError? = operation.error

        abstract fun canStop(): Boolean

        /**
         * operationStopAction ignores the result. The type is Any, so each subclass can return
         * whatever its view model call returns.
         */
        abstract fun stop(): Any

        /**
         * Called by a tap anywhere on the OperationView row, whether the operation is running or
         * stopped.
         */
        abstract fun openOperationFragment()

        // string resource of the current step, 0 if there is none
        abstract val stepLib: Int

        // progress of the current step in percent
        abstract val stepProgressPercent: Int

        /**
         * String resource ids: the first two are shown as the stopped status depending on error,
         * and titleRes is shown as the row's title.
         */
        abstract fun failureTitle(): Int
        abstract fun successTitle(): Int
        abstract fun titleRes(): Int
    }

    /**
     * Renders any OperationResume: a spinner while running, or a success or error image once
     * stopped; the resource title; a status line; and a stop button whose icon is given the
     * connection flag. A tap on the row always opens the operation's detail screen through the
     * resume object.
     */
    @Composable
    fun OperationView(resume: OperationResume<*>) {
        val connected = currentOperationWidgetViewModel.connected

        Row(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.bottom_navigation_background))
            .clickable {
                resume.openOperationFragment()
            },
            verticalAlignment = Alignment.CenterVertically) {

            Box(
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxHeight()
                    .fillMaxWidth(0.26f),
                contentAlignment = Alignment.TopStart
            ) {
                // Stopped with no error means success; any non-null error picks the error image.
                if (resume.stopped) {
                    Image(
                        painter = painterResource(
                            if (resume.error == null) {
                                R.drawable.ic_success
                            } else R.drawable.ic_error
                        ),
                        contentDescription = "autoinit result image",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center),
                        color = briterenBlue,
                        strokeWidth = 2.dp
                    )
                }
            }

            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                //Title part
                Text(
                    text = stringResource(resume.titleRes()),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat
                )
                Row(verticalAlignment = Alignment.Top) {
                    // Status part
                    if (!resume.stopped) {
                        // Read once so the getter, which may search for the current step again,
                        // runs only once for both the check and the text.
                        val stepLib = resume.stepLib
                        if (stepLib != 0) {
                            Text(
                                text = stringResource(stepLib),
                                color = secondaryGrey,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = montserrat
                            )
                            // A progress of 0 percent is hidden, and so is any real progress below
                            // 1 percent, because it truncates to 0.
                            if (resume.stepProgressPercent != 0) {
                                Text(
                                    text = " ${resume.stepProgressPercent}%",
                                    color = secondaryGrey,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = montserrat
                                )
                            }
                        }
                    } else {
                        // A stopped operation replaces the step line with its success or failure
                        // text, chosen by whether an error is set.
                        if (resume.error == null) {
                            Text(
                                text = stringResource(resume.successTitle()),
                                color = secondaryGrey,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = montserrat
                            )
                        } else {
                            Text(
                                text = stringResource(resume.failureTitle()),
                                color = secondaryGrey,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = montserrat
                            )
                        }
                    }
                }

            }

            Row(verticalAlignment = Alignment.Top) {
                // Either closes a finished operation or stops a running one, as
                // operationStopAction decides.
                IconButton(
                    onClick = { operationStopAction(resume) },
                    modifier = Modifier.size(45.dp),
                    content = { OperationViewIcon(resume, connected) }
                )
            }
        }
    }

    /**
     * Shows a running or finished plan with its name and a status line. Unlike the other rows, a
     * tap on the row does nothing, and both trailing buttons are disabled while disconnected.
     */
    @Composable
    fun PlanView(operation: StellinaPlanOperation) {
        val connected = currentOperationWidgetViewModel.connected

        Row(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.bottom_navigation_background))
            .clickable {
                // no detailed view for plans
            },
            verticalAlignment = Alignment.CenterVertically) {

            Box(
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxHeight()
                    .fillMaxWidth(0.26f),

                contentAlignment = Alignment.TopStart
            ) {
                // Same success or error choice as OperationView, taken from the plan's own stopped
                // and error fields.
                if (operation.stopped) {
                    Image(
                        painter = painterResource(
                            if (operation.error == null) {
                                R.drawable.ic_success
                            } else R.drawable.ic_error
                        ),
                        contentDescription = "plan result image",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center),
                        color = briterenBlue,
                        strokeWidth = 2.dp
                    )
                }
            }

            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                //Title part
                Text(
                    text = operation.planName ?: "",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat
                )
                // Status part
                val textStatus = if (operation.state == StellinaPlanOperation.StellinaPlanOperationState.WAITING_UNTIL_START) {
                    // While waiting, the first target's start time is shown relative to now at
                    // one-second resolution, lowercased, and inserted into plan_willStart. The
                    // start time is read as epoch milliseconds, and targets must be non-empty
                    // because first() throws otherwise.
                    val str = DateUtils.getRelativeTimeSpanString(operation.targets.first().startTime, System.currentTimeMillis(), 1000)
                    stringResource(R.string.plan_willStart, str.toString().lowercase())
                } else {
                    // Other states look up a string resource named plan_state_ followed by the
                    // state's string form, which for an enum is its name. Every state other than
                    // WAITING_UNTIL_START therefore needs a matching string; getIdentifier returns
                    // 0 when none exists.
                    val stateStr = "plan_state_${operation.state}"
                    stringResource(resources.getIdentifier(stateStr, "string", context.packageName))
                }
                Text(
                    text = textStatus,
                    color = secondaryGrey,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat
                )

            }

            Row(verticalAlignment = Alignment.Top) {
                // Closes a finished plan or asks for confirmation before stopping a running one,
                // as planStopAction decides; PlanOperationIcon builds the icon from the plan and
                // the connection flag.
                IconButton(
                    onClick = { planStopAction(operation) },
                    modifier = Modifier.size(45.dp),
                    enabled = connected,
                    content = { PlanOperationIcon(operation, connected).content() }
                )
                // Navigates only while the plan is running, and the arrow is white only when the
                // view is connected and the plan is running.
                IconButton(
                    onClick = {
                        if (!operation.stopped) {
                            operationWidgetListener.goToObservationFragment()
                        }
                    },
                    modifier = Modifier.size(45.dp),
                    enabled = connected,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = if (connected && !operation.stopped) Color.White else secondaryGrey
                        )
                    }
                )
            }
        }
    }

    /**
     * Shows a sun or eclipse observation: the title is chosen by the eclipse flag, and the status
     * is picked by stopped, then connection, then the current step. A tap on the row opens the
     * observation screen; there are no trailing buttons.
     */
    @Composable
    fun SunModeView(operation: StellinaSunModeOperation) {
        val connected = currentOperationWidgetViewModel.connected

        Row(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.bottom_navigation_background))
            .clickable {
                operationWidgetListener.goToObservationFragment()
            },
            verticalAlignment = Alignment.CenterVertically) {

            Box(
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxHeight()
                    .fillMaxWidth(0.26f),
                contentAlignment = Alignment.TopStart
            ) {
                if (operation.stopped) {
                    Image(
                        painter = painterResource(
                            if (operation.error == null) {
                                R.drawable.ic_success
                            } else R.drawable.ic_error
                        ),
                        contentDescription = "plan result image",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center),
                        color = colorResource(R.color.briteren_blue),
                        strokeWidth = 2.dp
                    )
                }
            }

            Column(Modifier
                .weight(1f)
                .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                //Title part

                Text(
                    text = if (operation.eclipse == true) {
                            // eclipse is nullable: only true picks the eclipse title, and null or
                            // false picks the plain one.
                            stringResource(R.string.sunMode_eclipse_title)
                        } else {
                            stringResource(R.string.sunMode_title)
                        },
                    color = colorResource(R.color.text_important_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat
                )

                // Status part
                val textStatus = when {
                    // Order matters: a finished run reports finished even while disconnected; a
                    // disconnected running one shows the disconnected text instead of its step; a
                    // running one with no known step shows the unknown text.
                    operation.stopped -> R.string.sunMode_finished
                    !connected -> R.string.instrument_disconnected
                    else -> StellinaStatusExtension.getCurrentStep(operation)?.step ?: R.string.unknown
                }

                Text(
                    text = stringResource(textStatus),
                    color = colorResource(R.color.text_secondary_title),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat
                )

            }

        }

    }

    /** A stopped operation is closed by recording its start time; a running one is stopped when canStop allows it. */
    fun operationStopAction(resume: OperationResume<*>) {
        if (resume.stopped) {
            currentOperationWidgetViewModel.closedOperationStartTime = resume.operation.startTime
        } else if (resume.canStop()) {
            // When canStop returns false, the tap has no effect and shows no message; the result
            // of the stop call is dropped.
            resume.stop()
        }
    }

    /** A stopped plan only needs closing; a running plan is stopped after a confirmation, when it may be. */
    fun planStopAction(planOperation: StellinaPlanOperation) {
        if (planOperation.stopped) {
            currentOperationWidgetViewModel.closedOperationStartTime = planOperation.startTime
        } else if (currentOperationWidgetViewModel.canStopPlan()) {
            // Only the positive button stops the plan; the dialog has no negative button, so
            // dismissing it with back or an outside tap cancels. stopPlan suspends, so it is
            // launched in the lifecycle scope set by register.
            AlertDialog.Builder(context)
                .setTitle(R.string.instrument_stopPlanAlert_title)
                .setMessage(R.string.instrument_stopPlanAlert_message)
                .setPositiveButton(R.string.instrument_stopRandomModePopup_stopLastObservation) { _, _ ->
                    scope.launch { currentOperationWidgetViewModel.stopPlan() }
                }
                .show()
        }
    }

    /** Opens the observation of a stopped entry that can't be resumed. */
    fun observationOpenAction(observation: StellinaObservationOperation) {
        // Only logs the id. The listener call takes no argument, so the destination screen decides
        // which observation it shows.
        Timber.i("Opening the observation ${observation.id}")
        operationWidgetListener.goToObservationFragment()
    }

    /** Resumes the stored observation only when its capture passes the filter check; otherwise says why. */
    fun replayOperation(status: StellinaStatus, observation: StellinaObservationOperation) {
        // A stored capture with the observation's store id must exist, or this throws.
        val capture = status.captureStore?.storedCaptures?.firstOrNull {
            it.storeId == observation.store?.storeId
        }!!
        // The filter check runs on the stored capture found above, not on the live operation.
        val result = currentOperationWidgetViewModel.computeResumeObservationFilterError(capture)
        if (result == CanResumeObservationFilterState.NO_ERROR) {
            // NO_ERROR resumes by store id; a null store id is passed as an empty string.
            currentOperationWidgetViewModel.startStoredObservation(observation.store?.storeId ?: "")
        } else {
            // WRONG_FILTER and NO_FILTER each get their own message, and any other value besides
            // NO_ERROR falls back to the generic error text.
            val message = when (result) {
                CanResumeObservationFilterState.WRONG_FILTER -> R.string.instrument_operationDisabled_invalidFilter
                CanResumeObservationFilterState.NO_FILTER -> R.string.instrument_operationDisabled_unwantedFilter
                else -> R.string.error
            }
            // The dialog has a single OK button that only dismisses it; nothing is retried.
            AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * Suspends, so callers must run it in a coroutine, such as one in the widget's scope.
     */
    suspend fun stopObservation() {
        currentOperationWidgetViewModel.stopObservation()
    }

    /** The playlist goes on with its next target once the current observation stops. */
    suspend fun nextObservation() {
        // Makes the same view model call as stopObservation and stopLastObservation.
        currentOperationWidgetViewModel.stopObservation()
    }

    /**
     * Same view model call as stopObservation.
     */
    suspend fun stopLastObservation() {
        currentOperationWidgetViewModel.stopObservation()
    }

    /**
     * Stops the whole playlist through stopPlaylist rather than only the current observation.
     */
    suspend fun stopRandomMode() {
        currentOperationWidgetViewModel.stopPlaylist()
    }

    /** Sun observations stop through stopSunObservation, not the general stopObservation. */
    suspend fun stopSunObservation() {
        currentOperationWidgetViewModel.stopSunObservation()
    }

    /**
     * Draws the image at the URL, filling its parent. A null URL, or a null painter from
     * loadPicture, draws nothing, leaving the caller's background visible.
     */
    @Composable
    fun ImageItem(imageUrl: String?) {
        val painter = imageUrl?.let { loadPicture(it) }
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = "observation lastest image",
                modifier = Modifier.fillMaxSize()
            )
        }
    }

}
