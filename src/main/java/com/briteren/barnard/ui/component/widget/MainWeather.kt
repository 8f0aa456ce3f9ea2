/*
 * Renders one loaded forecast as three equal-width columns: temperature with wind and humidity, a
 * weather icon with its weather-type label, and an optional moon-phase image with its label and
 * illumination. Selection sets the text color and the moon image's alpha, and isIconSmall scales
 * the temperature font and both large icons. The caller's animationModifier wraps only the
 * secondary detail columns, so the temperature, weather icon and moon image are never under it.
 * Fields that are null are skipped, and a null weather type falls back to a default string.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat

// Lays out the main weather card, with temperature, wind, humidity, weather type and moon phase.
@Composable
fun MainWeather(
    weatherState: WeatherForecastUiState.Loaded,
    isIconSmall: Boolean,
    animationModifier: Modifier,
    isSelectedItem: Boolean
) {
    val mainForecast = weatherState.mainForecast

    // Alpha
    val baseAlpha =
        if (isSelectedItem) { 1f } else { .5f }

    // Colors
    val textColor = if (isSelectedItem) {
        // textColor is also the tint of the weather-type icon, so selection recolors that icon as
        // well as all text.
        colorResource(R.color.text_important_title)
    } else {
        colorResource(R.color.text_secondary_title)
    }

    // The wind and humidity icons stay white whatever the selection state.
    val iconTint = Color.White


    // Every Text below copies this style and only overrides size or weight, so changes to color,
    // family or alignment here reach all labels.
    val visibleTextStyle = TextStyle(color = textColor, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = montserrat, textAlign = TextAlign.Center)

    // The small mode shrinks the large elements to 65% of their normal size; the 14dp detail icons
    // are not scaled.
    val iconSizeFactor = if (isIconSmall) { .65f } else { 1f }
    val smallIconSize = 14.dp
    val columnSpacing = 4.dp
    val rowSpacing = 16.dp

    // For example, 42 * 0.65 gives 27.3sp when small, and 42sp otherwise.
    val tempTextSizeFactored = (42 * iconSizeFactor).sp
    // 52 * 0.65 gives 33.8dp when small, and 52dp otherwise; the weather icon and the moon image
    // share this size.
    val weatherIconSizeFactored = (52 * iconSizeFactor).dp

    // The three columns each have weight 1f, so they split the width left after the 24dp side
    // padding and the two 16dp spacers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // START block temperature
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The temperature sits outside animationModifier, so it stays in place while the
            // details below it animate.
            Text(
                text = mainForecast.temperature,
                style = visibleTextStyle.copy(fontSize = tempTextSizeFactored)
            )

            // START block wind, humidity
            Column(
                modifier = animationModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer is inside the animated column, so the gap moves with the details
                // rather than staying with the temperature.
                Spacer(modifier = Modifier.height(18.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_weather_wind),
                        contentDescription = "Wind speed",
                        modifier = Modifier
                            .size(smallIconSize),
                        tint = iconTint
                    )
                    Spacer(modifier = Modifier.width(columnSpacing))
                    Text(
                        text = mainForecast.windSpeed,
                        style = visibleTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Light)
                    )
                }
                // When humidity is null the whole row, icon included, is omitted, and the column
                // ends after the wind row.
                if (mainForecast.humidity != null) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_weather_humidity),
                            contentDescription = "Humidity",
                            modifier = Modifier
                                .size(smallIconSize),
                            tint = iconTint
                        )
                        Spacer(modifier = Modifier.width(columnSpacing))
                        Text(
                            text = mainForecast.humidity,
                            style = visibleTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Light)
                        )
                    }
                }
            }
            // END block wind, humidity
        }
        // END block temperature

        Spacer(modifier = Modifier.width(rowSpacing))
        // START block icon, weather type
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top padding comes before size, so it adds 4dp above the icon box; the horizontal
            // padding comes after size, so the vector is drawn 2dp narrower on each side inside
            // it, e.g. 48dp wide in a 52dp box.
            Icon(
                imageVector = ImageVector.vectorResource(mainForecast.icon),
                contentDescription = "Weather type",
                modifier = Modifier
                    .padding(top = columnSpacing)
                    .size(weatherIconSizeFactored)
                    .padding(horizontal = 2.dp),
                tint = textColor,
            )
            Column(
                modifier = animationModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(rowSpacing))
                // minLines of 2 reserves two lines of height even for a one-line label, so this
                // column's height does not change with the weather type.
                Text(
                    text = stringResource(
                        mainForecast.weatherTypeStringRes ?: R.string.spaceCenter_observatory_noWeather
                    ),
                    minLines = 2,
                    style = visibleTextStyle.copy(fontSize = 12.sp)
                )
            }
        }
        // END block icon, weather type

        Spacer(modifier = Modifier.width(rowSpacing))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // START block moon icon, moon type

            mainForecast.moonPhaseRes?.let {
                // The moon image is drawn only when moonPhaseRes is set. The white-to-transparent
                // radial gradient is painted behind the 4dp padding, so the glow reaches 4dp
                // beyond the image.
                Box(
                    modifier = Modifier
                        .background(brush = Brush.radialGradient(colors = listOf(Color.White, Color.Transparent)))
                        .padding(4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The rotation is applied to the sized image, and alpha drops to 0.5 when the
                    // item is not selected.
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "Moon phase",
                        modifier = Modifier
                            .size(weatherIconSizeFactored)
                            .rotate(mainForecast.moonPhaseIconRotation),
                        alpha = baseAlpha
                    )
                }
            }
            Column(
                modifier = animationModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spacer here is 12dp, while the middle column uses the 16dp rowSpacing.
                Spacer(modifier = Modifier.height(12.dp))
                // The phase label and the illumination text are shown independently. If both are
                // null, only the spacer remains in this column.
                mainForecast.moonPhaseStringRes?.let {
                    Text(
                        text = stringResource(it),
                        style = visibleTextStyle.copy(fontSize = 12.sp)
                    )
                }
                mainForecast.moonIllumination?.let {
                    Text(
                        text = it,
                        style = visibleTextStyle.copy(fontSize = 12.sp)
                    )
                }
            }
            // END block moon icon, moon type
        }
    }
}
