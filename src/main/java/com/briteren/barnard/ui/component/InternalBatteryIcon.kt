/*
 * Draws a battery indicator from an InternalBattery's charge level and charge status. A Box stacks
 * a battery drawable chosen by level bucket across the whole box, then, for some statuses, a
 * centered overlay glyph drawn on top. At a level of 10 or below, each drawn image is tinted red.
 */
package com.briteren.barnard.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.InternalBattery
import com.briteren.instruments.sdk.models.status.InternalBattery.ChargeStatus.CHARGING
import com.briteren.instruments.sdk.models.status.InternalBattery.ChargeStatus.CONNECTED
import com.briteren.instruments.sdk.models.status.InternalBattery.ChargeStatus.OFF

@Composable
fun InternalBatteryIcon(
    modifier: Modifier,
    internalBattery: InternalBattery
) {
    val chargeLevel = internalBattery.chargeLevel
    val chargeStatus = internalBattery.chargeStatus

    // Branches are checked top-down and the first match wins: 76 gives ic_battery_80, 75 and 41
    // give ic_battery_50, 40 gives ic_battery_30, and 10 or any negative value gives
    // ic_battery_10; a level above 100 also lands on ic_battery_80.
    val batteryImage = when {
        chargeLevel == 100 -> R.drawable.ic_battery_100
        chargeLevel > 75 -> R.drawable.ic_battery_80
        chargeLevel > 40 -> R.drawable.ic_battery_50
        chargeLevel > 10 -> R.drawable.ic_battery_30
        else -> R.drawable.ic_battery_10
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = batteryImage),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            colorFilter = if(chargeLevel <= 10) {
                // SrcIn keeps the drawable's shape from its alpha but paints it solid red; above
                // 10 no filter is applied, so the drawable keeps its own colors.
                ColorFilter.tint(
                    color = Color.Red,
                    blendMode = BlendMode.SrcIn
                )
            } else null
        )

        // OFF and any other status add no overlay.
        when (chargeStatus) {
            OFF -> {}
            // The charge glyph fills 60% of the box, centered, and follows the same red rule.
            CHARGING -> Image(
                painter = painterResource(id = R.drawable.ic_battery_charge),
                modifier = Modifier
                    .fillMaxSize(fraction = 0.6f)
                    .align(Alignment.Center),
                contentDescription = null,
                colorFilter = if(chargeLevel <= 10) {
                    ColorFilter.tint(
                        color = Color.Red,
                        blendMode = BlendMode.SrcIn
                    )
                } else null
            )
            // The connected glyph fills 70% of the box, centered.
            CONNECTED -> Image(
                painter = painterResource(id = R.drawable.ic_battery_connected),
                modifier = Modifier
                    .fillMaxSize(fraction = 0.7f)
                    .align(Alignment.Center),
                contentDescription = null,
                colorFilter = if(chargeLevel <= 10) {
                    ColorFilter.tint(
                        color = Color.Red,
                        blendMode = BlendMode.SrcIn
                    )
                } else null
            )
            else -> {}
        }
    }
}
