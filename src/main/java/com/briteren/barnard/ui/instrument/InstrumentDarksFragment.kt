/*
 * Shows the dark-frame screen for an instrument: whether a dark exists, storage use, battery and
 * filter widgets, and one main button. onCreateView gets a CompanionViewModel and starts it
 * listening. It must run before composition, because PageContent, InstrumentStorageLine and
 * DarkMainButton all read that lateinit view model while composing. PageContent draws nothing
 * until instrumentStatus is set. It passes the current dark to DarkMainButton, which picks its
 * label and action from the arm state and the filter. That action either toggles the arm or starts
 * dark acquisition, then navigates on success or shows an error on failure.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.R
import com.briteren.barnard.screens.absFragments.AbsHeaderFragment
import com.briteren.barnard.ui.companion.CompanionViewModel
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.BriterenM3
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.orange
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.ui.utils.MainButton
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.operations.StellinaDark

class InstrumentDarksFragment : AbsHeaderFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, so every composable here depends on that call having
     * run.
     */
    lateinit var viewModel: CompanionViewModel

    var showDialog: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreateView() {
        super.onCreateView()
        // ViewModelProvider(this) scopes the view model to this fragment's ViewModelStore, and
        // startListening is called again each time onCreateView runs.
        viewModel = ViewModelProvider(this)[CompanionViewModel::class.java].apply {
            startListening()
        }
    }

    @Composable
    override fun ColumnScope.PageContent() {

        // With no instrument status yet the page stays empty, so the status!! read below is only
        // reached once status is present.
        if (viewModel.instrumentStatus == null) return

        // A null dark means no dark is stored; it selects both the message below and the generate
        // or regenerate button label.
        val dark = viewModel.status!!.dark

        // Resolved through the fragment's getString rather than stringResource, picking one of two
        // messages by whether a dark exists.
        val darkMsg = getString(
            if (dark == null) R.string.instrumentDark_noDark else R.string.instrumentDark_hasDark
        )

        BriterenM3 {

            // Only this inner column scrolls; the weighted spacer and main button after it sit
            // outside it, so the button stays below the scrolled content.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_dark),
                        contentDescription = "icon",
                        modifier = Modifier.size(50.dp),
                        tint = secondaryGrey
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = darkMsg,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.instrumentDark_explanation),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(48.dp))

                // Renders nothing at all when the view model has no storage information.
                InstrumentStorageLine()

                Spacer(modifier = Modifier.height(24.dp))

                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the battery and filter widgets are requested here, passed as an array
                    // in display order.
                    InstrumentSensorWidget(
                        viewModel,
                        arrayOf(SensorWidget.Battery, SensorWidget.Filter)
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }

            // Pushes the main button to the bottom of the page
            Spacer(modifier = Modifier.weight(1f))

            // The dark value is passed on so the button can show generate for a missing dark and
            // regenerate otherwise.
            DarkMainButton(dark)

            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    @Composable
    fun InstrumentStorageLine() {

        // Null storage skips the whole row, so no progress bar or text is drawn.
        viewModel.storage?.let { storage ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Row weights are relative, so 0.1 and 0.8 give the icon 1/9 and the text column
                // 8/9 of the row width.
                Icon(
                    painter = painterResource(id = R.drawable.ic_folder_gradient),
                    contentDescription = "icon",
                    modifier = Modifier
                        .weight(0.1f)
                        .padding(8.dp),
                    tint = Color.Unspecified
                )

                Column(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = getString(R.string.instrument_storage),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Start
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the used fraction of storage; for example size 64 and available 16
                        // give (64 - 16) / 64 = 0.75 of the bar filled.
                        LinearProgressIndicator(
                            progress = (storage.size - storage.available).toFloat() / storage.size,
                            modifier = Modifier
                                .width(50.dp)
                                .height(4.dp)
                                .padding(end = 4.dp),
                            color = briterenBlue
                        )
                        // The view model formats the storage text; it is limited to one line and
                        // ellipsized, since it shares the row with the fixed 50dp bar.
                        Text(
                            text = viewModel.getStorageSpaceString(requireContext(), storage),
                            color = secondaryGrey,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun DarkMainButton(dark: StellinaDark?) {

        // observeAsState recomposes this button whenever the LiveData changes; its value is null
        // until the first emission, which the null-safe reads below treat as disabled and
        // error-free.
        val state = viewModel.darkOperationButton.buttonViewState.observeAsState()
        val armState = viewModel.armState
        val isDust = viewModel.filter == InstrumentFilter.DUST

        // When parked, the button is always enabled, because it either opens the arm or, with the
        // dust filter, starts acquisition; otherwise it follows isEnabled, and a missing state
        // counts as disabled.
        val enabled = if (armState != CompanionViewModel.ArmState.Parked) {
            state.value?.isEnabled == true
        } else {
            true
        }

        // A parked arm without the dust filter must be opened before acquiring darks
        val actOpen = !isDust && armState == CompanionViewModel.ArmState.Parked

        // An error message from the button state appears above the button as a string resource,
        // with extra spacing before the button.
        state.value?.errorMsg?.let { errorMsg ->
            Text(
                text = stringResource(id = errorMsg),
                color = orange,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(36.dp))
        }

        MainButton(
            Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 32.dp),
            stringResource(
                id = when {
                    // actOpen is checked first, so a parked arm without the dust filter shows the
                    // open label even when a dark already exists.
                    actOpen -> R.string.instrument_open
                    dark == null -> R.string.instrumentDark_generateDark
                    else -> R.string.instrumentDark_regenerateDark
                }
            ),
            enabled,
            enabled,
            onClick = {
                if (actOpen) {
                    // Opens the arm instead of acquiring; once armState is no longer Parked,
                    // actOpen becomes false and the same button starts acquisition.
                    viewModel.toggleArmStatus()
                } else {
                    // The callback receives a success flag: true moves to the dark acquisition
                    // screen, false shows the failure message through displayError.
                    viewModel.startDarksAcquisition {
                        if (it) {
                            navigate(FragmentDestinationKey.darkAcquisitionFragment)
                        }
                        else displayError(getString(R.string.instrumentDark_failure))
                    }
                }
            }
        )
    }

    /**
     * Supplies the header title resource that AbsHeaderFragment asks subclasses for.
     */
    override fun getTitleResId(): Int = R.string.instrument_dark
}
