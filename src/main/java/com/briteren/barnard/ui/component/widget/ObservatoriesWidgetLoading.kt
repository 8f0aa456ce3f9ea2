/*
 * Builds three Compose pieces of the observatory weather UI: a loading placeholder, a single
 * forecast column, and a scrolling detail panel. The loading placeholder and the forecast column
 * only lay out the values and resources passed to them. The detail panel reads an
 * ObservatoryWeatherWrapper. It always draws the ephemeris widget, and it adds the hourly and
 * daily forecast only once the forecast state is Loaded. The three functions share no state and
 * can be called in any order.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.component.ComposeEphemerisView
import com.briteren.barnard.ui.theme.montserrat

/**
 * Centred white spinner above a "loading" label, with no inputs.
 */
@Composable
fun ObservatoriesWidgetLoading() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(56.dp),
            color = Color.White,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round
        )

        Spacer(modifier = Modifier.height(16.dp))

        // minLines = 2 reserves two lines of height even when the loading string fits on one line.
        Text(
            text = stringResource(R.string.loading),
            minLines = 2,
            style = TextStyle(
                fontSize = 12.sp,
                color = colorResource(R.color.text_important_title),
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        )

        // Adds 3dp below the label inside the column, so the centred block sits slightly higher.
        Spacer(modifier = Modifier.height(3.dp))
    }
}

/**
 * The icon is a resource id loaded with vectorResource, so it must point to a vector drawable. The
 * three strings are shown exactly as given, with no formatting here.
 */
@Composable
fun WeatherRowItem(
    icon: Int,
    temperature: String,
    windSpeed: String,
    date: String,
) {
    // Base style for the column. Each Text below copies it and changes only weight, size or
    // colour, and the icon takes its colour as tint.
    val style = TextStyle(
        fontSize = 12.sp,
        color = colorResource(R.color.text_important_title),
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is a fixed English string, whatever the locale.
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = "Weather type",
            modifier = Modifier.size(32.dp),
            tint = style.color
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = temperature,
            style = style.copy(fontWeight = FontWeight.Medium)
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Wind speed is shown smaller (10sp) and lighter than the temperature above it.
        Text(
            text = windSpeed,
            style = style.copy(fontWeight = FontWeight.ExtraLight, fontSize = 10.sp)
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The date also overrides the colour, using the secondary title colour instead of the base
        // one.
        Text(
            text = date,
            style = style.copy(
                fontWeight = FontWeight.ExtraLight,
                fontSize = 10.sp,
                color = colorResource(R.color.text_secondary_title)
            )
        )
    }
}

@Composable
fun CurrentObservatoryAdditionalWeather(weatherWrapper: ObservatoryWeatherWrapper) {

    // The padding comes before verticalScroll, so the 32dp top and bottom insets sit outside the
    // scrolling content.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ephemeris widget is drawn first and in every forecast state, inset by the
        // additional-weather horizontal margin.
        ComposeEphemerisView(observatoryModel = weatherWrapper.observatory).ComposeEphemerisWidget(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.margin_horizontal_additional_weather)
            )
        )

        // The safe cast gives null for any state other than Loaded. In that case only the
        // ephemeris shows, with no placeholder.
        val loaded = weatherWrapper.weatherForecastUiState as? WeatherForecastUiState.Loaded
        if (loaded != null) {
            AdditionalWeatherWidget(
                hourlyForecast = loaded.hourlyForecast,
                dailyForecast = loaded.dailyForecast
            )
        }
    }

}
