/*
 * Shows the connected instrument's settings as a Compose page. The page is driven by the view
 * model's settings state, which is re-fetched on every resume. Each boolean setting gets a row
 * with a switch, and each change goes to the view model through setSetting. Settings flagged with
 * warningOnActivation are not changed at once: the row stores them in warningSettings, and
 * PageContent then shows a yes/no popup and applies the change only on confirm. A setting that has
 * sub-settings shows them as radio buttons only while its switch is on. A progress dialog and the
 * switches' enabled state both follow hasRequestInProgress.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.screens.absFragments.AbsHeaderFragment
import com.briteren.barnard.core.firebase.AnalyticsEvent
import com.briteren.barnard.ui.utils.yesNoPopup
import com.briteren.barnard.ui.companion.InstrumentSettings
import com.briteren.barnard.ui.companion.InstrumentSettingsViewModel
import com.briteren.barnard.ui.companion.InstrumentSettingsViewModel.SettingsState
import com.briteren.barnard.ui.theme.blueishGrey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.ui.utils.GlowingRadioButton
import com.briteren.barnard.ui.view.NotConnectedView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InstrumentSettingsFragment : AbsHeaderFragment() {
    /**
     * Scoped to this fragment through the viewModels delegate, so it lives across recompositions
     * and view recreation within the fragment's lifetime.
     */
    val viewModel by viewModels<InstrumentSettingsViewModel>()

    /**
     * Holds the setting awaiting confirmation; null means no popup. Because it is Compose state,
     * assigning it recomposes PageContent, which launches the popup.
     */
    private var warningSettings = mutableStateOf<InstrumentSettings<*>?>(null)

    override fun getTitleResId() = R.string.instrumentSettings_title

    override fun onCreateView() {
        // Tied to viewLifecycleOwner, so the dialog tracks request progress only while the view
        // exists.
        viewModel.hasRequestInProgress.observe(viewLifecycleOwner) {
            if (it) showProgressDialog() else hideProgressDialog()
        }
    }

    @Composable
    override fun ColumnScope.PageContent() {
        // Any other state, including null before the first emission, renders nothing.
        when (val settingsState = viewModel.instrumentSettings.observeAsState().value) {
            is SettingsState.NotConnected -> NotConnectedView(requireContext())
            is SettingsState.Content -> SettingsList(
                settingsState.settings,
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f)
            )
            else -> {}
        }

        warningSettings.value?.let { settings ->
            val currentInstrument = viewModel.currentInstrument
            // With no current instrument or no wifi name this is empty, so the message would name
            // just "_5ghz" when switching on.
            val serialNumber = currentInstrument?.status?.wifiName() ?: ""
            // The branch uses the stored value, not the switch's requested one. If the setting is
            // currently on, the suffix is stripped ("ABC_5ghz" becomes "ABC"); if it is off, the
            // suffix is added ("ABC" becomes "ABC_5ghz").
            val targetSsid = if (settings.value as Boolean) {
                serialNumber.replace("_5ghz", "")
            } else {
                "${serialNumber}_5ghz"
            }

            val title = stringResource(R.string.instrumentSettings_switchWifiBandAlert_title)
            val message = stringResource(R.string.instrumentSettings_switchWifiBandAlert_message, targetSsid)
            // Shown once for the setting awaiting confirmation.
            LaunchedEffect(settings) {
                // Both callbacks reset warningSettings to null, which removes this block from
                // composition. A later toggle therefore starts a new effect.
                yesNoPopup(
                    requireContext(), title, message,
                    onDismiss = { warningSettings.value = null },
                    onConfirm = {
                        warningSettings.value = null
                        viewModel.setSetting(settings.setting, !(settings.value as Boolean))
                    })
            }
        }
    }

    @Composable
    fun DisplaySubSettings(
        settings: InstrumentSettings<*>
    ) {
        // Keyed on the incoming value, so the local selection resets whenever the view model
        // delivers a new value. Between deliveries, a click updates the highlight at once.
        var currentValue by remember(settings.value) { mutableStateOf(settings.value) }

        Column {
            // Options are compared through their string forms, so the selection matches even when
            // the option value and the stored value have different types but print the same.
            settings.setting.getOptions().forEach { option ->
                GlowingRadioButton(
                    text = stringResource(option.title),
                    description = stringResource(option.description),
                    isSelected = currentValue.toString() == option.value.toString(),
                    onClick = {
                        viewModel.setSetting(settings.setting, option.value!!)
                        currentValue = option.value
                        AnalyticsEvent.logSetting(firebaseAnalytics, settings.javaClass.simpleName, currentValue.toString())
                    }
                )
            }
        }
    }

    @Composable
    fun SettingRow(modifier: Modifier, settings: InstrumentSettings<*>) {
        Column(
            modifier = modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(settings.title),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start,
                )
                // The checked state is the stored value, so the switch only moves once the view
                // model publishes the new settings. For warned settings, the negation applied on
                // confirm is what flips it.
                Switch(
                    checked = settings.value as Boolean,
                    onCheckedChange = { newValue ->
                        if (settings.setting.warningOnActivation()) {
                            warningSettings.value = settings
                        } else {
                            viewModel.setSetting(settings.setting, newValue)
                        }
                    },
                    enabled = viewModel.hasRequestInProgress.observeAsState().value == false,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = briterenBlue,
                        uncheckedTrackColor = Color.LightGray
                    )
                )
            }
            Text(
                text = stringResource(settings.description),
                modifier = Modifier
                    .fillMaxWidth(),
                color = secondaryGrey,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Start,
            )

            //the setting has a sub-setting
            if (settings.setting.hasSubSettings() && (settings.value as Boolean)) {
                // The sub-setting's current state is looked up in the view model, not taken from
                // this row.
                DisplaySubSettings(viewModel.getInstrumentSettingFrom(settings.setting.getSubSetting()!!))
            }

            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = blueishGrey
            )
        }
    }

    @Composable
    fun SettingsList(
        settings: List<InstrumentSettings<*>>,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each row gets a fresh Modifier; the scroll and weight modifiers stay on the
            // enclosing column.
            settings.forEach { SettingRow(Modifier, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made elsewhere, such as after reconnecting, show up
        // when the user returns.
        viewModel.fetchSettings()
    }
}
