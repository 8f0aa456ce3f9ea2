/*
 * Builds the instrument-control screen, which lists the devices connected to the current
 * instrument and lets this device take or release control of it. `onResume` starts listening
 * through the fragment-scoped `CompanionViewModel`, and `PageContent` reads that view model's
 * `status` and `currentInstrument` when it is composed. From `status` it builds a count header, a
 * capacity note and a grid of `ConnectedDeviceCell` entries in which the current master is
 * highlighted. From `currentInstrument` it chooses between a take/release control button and a
 * message naming the controlling device with a link to reset user roles.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.ui.companion.CompanionViewModel
import com.briteren.barnard.ui.component.gridItems
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.primaryBlue1
import com.briteren.barnard.ui.theme.primaryForeground
import com.briteren.barnard.ui.theme.primaryForegroundDisabled
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaConnectedDevice
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ControlFragment : Hilt_ControlFragment() {

    /**
     * `viewModels()` creates the view model lazily on first access, scoped to this fragment, so it
     * survives configuration changes and is shared by every method here.
     */
    val companionViewModel: CompanionViewModel by viewModels()

    /**
     * Supplies this screen's title as a string resource id to the base class.
     */
    override fun getTitleResId(): Int {
        return R.string.instrumentControl_title
    }

    /**
     * `startListening` runs after the superclass call on every resume, so listening starts again
     * each time the screen returns to the foreground, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        companionViewModel.startListening()
    }

    @Composable
    override fun ColumnScope.PageContent() {
        // `status` can be null, and every use below guards it with `?.`, `?:` or a null check.
        val status = companionViewModel.status
        // Stellina accepts more simultaneous connections than other models
        val maxConnectedDevices = if (status?.model == InstrumentModel.stellina) {
            // A null `status` also gives 8, because a null model never equals `stellina`.
            10
        } else 8
        // The plural text is used only for more than one device. With a null `status`, an empty
        // list or a single device, the singular string is shown, so zero devices still reads as
        // one.
        val connectedDeviceText = if (status != null && status.connectedDevices.size > 1) {
            stringResource(
                R.string.instrumentControl_manyConnectedDevices,
                status.connectedDevices.size
            )
        } else {
            stringResource(R.string.instrumentControl_oneConnectedDevice)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = connectedDeviceText,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(
                    R.string.instrumentControl_maxConnectedDevices,
                    maxConnectedDevices
                ),
                modifier = Modifier.fillMaxWidth(),
                color = secondaryGrey,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        }

        // `weight(1f)` lets the grid take the height left over in the parent column. That pushes
        // the control area below it to the bottom, and it is why `PageContent` is a `ColumnScope`
        // extension.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 16.dp, top = 64.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null `status` turns into an empty list, so the grid shows no cells. A cell is
            // highlighted only when its `id` equals the id of the device returned by
            // `currentMaster()`.
            gridItems(status?.connectedDevices ?: listOf(), 3) { connectedDevice ->
                ConnectedDeviceCell(
                    connectedDevice = connectedDevice,
                    isMaster = connectedDevice.id == status?.currentMaster()?.id
                )
            }
        }

        // The button appears when this device can either take or release control. Otherwise the
        // screen shows who holds control and offers the reset of the user roles.
        val showControlButton =
            companionViewModel.currentInstrument?.canTakeControl() == true ||
                    companionViewModel.currentInstrument?.canReleaseControl() == true
        // The button appears if either capability is true. Otherwise the else branch explains who
        // holds control.
        if (showControlButton) {
            // The click handler checks the capabilities again when it runs and prefers release.
            // For example, if both `canTakeControl` and `canReleaseControl` are true, the click
            // releases control.
            OutlinedButton(
                onClick = {
                    if (companionViewModel.currentInstrument?.canReleaseControl() == true) {
                        companionViewModel.releaseControl()
                    } else {
                        companionViewModel.takeControl()
                    }
                },
                modifier = Modifier.padding(bottom = 16.dp),
                enabled = showControlButton,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = primaryBlue1,
                    contentColor = primaryForeground,
                    disabledBackgroundColor = primaryBackgroundDisabled,
                    disabledContentColor = primaryForegroundDisabled,
                ),
                contentPadding = PaddingValues(16.dp),
            ) {
                // The label uses the same release-first test as `onClick`, so the text always
                // names the action the click performs.
                Text(
                    text = if (companionViewModel.currentInstrument?.canReleaseControl() == true) {
                        getString(R.string.instrumentControl_releaseControl)
                    } else {
                        getString(R.string.instrumentControl_takeControl)
                    },
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // The name comes from `currentMaster()` and falls back to an empty string when
            // `status` is null or no master is reported, so the message is still shown without a
            // name.
            Text(
                text = stringResource(
                    R.string.instrument_otherDeviceInControl,
                    status?.currentMaster()?.userOrName() ?: ""
                ),
                modifier = Modifier.padding(bottom = 32.dp),
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
            // Leaves this screen for the reset-roles destination instead of acting on the
            // instrument directly.
            TextButton(onClick = { navigate(FragmentDestinationKey.resetRolesFragment) }) {
                Text(text = stringResource(R.string.instrumentUsers_requestReset), color = briterenBlue, fontFamily = montserrat)
            }
        }
    }

    /**
     * Draws one connected device as a 90 dp user icon with its `userOrName()` label below it. Both
     * the icon and the label turn `briterenBlue` for the master and stay white for every other
     * device, so the two colours always match.
     */
    @Composable
    fun ConnectedDeviceCell(
        connectedDevice: StellinaConnectedDevice,
        isMaster: Boolean,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_user_control),
                contentDescription = null,
                modifier = Modifier.size(90.dp),
                colorFilter = ColorFilter.tint(
                    if (isMaster) {
                        briterenBlue
                    } else {
                        Color.White
                    },
                    blendMode = BlendMode.SrcIn
                )
            )

            Text(
                text = connectedDevice.userOrName(),
                modifier = Modifier.padding(top = 4.dp),
                color = if (isMaster) {
                    briterenBlue
                } else {
                    Color.White
                },
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        }
    }

    companion object
}
