/*
 * Shows the instrument update screen as Compose content inside a fragment, driven by the view
 * model's update step and progress LiveData. The step's enum name selects the title and body
 * strings by resource name. The step and the progress value together decide which progress bar, if
 * any, is drawn. Flags in the view model's buttonsState decide which of the install, Wi-Fi
 * settings and close buttons appear. Pressing install first reads the current instrument's battery
 * from the injected repository, then either raises a low-battery alert or disables the button and
 * asks the view model to start the install.
 */
package com.briteren.barnard.ui.update

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.systemBarsPadding
import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.utils.StringUtils
import com.briteren.instruments.sdk.models.status.InternalBattery
import com.briteren.instruments.sdk.repository.InstrumentRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * The fragment's whole view is a ComposeView. Apart from the local dialog, charge and disabled
 * flags, all UI state comes from updateViewModel.
 */
@AndroidEntryPoint
class UpdateFragment : Hilt_UpdateFragment() {

    /**
     * The viewModels delegate scopes this to the fragment and creates it lazily on first access in
     * onCreateView, so recompositions and configuration changes reuse one instance while the
     * fragment lives.
     */
    val updateViewModel by viewModels<UpdateViewModel>()

    /**
     * Field-injected, and lateinit means reading it before injection throws. It is only read
     * inside the install button's click handler, so the battery is checked at the moment of the
     * click rather than at composition.
     */
    @Inject
    lateinit var instrumentRepository: InstrumentRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the Compose view is built.
        bindBasicsViewModel(updateViewModel)

        updateViewModel.lastStatus

        // The ComposeView is returned as the fragment's root view. MainContent is composed into it
        // and recomposes whenever the observed LiveData values change.
        return ComposeView(requireContext()).apply {
            setContent {
                MainContent()
            }
        }
    }

    @Composable
    private fun MainContent() {

        // observeAsState starts from the LiveData's current value, which can be null until one is
        // set. updateState is force-unwrapped below, so a step must exist before the first
        // composition. updateProgress may stay null, and the progress branch handles that.
        val updateState by updateViewModel.updateStep.observeAsState()
        val updateProgress by updateViewModel.progress.observeAsState()

        // Both are plain remember state, so they reset if the composition is recreated. inCharge
        // is set together with dialog so that the alert names the threshold that actually failed.
        var dialog by remember { mutableStateOf(false) }
        var inCharge by remember { mutableStateOf(false) }

        // systemBarsPadding on the Box reads its insets from this provider.
        ProvideWindowInsets {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .systemBarsPadding()
                    .background(Color.Black)

            ) {

                // Outer column. Its two child columns each take weight 1f, so the text and
                // progress area and the button area split the available height equally.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The alert has no confirm action: the install was not started, and dismissing
                    // just hides it.
                    if (dialog) {
                        // The message is formatted with the same threshold the click handler used.
                        // For example, 40% while charging passes the check against 30. 40% on
                        // battery fails against 50, and the alert then shows 50.
                        AlertDialog(
                            onDismissRequest = {
                                dialog = false
                            },
                            confirmButton = {},
                            dismissButton = {
                                TextButton(
                                    onClick = {
                                        dialog = false
                                    }
                                ) {
                                    androidx.compose.material.Text(
                                        text = stringResource(id = R.string.cancel_install)
                                    )
                                }
                            },
                            title = {
                                Title(
                                    title = stringResource(id = R.string.batteryAlert)
                                )
                            },
                            text = {
                                androidx.compose.material.Text(
                                    text = stringResource(
                                        id = R.string.instrumentUpdate_batteryAlert_message,
                                        if (inCharge) "30" else "50" //percent
                                    )
                                )
                            },
                            backgroundColor = colorResource(id = R.color.secondary_background),
                            contentColor = colorResource(id = R.color.white)
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Resource names are built from the enum constant's name. For example, a
                        // step named uploading gives instrumentUpdate_uploading_title and
                        // instrumentUpdate_uploading_body. Every step shown here therefore needs
                        // both strings in R.string for the ids below to resolve.
                        val bodyResourceName = "instrumentUpdate_${updateState!!.name}_body"
                        val titleResourceName = "instrumentUpdate_${updateState!!.name}_title"

                        // The id returned for each name is passed straight to stringResource, and
                        // no fallback is applied.
                        val bodyResourceId = StringUtils.getId(bodyResourceName, R.string::class.java)
                        val titleResourceId = StringUtils.getId(titleResourceName, R.string::class.java)

                        Spacer(modifier = Modifier.height(36.dp))
                        // The title string takes the bundled version number as a format argument,
                        // while the body string below is used without arguments.
                        Text(
                            text = stringResource(id = titleResourceId, updateViewModel.bundledVersionNumber),
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(id = R.color.text_important_title),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center,
                            )
                        Spacer(modifier = Modifier.height(36.dp))
                        Text(
                            text = stringResource(id = bodyResourceId),
                            modifier = Modifier.fillMaxWidth(.7f),
                            color = colorResource(id = R.color.text_secondary_title),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center,
                            )
                        Spacer(modifier = Modifier.height(36.dp))

                        // Branch order matters here. The uploading step always gets an
                        // indeterminate bar, even when progress is set. A non-null progress value
                        // comes next. The installing step gets an indeterminate bar only when
                        // there is no progress. Any other step with null progress draws no bar.
                        if (updateState == UpdateViewModel.StellinaUpdateState.uploading) {
                            Timber.d("Upload")
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth(.7f),
                                color = colorResource(id = R.color.briteren_blue),
                            )
                        } else if (updateProgress != null) {
                            // progressPercent is on a 0 to 100 scale and is divided by 100f for
                            // the bar's 0 to 1 range. For example, 45 draws the bar at 0.45, and
                            // the label below reads the step text, the step number, then 45%.
                            updateProgress!!.apply {
                                LinearProgressIndicator(
                                    progress = (progressPercent / 100f),
                                    modifier = Modifier.fillMaxWidth(.7f),
                                    color = colorResource(id = R.color.briteren_blue),
                                )
                                // The label is right-aligned within the same 0.7 width as the bar,
                                // so it ends under the bar's end.
                                Text(
                                    text = "${getString(R.string.instrumentUpdate_step)} $step: $progressPercent%",
                                    modifier = Modifier
                                        .fillMaxWidth(.7f)
                                        .padding(top = 16.dp),
                                    color = colorResource(id = R.color.text_important_title),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = montserrat,
                                    textAlign = TextAlign.End,
                                    )
                            }
                        } else if (updateState == UpdateViewModel.StellinaUpdateState.installing) {
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth(.7f),
                                color = colorResource(id = R.color.briteren_blue),
                            )
                        }
                    }

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        // Each button appears only when its flag is in buttonsState. Several can
                        // show at once, stacked in this order: install, Wi-Fi settings, close.
                        if (updateViewModel.buttonsState.contains(UpdateViewModel.ButtonState.InstallButton)) {

                            // Remembered inside this conditional, so it resets to false if the
                            // install button leaves the composition and returns. Once true, it
                            // keeps the button disabled, which blocks a second startInstall call
                            // from this button.
                            var disabled by remember { mutableStateOf(false) }

                            OutlinedButton(
                                onClick = {

                                    //when user clicks install, check battery level: if insufficient, show alert dialog

                                    val instrument = instrumentRepository.currentInstrument
                                    val batteryLevel = instrument?.status?.internalBattery?.chargeLevel
                                    val chargeStatus =
                                        instrumentRepository.currentInstrument?.status?.internalBattery?.chargeStatus

                                    val isOnCharge =
                                        chargeStatus == InternalBattery.ChargeStatus.CHARGING

                                    Timber.d("charge level = $batteryLevel")

                                    if (batteryLevel != null && batteryLevel < if (isOnCharge) 30 else 50) {
                                        // Low battery path: the handler records whether the
                                        // instrument was charging and raises the alert. The
                                        // install is not started, and the button stays enabled so
                                        // the user can try again after charging.
                                        inCharge = isOnCharge
                                        dialog = true
                                    } else {
                                        // Reached when the level meets the threshold, or when it
                                        // is unknown because there is no current instrument,
                                        // status or battery. The button is disabled before
                                        // startInstall so that further clicks in this composition
                                        // do nothing.
                                        disabled = true

                                        updateViewModel.startInstall()
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth(.4f)
                                    .padding(top = 16.dp),
                                enabled = !disabled,
                                shape = RoundedCornerShape(50),
                                colors = if (!disabled) {
                                    // The colors follow the same disabled flag as enabled,
                                    // switching the button to the disabled palette as soon as the
                                    // install starts.
                                    ButtonDefaults.outlinedButtonColors(
                                        backgroundColor = colorResource(id = R.color.briteren_blue),
                                        contentColor = colorResource(id = R.color.black)
                                    )
                                } else {
                                    ButtonDefaults.outlinedButtonColors(
                                        backgroundColor = colorResource(id = R.color.secondary_background_disabled),
                                        contentColor = colorResource(id = R.color.secondary_foreground_disabled)
                                    )
                                },
                                contentPadding = PaddingValues(16.dp)
                            ) {
                                Text(text = stringResource(id = R.string.instrumentUpdate_installButton))
                            }
                        }

                        if (updateViewModel.buttonsState.contains(UpdateViewModel.ButtonState.WifiSettingsButton)) {
                            // Opens the system Wi-Fi settings screen with no activity options.
                            // This fragment stays on the back stack, so going back returns to the
                            // update screen.
                            OutlinedButton(
                                onClick = {
                                    ContextCompat.startActivity(
                                        requireContext(),
                                        Intent(Settings.ACTION_WIFI_SETTINGS),
                                        null
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth(.4f)
                                    .padding(top = 16.dp),
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = colorResource(id = R.color.briteren_blue),
                                    contentColor = colorResource(id = R.color.black)
                                ),
                                contentPadding = PaddingValues(16.dp)
                            ) {
                                Text(text = stringResource(id = R.string.instrumentUpdate_wifiSettingsButton))
                            }
                        }

                        if (updateViewModel.buttonsState.contains(UpdateViewModel.ButtonState.CloseButton)) {
                            // Leaves the screen through navigateUp. Unlike the install button,
                            // this button never disables itself.
                            OutlinedButton(
                                onClick = {
                                    navigateUp()
                                },
                                modifier = Modifier
                                    .fillMaxWidth(.4f)
                                    .padding(top = 16.dp),
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = colorResource(id = R.color.widget_light_background_gradient_end),
                                    contentColor = colorResource(id = R.color.blue_grey)
                                ),
                                contentPadding = PaddingValues(16.dp)
                            ) {
                                Text(text = stringResource(id = R.string.instrumentUpdate_closeButton))
                            }
                        }
                    }
                }
            }
        }
    }

}
