/*
 * Shows a full-screen Compose overlay that follows a sun observation operation on the instrument
 * and asks the user to act at each waiting step. Each assignment to sunModeOperation recomposes
 * Content, which picks one screen from the operation's stopped flag and then its state. Button
 * clicks launch coroutines in GlobalScope that call private suspend extensions on the current
 * operation, and these forward the answer, or an abort, to helper objects built around this
 * overlay or to the instrument repository. When instrumentRepository is null, or its current
 * instrument is not a Stellina, the waiting screens load the vespera text and images.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.findFragment
import com.briteren.barnard.R
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayFragment
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.theme.blueishGrey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.pageBackground
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.primaryBlue1
import com.briteren.barnard.ui.theme.primaryForeground
import com.briteren.barnard.ui.theme.primaryForegroundDisabled
import com.briteren.barnard.ui.theme.secondaryBackground
import com.briteren.barnard.ui.theme.secondaryBackgroundDisabled
import com.briteren.barnard.ui.theme.secondaryForeground
import com.briteren.barnard.ui.theme.secondaryForegroundDisabled
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.utils.StellinaStatusExtension
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import com.briteren.instruments.sdk.repository.InstrumentRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A View that hosts Compose content, so it can be inflated from a layout through the (context,
 * attrs) constructor. AbstractComposeView builds its UI from the Content override once the view is
 * attached.
 */
class SunObservationOverlay(context: Context, attrs: AttributeSet?)
    : AbstractComposeView(context, attrs) {

    /**
     * A plain property, not Compose state, so assigning it does not recompose anything. The
     * waiting screens read it while composing to choose the instrument model. cancelFilterRemoval
     * reads it to send the cancel action, and sends nothing when it is null.
     */
    var instrumentRepository: InstrumentRepository? = null

    /**
     * Backed by mutableStateOf, so every assignment recomposes Content, and null renders nothing.
     * The click coroutines read this property when they run, so they act on whichever operation is
     * current at that moment, not on the one passed to the screen that was clicked.
     */
    var sunModeOperation: StellinaSunModeOperation? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // The branches are tried in order: null, then stopped, then state. The `!!` calls are
        // needed because a delegated property cannot be smart cast after the null check.
        when {
            sunModeOperation == null -> {
                // do nothing
            }

            // stopped is checked before state, so a stopped operation always shows the result
            // screen, whatever state it last reported.
            sunModeOperation!!.stopped -> {
                StoppedView(sunModeOperation!!.error)
            }

            else -> {
                // Only five states have a screen, and OPENING_ARM and CLOSING_ARM share the busy
                // spinner. Any other state falls to the empty else branch, which leaves the
                // overlay blank.
                when (sunModeOperation!!.state) {
                    StellinaSunModeOperation.StellinaSunModeState.OPENING_ARM,
                    StellinaSunModeOperation.StellinaSunModeState.CLOSING_ARM -> {
                        Busy(sunModeOperation!!)
                    }
                    StellinaSunModeOperation.StellinaSunModeState.WAITING_AFTER_OBSERVATION_FAILED -> {
                        ObservationFailed(sunModeOperation!!)
                    }
                    StellinaSunModeOperation.StellinaSunModeState.WAITING_FOR_FILTER_INSTALLATION -> {
                        WaitingForFilterInstallation(sunModeOperation!!)
                    }
                    StellinaSunModeOperation.StellinaSunModeState.WAITING_FOR_FILTER_REMOVAL -> {
                        WaitingForFilterRemoval(sunModeOperation!!)
                    }
                    StellinaSunModeOperation.StellinaSunModeState.WAITING_FOR_ORIENTATION -> {
                        WaitingForArmOrientation(sunModeOperation!!)
                    }
                    else -> {
                        // nothing to display for the other states
                    }
                }
            }
        }
    }

    /**
     * Shows a failure title and the error's message when error is non-null, and the finished text
     * otherwise. The header's left action and the OK button both call onBackPressed on the
     * activity of the enclosing ObservationDisplayFragment. findFragment requires this view to be
     * hosted in such a fragment, and the safe call on activity does nothing once the fragment is
     * detached.
     */
    @Composable
    fun StoppedView(error: StellinaError?) {
        Box(modifier = Modifier
                .fillMaxSize()
                .background(pageBackground),
                contentAlignment = Alignment.TopStart) {
            // The title is empty, and the back action is the same as the OK button's.
            HeaderView(modifier = Modifier.align(Alignment.TopCenter), leftAction = {
                findFragment<ObservationDisplayFragment>().activity?.onBackPressed()
            }, title = "")
            // In the error case, a centred column holds the failure title and the error's own
            // message.
            if (error != null) {
                Column(modifier = Modifier.align(Alignment.Center), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                            text = stringResource(id = R.string.sunMode_failed),
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center)
                    // The message is resolved against this view's context rather than through
                    // stringResource.
                    Text(
                            text = error.message(context),
                            color = blueishGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center)
                }
            } else {
                Text(
                        text = stringResource(id = R.string.sunMode_finished),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center)
            }
            // Anchored to the bottom centre with 16 dp of padding, so it stays below the centred
            // text in both cases.
            OutlinedButton(onClick = {
                findFragment<ObservationDisplayFragment>().activity?.onBackPressed()
            },
                    modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primaryBlue1, contentColor = primaryForeground, disabledBackgroundColor = primaryBackgroundDisabled, disabledContentColor = primaryForegroundDisabled),
                    contentPadding = PaddingValues(16.dp)) {
                Text("OK")
            }
        }
    }

    /**
     * Shown while the arm opens or closes. It always draws the spinner, and it draws a step label
     * only when StellinaStatusExtension.getCurrentStep returns non-null for the operation.
     */
    @Composable
    fun Busy(operation: StellinaSunModeOperation) {
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(pageBackground)
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = briterenBlue, modifier = Modifier.size(64.dp), strokeWidth = 2.dp)
            StellinaStatusExtension.getCurrentStep(operation)?.let {
                // it.step is a string resource id, resolved here with stringResource.
                Text(
                        text = stringResource(it.step),
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center)
            }
        }
    }

    /**
     * Asks the user to install the filter, using text and an image chosen by instrument model. The
     * primary action depends on whether the operation reports the filter as installed. The
     * operation parameter is only read to compute filterIsInstalled; the click handlers use
     * sunModeOperation.
     */
    @Composable
    fun WaitingForFilterInstallation(operation: StellinaSunModeOperation) {
        // Stellina is chosen only when isStellina is exactly true. A null repository, a null
        // current instrument or false all give vespera.
        val instrumentModel = if (instrumentRepository?.currentInstrument?.isStellina == true) {
            InstrumentModel.stellina
        } else {
            InstrumentModel.vespera
        }
        // an explicit "not detected" overrides the mean indication
        val filterIsInstalled = operation.meanIndicatesFilterIsInstalled && operation.filterDetected != false
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(pageBackground)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            Text(
                    text = stringResource(id = R.string.sunMode_installFilterTitle),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center)
            // The resource name is the prefix followed by the string form of instrumentModel, so
            // each model needs its own sunMode_installFilterText_ string, found by name at
            // composition time.
            val text1Id: Int = resources.getIdentifier("sunMode_installFilterText_$instrumentModel", "string", context.packageName)
            Text(
                    text = stringResource(text1Id),
                    modifier = Modifier.padding(top = 16.dp),
                    color = blueishGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center)
            // The image is looked up by name in the same way, using the installation_filter_
            // prefix plus the model's string form.
            val imageId: Int = resources.getIdentifier("installation_filter_$instrumentModel", "drawable", context.packageName)
            Image(modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(0.6f),
                    painter = painterResource(imageId),
                    contentDescription = null)
            Spacer(modifier = Modifier.height(64.dp))
            // filterIsInstalled is true only when the mean indicates it and filterDetected is not
            // false. Mean true with detected null gives true; mean true with detected false gives
            // false; mean false gives false whatever was detected.
            if (!filterIsInstalled) {
                // Shown while the filter is not reported as installed. It uses the secondary
                // colour set instead of the primary one.
                OutlinedButton(onClick = {
                    },
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                                backgroundColor = secondaryBackground,
                                contentColor = secondaryForeground,
                                disabledBackgroundColor = secondaryBackgroundDisabled,
                                disabledContentColor = secondaryForegroundDisabled),
                        contentPadding = PaddingValues(16.dp)) {
                    Text("FILTER INSTALLED")
                }
            } else {
                // Shown once the filter is reported as installed. The confirmation runs in
                // GlobalScope, so it is not cancelled if this screen leaves the composition before
                // the call finishes.
                OutlinedButton(onClick = {
                    GlobalScope.launch {
                        sunModeOperation?.filterInstallationConfirmed()
                    }
                },
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                                backgroundColor = primaryBlue1,
                                contentColor = primaryForeground,
                                disabledBackgroundColor = primaryBackgroundDisabled,
                                disabledContentColor = primaryForegroundDisabled),
                        contentPadding = PaddingValues(16.dp)) {
                    Text("CONTINUE")
                }
            }
            // Present on this screen whatever the filter status. In this state abort takes its
            // else branch, which prepares the filter removal.
            TextButton(onClick = {
                GlobalScope.launch {
                    sunModeOperation?.abort()
                }
            },
                    contentPadding = PaddingValues(0.dp)) {
                Text(stringResource(id = R.string.cancelObservation))
            }
        }
    }

    /**
     * Shown after a failed observation. It explains the failure with the operation-aborted error
     * text and a bubble level image, then offers to continue in solar system mode or to cancel.
     * The operation parameter is not read; both buttons act on sunModeOperation.
     */
    @Composable
    fun ObservationFailed(operation: StellinaSunModeOperation) {
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(pageBackground)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(64.dp))
                // The info icon is tinted with the app's red colour resource to mark the failure.
                Icon(painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = colorResource(R.color.red))
                Text(
                        text = stringResource(id = R.string.sunMode_observationFailed),
                        modifier = Modifier.padding(top = 24.dp),
                        color = Color.White,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center)

                // Reuses the generic operation-aborted error string instead of a message taken
                // from the operation.
                Text(
                        text = stringResource(id = R.string.stellinaErrors_APP_OPERATION_ABORTED),
                        modifier = Modifier.padding(top = 24.dp),
                        color = blueishGrey,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center)

                Text(
                        text = stringResource(id = R.string.sunMode_failureExplanation),
                        modifier = Modifier.padding(top = 16.dp),
                        color = blueishGrey,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center)
                Image(modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(0.5f),
                        painter = painterResource(R.drawable.img_bubble_level),
                        contentDescription = null)

                // Runs the retry-after-failure helper through observationFailedFromSolarSystem.
                OutlinedButton(onClick = {
                    GlobalScope.launch {
                        sunModeOperation?.observationFailedFromSolarSystem()
                    }
                },
                        modifier = Modifier.padding(top = 24.dp),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(backgroundColor = primaryBlue1, contentColor = primaryForeground, disabledBackgroundColor = primaryBackgroundDisabled, disabledContentColor = primaryForegroundDisabled),
                        contentPadding = PaddingValues(16.dp)) {
                    Text("CONTINUE IN SOLAR SYSTEM MODE")
                }

                // In the WAITING_AFTER_OBSERVATION_FAILED state, abort builds
                // ObservationFailedPrepareFilterRemoval.
                TextButton(onClick = {
                    GlobalScope.launch {
                        sunModeOperation?.abort()
                    }
                },
                        modifier = Modifier.padding(top = 16.dp),
                        contentPadding = PaddingValues(0.dp)) {
                    Text(stringResource(id = R.string.cancelObservation))
                }
        }
    }

    /**
     * Asks the user to orient the arm, showing a model-specific image with fixed title and text.
     * Confirming calls readyForSun, and cancelling goes through abort.
     */
    @Composable
    fun WaitingForArmOrientation(operation: StellinaSunModeOperation) {
        // Chooses the model by the same rule as the installation screen: stellina only when
        // isStellina is true, otherwise vespera.
        val  instrumentModel = if (instrumentRepository?.currentInstrument?.isStellina == true) {
            InstrumentModel.stellina
        } else {
            InstrumentModel.vespera
        }
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(pageBackground)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            Text(
                    text = stringResource(id = R.string.sunMode_orientArmTitle),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center)
            Text(
                    text = stringResource(id = R.string.sunMode_orientArmText),
                    modifier = Modifier.padding(top = 16.dp),
                    color = blueishGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center)
            // The image name is img_orientation_ plus the model's string form, and the image is
            // drawn at 90 percent of the width, wider than on the filter screens.
            val imageId: Int = resources.getIdentifier("img_orientation_$instrumentModel", "drawable", context.packageName)
            Image(modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(0.9f),
                    painter = painterResource(imageId),
                    contentDescription = null)
            Spacer(modifier = Modifier.height(64.dp))
            // readyForSun runs the arm orientation confirm helper in GlobalScope.
            OutlinedButton(onClick = {
                GlobalScope.launch {
                    sunModeOperation?.readyForSun()
                }
            },
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                            backgroundColor = primaryBlue1,
                            contentColor = primaryForeground,
                            disabledBackgroundColor = primaryBackgroundDisabled,
                            disabledContentColor = primaryForegroundDisabled),
                    contentPadding = PaddingValues(16.dp)) {
                Text(stringResource(R.string.sunMode_orientArmDone))
            }
            // In the WAITING_FOR_ORIENTATION state, abort builds
            // WaitingForArmOrientationPrepareFilterRemoval.
            TextButton(onClick = {
                GlobalScope.launch {
                    sunModeOperation?.abort()
                }
            },
                    modifier = Modifier.padding(top = 16.dp),
                    contentPadding = PaddingValues(0.dp)) {
                Text(stringResource(id = R.string.cancelObservation))
            }
        }
    }

    /**
     * Asks the user to remove the filter, then confirm with filterRemovalConfirmed. Cancelling
     * here sends CANCEL_FILTER_REMOVAL to the instrument instead of preparing a removal.
     */
    @Composable
    fun WaitingForFilterRemoval(operation: StellinaSunModeOperation) {
        val instrumentModel = if (instrumentRepository?.currentInstrument?.isStellina == true) {
            InstrumentModel.stellina
        } else {
            InstrumentModel.vespera
        }
        // The image is not built from a prefix like the text. Stellina gets
        // remove_filter_stellina, and every other model reuses the vespera installation image.
        val assetName = if (instrumentModel == InstrumentModel.stellina) "remove_filter_stellina" else "installation_filter_vespera"
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(pageBackground)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            Text(
                    text = stringResource(id = R.string.sunMode_removeFilterTitle),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center)
            // The text is still looked up per model, as sunMode_removeFilterText_ plus the model's
            // string form.
            val text1Id: Int = resources.getIdentifier("sunMode_removeFilterText_$instrumentModel", "string", context.packageName)
            Text(
                    text = stringResource(text1Id),
                    modifier = Modifier.padding(top = 16.dp),
                    color = blueishGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center)

            // assetName is already a complete drawable name, so it is looked up as it stands.
            val imageId: Int = resources.getIdentifier(assetName, "drawable", context.packageName)
            Image(modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(0.6f),
                    painter = painterResource(imageId),
                    contentDescription = null)
            Spacer(modifier = Modifier.height(64.dp))
            // filterRemovalConfirmed runs the filter removal confirm helper in GlobalScope.
            OutlinedButton(onClick = {
                GlobalScope.launch {
                    sunModeOperation?.filterRemovalConfirmed()
                }
            },
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primaryBlue1, contentColor = primaryForeground, disabledBackgroundColor = primaryBackgroundDisabled, disabledContentColor = primaryForegroundDisabled),
                    contentPadding = PaddingValues(16.dp)) {
                Text("FILTER REMOVED")
            }
            // In the WAITING_FOR_FILTER_REMOVAL state, abort calls cancelFilterRemoval.
            TextButton(onClick = {
                GlobalScope.launch {
                    sunModeOperation?.abort()
                }
            },
                    modifier = Modifier.padding(top = 16.dp),
                    contentPadding = PaddingValues(0.dp)) {
                Text(stringResource(id = R.string.cancelObservation))
            }
        }
    }

    // The user's answers on the overlay's steps, sent to the instrument as sun mode actions
    private suspend fun StellinaSunModeOperation.filterInstallationConfirmed() =
        WaitingForFilterInstallationConfirm(this@SunObservationOverlay)(GlobalScope)

    /**
     * Each of these extensions builds a helper around the overlay, not around the receiver.
     * `this@SunObservationOverlay` is needed because inside an extension function `this` is the
     * operation. The helper is then invoked with GlobalScope.
     */
    private suspend fun StellinaSunModeOperation.filterRemovalConfirmed() =
        WaitingForFilterRemovalConfirm(this@SunObservationOverlay)(GlobalScope)

    /**
     * Used only by the done button on the arm orientation screen.
     */
    private suspend fun StellinaSunModeOperation.readyForSun() =
        WaitingForArmOrientationConfirm(this@SunObservationOverlay)(GlobalScope)

    /**
     * Used only by the solar system button on the failure screen.
     */
    private suspend fun StellinaSunModeOperation.observationFailedFromSolarSystem() =
        ObservationFailedRetryAfterFailure(this@SunObservationOverlay)(GlobalScope)

    /**
     * Leaving a step: while the filter is being removed this cancels the removal, on the other
     * steps it asks the instrument to prepare the filter removal (end of the sun observation).
     */
    private suspend fun StellinaSunModeOperation.abort() = when (state) {
        // The branch is chosen from the state the operation has when the coroutine runs, which can
        // differ from the state that was on screen when the button was tapped.
        StellinaSunModeOperation.StellinaSunModeState.WAITING_FOR_FILTER_REMOVAL ->
            cancelFilterRemoval()
        // Orientation-step cancel: this goes through the arm orientation helper, not the
        // installation one.
        StellinaSunModeOperation.StellinaSunModeState.WAITING_FOR_ORIENTATION ->
            WaitingForArmOrientationPrepareFilterRemoval(this@SunObservationOverlay)(GlobalScope)
        // Failure-screen cancel: this uses the failure-specific helper.
        StellinaSunModeOperation.StellinaSunModeState.WAITING_AFTER_OBSERVATION_FAILED ->
            ObservationFailedPrepareFilterRemoval(this@SunObservationOverlay)(GlobalScope)
        else -> WaitingForFilterInstallationPrepareFilterRemoval(this@SunObservationOverlay)(GlobalScope)
    }

    /**
     * Sends CANCEL_FILTER_REMOVAL through the repository, and does nothing when
     * instrumentRepository is null.
     */
    private suspend fun cancelFilterRemoval() {
        try {
            instrumentRepository?.sendSunModeAction(StellinaSunModeAction.CANCEL_FILTER_REMOVAL)
        } catch (e: CancellationException) {
            // CancellationException is rethrown so that coroutine cancellation still propagates.
            // Only other exceptions reach the next catch.
            throw e
        } catch (e: Exception) {
            // Failures of the cancel request are ignored
        }
    }
}
