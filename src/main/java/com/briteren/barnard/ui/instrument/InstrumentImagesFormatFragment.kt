/*
 * Shows a scrollable list of switches that turn instrument storage file categories on or off,
 * driven by an InstrumentStorageSettingsViewModel. onResume starts the view model listening, and
 * PageContent renders SettingsList, which draws nothing until the view model holds a status. Each
 * SettingRow reads whether its category is enabled in that status, finds its title and description
 * strings by a name built from the category, and launches toggleSetting on a change. Switches are
 * disabled while the view model reports a request in progress.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briteren.barnard.R
import com.briteren.barnard.screens.absFragments.AbsHeaderFragment
import com.briteren.barnard.ui.companion.InstrumentStorageSettingsViewModel
import com.briteren.barnard.ui.theme.blueishGrey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.instruments.sdk.models.status.StellinaSettings.StellinaStorageFileCategory
import com.briteren.instruments.sdk.models.status.StellinaStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstrumentImagesFormatFragment : AbsHeaderFragment() {

    /**
     * Created lazily by the viewModels delegate and scoped to this fragment; every row shares it
     * for status, toggling and the in-progress flag.
     */
    val instrumentStorageSettingsViewModel: InstrumentStorageSettingsViewModel by viewModels()

    override fun getTitleResId(): Int {
        return R.string.instrumentStorageSettings_title
    }

    /**
     * Listening starts on each resume, not only the first, using the context of the attached
     * fragment.
     */
    override fun onResume() {
        super.onResume()

        requireContext().let { context ->
            instrumentStorageSettingsViewModel.startListening(context)
        }
    }

    @Composable
    override fun ColumnScope.PageContent() {
        // weight(1f) gives the list the column height left below the header, and verticalScroll
        // lets the rows scroll when they are taller than that space.
        SettingsList(
            modifier = Modifier
                .verticalScroll(
                    rememberScrollState()
                )
                .fillMaxWidth()
                .weight(1f)
        )
    }

    @Composable
    fun SettingsList(modifier: Modifier) {
        // A null status renders no rows at all.
        instrumentStorageSettingsViewModel.status?.let { status ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When false, the RAW and OUTPUT rows use the "_old" string variants and the TIFF
                // and DIRECT rows are left out. The row order is RAW, OUTPUT, then TIFF and DIRECT
                // if shown, then DEBUG, which is always shown.
                val showNewExportOption = instrumentStorageSettingsViewModel.shouldShowNewExportOption()

                SettingRow(
                    modifier = Modifier,
                    type = StellinaStorageFileCategory.RAW,
                    status = status,
                    oldSettings = !showNewExportOption
                )

                SettingRow(
                    modifier = Modifier,
                    type = StellinaStorageFileCategory.OUTPUT,
                    status = status,
                    oldSettings = !showNewExportOption
                )

                if (showNewExportOption) {
                    SettingRow(
                        modifier = Modifier,
                        type = StellinaStorageFileCategory.TIFF,
                        status = status
                    )

                    SettingRow(
                        modifier = Modifier,
                        type = StellinaStorageFileCategory.DIRECT,
                        status = status
                    )
                }

                SettingRow(
                    modifier = Modifier,
                    type = StellinaStorageFileCategory.DEBUG,
                    status = status
                )
            }
        }
    }

    /**
     * Only oldSettings == true selects the "_old" strings; null and false behave the same.
     */
    @Composable
    fun SettingRow(
        modifier: Modifier,
        type: StellinaStorageFileCategory,
        status: StellinaStatus,
        oldSettings: Boolean? = false
    ) {
        val settings = status.settings
        // Uses usbFileTypes when present, else storageFileCategories, else an empty list, which
        // leaves every switch unchecked.
        val settingsList = settings?.usbFileTypes?.toMutableList()
            ?: status.settings?.storageFileCategories?.toMutableList()
            ?: arrayListOf()
        val enabled = settingsList.toList().contains(type)

        // Example: OUTPUT with oldSettings true gives "instrumentStorageSettings_outputTitle_old"
        // and "instrumentStorageSettings_outputDescription_old".
        val oldSettingsSuffix = if (oldSettings == true) "_old" else ""

        // Title and description strings are looked up by name from the category
        val titleId = resources.getIdentifier(
            "instrumentStorageSettings_${type.name.lowercase()}Title${oldSettingsSuffix}",
            "string",
            requireContext().packageName
        )

        // getIdentifier returns 0 when no resource has that name, and stringResource then throws.
        // Each category that is shown needs both its title and its description string in whichever
        // variant it uses.
        val descriptionId = resources.getIdentifier(
            "instrumentStorageSettings_${type.name.lowercase()}Description${oldSettingsSuffix}",
            "string",
            requireContext().packageName
        )

        Column(
            modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take the free width and pushes the switch to the right
                // edge.
                Text(
                    text = stringResource(id = titleId),
                    modifier = Modifier
                        .weight(1f),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start
                )

                Switch(
                    checked = enabled,
                    onCheckedChange = {
                        lifecycleScope.launch {
                            // The new checked value is ignored; toggleSetting gets only the
                            // category. The coroutine runs in the fragment's lifecycleScope, so it
                            // is cancelled when the fragment is destroyed.
                            instrumentStorageSettingsViewModel.toggleSetting(type)
                        }
                    },
                    enabled = !instrumentStorageSettingsViewModel.hasRequestInProgress,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = briterenBlue,
                        uncheckedTrackColor = Color.LightGray,
                    )
                )
            }

            // The description sits under the title and switch row and spans the full width.
            Text(
                text = stringResource(id = descriptionId),
                modifier = Modifier
                    .fillMaxWidth(),
                color = secondaryGrey,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Start
            )

            // A divider follows every row, including the last.
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = blueishGrey
            )
        }
    }
}
