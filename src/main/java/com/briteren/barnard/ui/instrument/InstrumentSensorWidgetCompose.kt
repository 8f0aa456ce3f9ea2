/*
 * Draws a strip of instrument status readouts in Jetpack Compose: internal battery, temperature,
 * humidity and filter, all read from a CompanionViewModel. InstrumentSensorWidget goes through the
 * requested SensorWidget entries in order. For each entry it emits one of the small views further
 * down, or a shop button when a sensor or filter is absent. Each shop button calls
 * openBriterenAccessoriesStore, which opens the accessories URL with an ACTION_VIEW intent. The
 * views keep no state of their own and re-read the view model's sensors and filter each time they
 * compose; instrumentStatus must be set before the widget is first composed.
 */
package com.briteren.barnard.ui.instrument

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.companion.CompanionViewModel
import com.briteren.barnard.ui.component.InternalBatteryIcon
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.red
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.utils.resources.getAccessoiresUrl
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.InternalBattery

/**
 * Emits its children straight into the caller's layout, so the caller's Row or Column decides
 * spacing and placement. Entries appear in the order of widgets: an empty array draws nothing, and
 * a repeated entry is drawn twice.
 */
@Composable
fun InstrumentSensorWidget(
    instrumentViewModel: CompanionViewModel,
    widgets: Array<SensorWidget>,
    onBatteryClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // A quarter of the screen width in dp, used only as the widest a shop button may grow. For
    // example, a 412 dp screen caps each button at 103 dp, and integer division turns 410 into
    // 102.
    val screenWidth = LocalConfiguration.current.screenWidthDp / 4

    // The non-null assertion throws if instrumentStatus is still null; the model read here decides
    // whether the battery and filter entries are shown.
    val model = instrumentViewModel.instrumentStatus!!.model

    widgets.forEach { widget ->
        when (widget) {
            // The battery needs both a non-stellina model and an internal battery reading. The row
            // accepts taps only while a charge alert is active, so onBatteryClick is never called
            // when the alert is NONE.
            SensorWidget.Battery -> {
                if (model != InstrumentModel.stellina) {
                    instrumentViewModel.sensors.internalBattery?.let { batteryStatus ->
                        InternalBatteryView(
                            modifier = Modifier.clickable(
                                enabled = batteryStatus.chargeAlert != InternalBattery.ChargeAlert.NONE,
                                onClick = { onBatteryClick() }
                            ),
                            internalBattery = batteryStatus
                        )
                    }
                }
            }
            SensorWidget.Temperature -> {
                // A missing temperature leaves no trace here, unlike the combined entry below,
                // which offers the shop instead.
                instrumentViewModel.sensors.temperature?.let { temperature ->
                    TemperatureSensorsView(temperature = temperature)
                }
            }
            SensorWidget.Humidity -> {
                instrumentViewModel.sensors.humidity?.let { humidity ->
                    HumiditySensorsView(humidity)
                }
            }
            SensorWidget.TemperatureAndHumidity -> {
                // Both readings must be present; if either is null, only the shop button is drawn,
                // so a lone temperature or humidity value is not shown by this entry.
                if (instrumentViewModel.sensors.temperature != null && instrumentViewModel.sensors.humidity != null) {
                    // The also block runs no matter what let returns, which places humidity after
                    // temperature. Both values were checked non-null just above, so both safe
                    // calls go through.
                    instrumentViewModel.sensors.temperature?.let { temperature ->
                        TemperatureSensorsView(temperature = temperature)
                    }.also {
                        instrumentViewModel.sensors.humidity?.let { humidity ->
                            HumiditySensorsView(humidity)
                        }
                    }
                } else {
                    // Shop button that advertises temperature and humidity sensors with a small
                    // plus mark; its width is capped at screenWidth.
                    TextButton(
                        onClick = { openBriterenAccessoriesStore(context) },
                        modifier = Modifier.widthIn(0.dp, screenWidth.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_temperature_shopping),
                                contentDescription = "shop temperature",
                                modifier = Modifier.size(18.dp),
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            Image(
                                painter = painterResource(R.drawable.ic_weather_humidity_shopping),
                                contentDescription = "shop humidity",
                                modifier = Modifier
                                    .size(16.dp)
                            )
                            // Modifier.size gives this spacer a 2 dp height as well as its 2 dp
                            // width, unlike the width-only spacer above.
                            Spacer(modifier = Modifier.size(2.dp))
                            Icon(
                                Icons.Filled.Add,
                                contentDescription = "plus filter",
                                modifier = Modifier
                                    .size(8.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
            SensorWidget.Filter -> {
                // The filter entry is also hidden for the stellina model, whatever the view
                // model's filter holds.
                if (model != InstrumentModel.stellina) {
                    // The shop button appears only when the filter equals NONE and reports no
                    // error. A filter with flagError set goes to FilterView even if it equals
                    // NONE, and FilterView then shows the unknown-filter label.
                    instrumentViewModel.filter.let { filter ->
                        if (!filter.flagError && filter == InstrumentFilter.NONE) {
                            TextButton(
                                onClick = { openBriterenAccessoriesStore(context) },
                                modifier = Modifier.widthIn(0.dp, screenWidth.dp)
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_visibility_shopping),
                                        contentDescription = "shop filter",
                                        modifier = Modifier.size(18.dp),
                                    )
                                    Spacer(modifier = Modifier.width(2.dp))
                                    Icon(
                                        Icons.Filled.Add,
                                        contentDescription = "plus filter",
                                        modifier = Modifier
                                            .size(8.dp),
                                        tint = Color.White
                                    )
                                }
                            }
                        } else {
                            FilterView(filter = filter)
                        }
                    }
                }
            } else -> return@forEach
        }

    }
}

/**
 * Shows the filter icon next to a label whose text depends on the error flag and on the filter
 * value itself.
 */
@Composable
fun FilterView(
    filter: InstrumentFilter
) {
    val context = LocalContext.current

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_filter_vespera),
            contentDescription = "filter",
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = if (filter.flagError) {
                stringResource(R.string.instrument_filter_unknown)
            } else {
                // String resource is looked up by the filter's name
                @SuppressLint("DiscouragedApi")
                stringResource(context.resources.getIdentifier("instrument_filter_$filter", "string", context.packageName))
            },
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.ExtraLight,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the battery icon and charge percentage. When a charge alert is active, the percentage
 * shrinks to 10 sp and is stacked under a small hot or cold marker instead of sitting alone at 14
 * sp.
 */
@Composable
fun InternalBatteryView(
    modifier: Modifier = Modifier,
    internalBattery: InternalBattery
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        InternalBatteryIcon(
            modifier = Modifier.size(16.dp),
            internalBattery = internalBattery
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Any alert other than NONE takes this branch, and the tap handling set in
        // InstrumentSensorWidget uses the same condition.
        if (internalBattery.chargeAlert != InternalBattery.ChargeAlert.NONE) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(
                        id = if (internalBattery.chargeAlert == InternalBattery.ChargeAlert.TOO_HOT) {
                            R.drawable.ic_battery_hot
                        } else {
                            R.drawable.ic_battery_cold
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    colorFilter = ColorFilter.tint(if (internalBattery.chargeAlert == InternalBattery.ChargeAlert.TOO_HOT) red else briterenBlue, BlendMode.SrcIn)
                )

                Text(
                    text = "${internalBattery.chargeLevel}%",
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraLight,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // The no-alert layout uses 14 sp, the same size as the temperature and humidity
            // readouts, so the strip looks even.
            Text(
                text = "${internalBattery.chargeLevel}%",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Takes an already formatted string and shows it unchanged beside the humidity icon; no unit or
 * rounding is added here.
 */
@Composable
fun HumiditySensorsView(humidity: String) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_weather_humidity),
            contentDescription = "humidity",
            modifier = Modifier
                .size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = humidity,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraLight,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Like HumiditySensorsView, shows a preformatted temperature string unchanged, with a slightly
 * larger 18 dp icon.
 */
@Composable
fun TemperatureSensorsView(temperature: String){
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_temperature_white),
            contentDescription = "temperature",
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = temperature,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraLight,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Used by both shop buttons with the composable's LocalContext. It parses the accessories URL into
 * a Uri and asks the system for any activity that can view it.
 */
fun openBriterenAccessoriesStore(context: Context) {
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getAccessoiresUrl())
        )
    )
}
