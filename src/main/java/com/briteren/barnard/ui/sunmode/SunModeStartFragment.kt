/*
 * Shows the screen from which sun mode is started. It reads the eclipse flag from the fragment
 * arguments, sends users who have not seen the notice to the notice screen, and renders a Compose
 * layout whose content is read from SunModeViewModel. MainContent branches on sunModeState: a
 * loader while starting, an error dialog on failure, a hand-off to the observation screen once
 * started, and otherwise a setup form. The form offers observatory choice, instructions, a storage
 * warning, the start button and an optional mode toggle. onResume asks the view model to refresh
 * the current observatory, and onCreateView binds the view model before hosting MainContent in a
 * ComposeView.
 */
package com.briteren.barnard.ui.sunmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels

import com.briteren.barnard.BuildConfig
import com.briteren.barnard.R
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.loader.LoadingViewCompose
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.primaryBlue1
import com.briteren.barnard.ui.theme.primaryForeground
import com.briteren.barnard.ui.theme.primaryForegroundDisabled
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection entry point; the view model below is obtained through Hilt's view model support
 * for this fragment.
 */
@AndroidEntryPoint
class SunModeStartFragment : Hilt_SunModeStartFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the state it holds lives through configuration
     * changes of this fragment but is not shared with other screens.
     */
    val sunModeViewModel: SunModeViewModel by viewModels()

    companion object {}

    /**
     * Runs before onCreateView, so the eclipse flag and the notice redirect are settled before the
     * Compose content is first built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup animation on Z axis for this fragment
        setupZAxisAnimation()

        // Get the data from the presented fragment's bundle
        val args = arguments
        // Missing arguments or a missing "eclipseMode" key both give false: with a null bundle the
        // elvis applies, and Bundle.getBoolean returns false for an absent key. This overwrites
        // the view model's flag each time onCreate runs, including after recreation, so a value
        // changed by toggleMode can be replaced by the argument again.
        sunModeViewModel.eclipse = args?.getBoolean("eclipseMode") ?: false

        // Navigate to notice fragment if user hasn't seen the notice yet
        if (!sunModeViewModel.hasSeenSunModeNotice())
            // The start screen is still created underneath, so coming back from the notice lands
            // here. The info button in the header offers the same destination at any time.
            navigate(FragmentDestinationKey.sunModeNoticeFragment)
    }

    /**
     * Each branch reads the view model's current values during composition; the screen shows
     * whatever those values are when it is composed.
     */
    @Composable
    private fun MainContent() {
        // Full-screen column on the gradient-end colour; the header stays on top and the
        // state-dependent content is placed below it, centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_gradient_end)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Left action goes back up the navigation stack; the trailing lambda adds content
            // inside the header, here the info button.
            HeaderView(
                leftAction = {
                    navigateUp()
                },
                title = stringResource(id = R.string.sunModeStart_title)
            ) {
                // Pinned to the header's top-end corner through align, with 8dp inset from the top
                // and the end edge.
                IconButton(
                    onClick = {
                        navigate(FragmentDestinationKey.sunModeNoticeFragment)
                    },
                    modifier = Modifier
                        .padding(top = 8.dp, end = 8.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // No content description is given, so accessibility services get no label for
                    // this icon.
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        tint = colorResource(id = R.color.white)
                    )
                }
            }

            // Four outcomes: Started, Starting, Error, and every other state, which shows the
            // setup form.
            when (sunModeViewModel.sunModeState) {
                // resetState is called before the hand-off so the state no longer reads Started
                // once this screen is shown again. Both calls run during composition rather than
                // from a click handler.
                SunModeViewModel.SunModeState.Started -> {
                    sunModeViewModel.resetState()
                    openObservationFragment()           // sun mode started, open the observation screen
                }
                // Only the loader is drawn under the header while starting, so the form and its
                // start button are not available.
                SunModeViewModel.SunModeState.Starting -> {
                    LoadingViewCompose()
                }
                // Tapping outside and the retry button both call resetState, and confirmButton is
                // empty, so the only action offered is the one labelled with
                // sunModeStart_errorRetry. The dialog is shown for as long as sunModeState reads
                // Error.
                SunModeViewModel.SunModeState.Error -> {
                    // display error dialog
                    AlertDialog(
                        onDismissRequest = { sunModeViewModel.resetState() },
                        confirmButton = {},
                        dismissButton = {
                            TextButton(
                                onClick = {
                                    sunModeViewModel.resetState()
                                }
                            ) {
                                Text(text = stringResource(id = R.string.sunModeStart_errorRetry))
                            }
                        },
                        title = {
                            Text(text = stringResource(id = R.string.sunModeStart_errorTitle))
                        },
                        text = {
                            Text(text = stringResource(id = R.string.sunModeStart_errorText))
                        },
                        backgroundColor = colorResource(id = R.color.secondary_background),
                        contentColor = colorResource(id = R.color.white)
                    )
                }
                else -> {
                    // Read once per composition and used both to disable the start button and to
                    // replace its label.
                    val disabledReason = sunModeViewModel.operationDisabledReason

                    // Takes 80% of the screen width and scrolls vertically, so the long
                    // instruction text and the buttons below it stay reachable on short screens.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.sunModeStart_selectObservatory),
                            modifier = Modifier
                                .padding(top = 16.dp),
                            color = colorResource(id = R.color.text_important_title),
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center
                        )

                        Text(
                            text = stringResource(id = R.string.sunModeStart_selectedObservatory),
                            modifier = Modifier
                                .padding(top = 32.dp),
                            color = colorResource(id = R.color.text_secondary_title),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center
                        )

                        // Null when no observatory is chosen; that case shows the
                        // sunModeStart_noObservatorySelected text and keeps the start button
                        // disabled.
                        val currentObservatory = sunModeViewModel.currentObservatory

                        Text(
                            text = currentObservatory?.name ?: stringResource(id = R.string.sunModeStart_noObservatorySelected),
                            modifier = Modifier
                                .padding(top = 8.dp),
                            color = colorResource(id = R.color.text_rare),
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center
                        )

                        // Empty contentPadding removes TextButton's default padding so the
                        // pill-shaped Box below defines the visible size. The true argument is
                        // passed through to openObservatoriesFragment as given.
                        TextButton(
                            onClick = {
                                openObservatoriesFragment(true)
                            },
                            modifier = Modifier
                                .padding(top = 16.dp),
                            contentPadding = PaddingValues()
                        ) {
                            // RoundedCornerShape(50) is 50% of the height, which gives fully
                            // rounded ends. Padding comes after background in the chain, so the
                            // padded area is painted too.
                            Box(
                                modifier = Modifier
                                    .border(BorderStroke(1.dp, colorResource(id = R.color.button_transparent_border)))
                                    .clip(RoundedCornerShape(50))
                                    .background(colorResource(id = R.color.button_transparent_background))
                                    .padding(horizontal = 16.dp)
                            ) {
                                Text(
                                    text = stringResource(id = R.string.sunModeStart_selectObservatoryButton),
                                    modifier = Modifier
                                        .padding(vertical = 8.dp),
                                    color = colorResource(id = R.color.button_transparent_text),
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = montserrat,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        // The 64dp gap separates the observatory section from the filter
                        // preparation section.
                        Text(
                            text = stringResource(id = R.string.sunModeStart_prepareFilter),
                            modifier = Modifier
                                .padding(top = 64.dp),
                            color = colorResource(id = R.color.text_important_title),
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center
                        )

                        Text(
                            text = stringResource(id = R.string.sunModeStart_instructions),
                            modifier = Modifier
                                .padding(top = 32.dp),
                            color = colorResource(id = R.color.text_secondary_title),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center
                        )

                        // Built from the context on each composition; the red warning appears only
                        // when the view model returns a non-null text and is omitted otherwise.
                        sunModeViewModel.getStorageWarning(requireContext())?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(top = 16.dp),
                                color = colorResource(id = R.color.red),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = montserrat,
                                textAlign = TextAlign.Center
                            )
                        }

                        // Enabled only when there is no disabled reason and an observatory is
                        // selected. For example, an observatory chosen together with a non-null
                        // reason gives a disabled button showing the reason's label. A null reason
                        // with no observatory gives a disabled button showing the normal start
                        // text.
                        OutlinedButton(
                            onClick = {
                                if (sunModeViewModel.hasSunModeOperationRunning()) {
                                    openObservationFragment()
                                } else {
                                    // The device ID from the instruments utilities is handed to
                                    // startSunMode. What follows is driven by sunModeState,
                                    // Starting then Started or Error, which this composable
                                    // renders.
                                    sunModeViewModel.startSunMode(requireContext().getDeviceID())
                                }
                            },
                            modifier = Modifier
                                .padding(top = 16.dp),
                            enabled = disabledReason == null && currentObservatory != null,
                            shape = RoundedCornerShape(50),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = primaryBlue1,
                                contentColor = primaryForeground,
                                disabledBackgroundColor = primaryBackgroundDisabled,
                                disabledContentColor = primaryForegroundDisabled
                            ),
                            contentPadding = PaddingValues(horizontal = 32.dp, vertical = 16.dp)
                        ) {
                            // The disabled reason's label takes priority over the start text, so
                            // the button itself tells the user why it cannot be pressed.
                            Text(
                                text = disabledReason?.getLabel(requireContext())
                                    ?: stringResource(id = R.string.sunModeStart_start),
                                fontWeight = FontWeight.Normal,
                                fontFamily = montserrat,
                                textAlign = TextAlign.Center
                            )
                        }

                        // Build-time flag. When it is false no mode toggle is shown, and the
                        // eclipse flag only affects whatever else reads it.
                        if (BuildConfig.ENABLE_ECLIPSE) {
                            // Each branch offers the other mode: with eclipse set, the button
                            // shows the sun icon and the sunModeStart_switchToSolAR text.
                            // Otherwise it shows the eclipse icon and sunModeStart_switchToSEAR.
                            // Both call toggleMode.
                            if (sunModeViewModel.eclipse) {
                                TextButton(
                                    onClick = {
                                        sunModeViewModel.toggleMode()
                                    },
                                    modifier = Modifier
                                        .padding(vertical = 16.dp),
                                    contentPadding = PaddingValues()
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .border(BorderStroke(1.dp, colorResource(id = R.color.button_special_border)))
                                            .clip(RoundedCornerShape(50))
                                            .background(colorResource(id = R.color.button_special_background))
                                            .padding(horizontal = 8.dp)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(8.dp),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_sun),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .padding(end = 8.dp),
                                                tint = colorResource(id = R.color.button_special_text)
                                            )
                                            Text(
                                                text = stringResource(id = R.string.sunModeStart_switchToSolAR),
                                                color = colorResource(id = R.color.button_special_text),
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = montserrat,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Same layout as the branch above, with only the icon and text
                                // swapped.
                                TextButton(
                                    onClick = {
                                        sunModeViewModel.toggleMode()
                                    },
                                    modifier = Modifier
                                        .padding(vertical = 16.dp),
                                    contentPadding = PaddingValues()
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .border(BorderStroke(1.dp, colorResource(id = R.color.button_special_border)))
                                            .clip(RoundedCornerShape(50))
                                            .background(colorResource(id = R.color.button_special_background))
                                            .padding(horizontal = 8.dp)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(8.dp),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_eclipse),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .padding(end = 8.dp),
                                                tint = colorResource(id = R.color.button_special_text)
                                            )
                                            Text(
                                                text = stringResource(id = R.string.sunModeStart_switchToSEAR),
                                                color = colorResource(id = R.color.button_special_text),
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = montserrat,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on first display and each time the fragment becomes visible again, so an observatory
     * picked on the observatories screen can be reloaded when the user returns.
     */
    override fun onResume() {
        super.onResume()

        // refresh current observatory
        sunModeViewModel.getCurrentObservatory()
    }

    /**
     * Returns a ComposeView instead of an inflated layout; the inflater and container are not
     * used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before the view is built so the view model is bound whenever MainContent first
        // composes.
        bindBasicsViewModel(sunModeViewModel)

        // The view is created with the fragment's context, and setContent makes MainContent its
        // whole UI.
        return ComposeView(requireContext()).apply {
            setContent {
                MainContent()
            }
        }
    }
}
