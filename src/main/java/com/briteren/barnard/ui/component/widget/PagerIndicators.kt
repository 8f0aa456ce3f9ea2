/*
 * Draws Compose widgets for a pager and for weather forecasts. PagerIndicators shows one dot per
 * pager page, highlights the current page, and scrolls the pager when a dot is tapped.
 * AdditionalWeatherWidget stacks an hourly WeatherRow, a title and a daily WeatherRow.
 * AdditionalWeatherWidget has no container of its own, so the caller's layout decides how these
 * children are arranged. The caller must supply a coroutine scope, because page scrolling is a
 * suspend call started from click handlers.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.briterenBlue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The current page's dot is briterenBlue and all others are light gray; for example, with
 * pageCount 4 and currentPage 1 the second dot is blue.
 */
@Composable
fun PagerIndicators(
    pagerState: PagerState,
    scope: CoroutineScope,
    withUnsavedObservatory: Boolean
) {
    // Horizontal scrolling keeps many dots reachable when they overflow the width, and Center
    // arrangement centres them when they fit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The lambda's it is the page index, from 0 to pageCount minus 1; zero pages draws an
        // empty row.
        repeat(pagerState.pageCount) {
            val color =
                if (pagerState.currentPage == it) briterenBlue
                else Color.LightGray

            // The last page of an unsaved observatory is drawn as an outlined dot
            if (withUnsavedObservatory && it == pagerState.pageCount - 1) {
                Box(
                    modifier = Modifier
                        .clickable { scope.launch { pagerState.animateScrollToPage(it) } }
                        .padding(6.dp)
                        .clip(CircleShape)
                        .border(1.dp, color, CircleShape)
                        .size(6.dp)
                )
            } else {
                // Clickable comes before padding, so the tap area is 18dp square (6dp padding on
                // each side of the 6dp dot), while only the inner 6dp is clipped and filled.
                Box(
                    modifier = Modifier
                        .clickable { scope.launch { pagerState.animateScrollToPage(it) } }
                        .padding(6.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(6.dp)
                )
            }
        }
    }
}

/**
 * Each forecast gives one WeatherRowItem, and a null date is passed as an empty string. Padding is
 * applied before horizontalScroll, so the scrolled content stays inside the margins.
 */
@Composable
fun WeatherRow(forecastList: ImmutableList<ForecastUi>) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal_additional_weather))
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        for (next in forecastList.items) {
            WeatherRowItem(
                next.icon,
                next.temperature,
                next.windSpeed,
                next.date ?: ""
            )
        }
    }
}

@Composable
fun AdditionalWeatherWidget(
    hourlyForecast: ImmutableList<ForecastUi>,
    dailyForecast: ImmutableList<ForecastUi>,
) {
    // This style is rebuilt on each recomposition because it reads a colour resource from the
    // current context.
    val fiveDayForecastTextStyle = TextStyle(
        color = colorResource(id = R.color.text_important_title),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Montserrat,
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(16.dp))

    WeatherRow(forecastList = hourlyForecast)

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(id = R.string.weather_fiveDayForecast),
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal_additional_weather).times(0.75f)),
        style = fiveDayForecastTextStyle
    )

    Spacer(modifier = Modifier.height(8.dp))

    WeatherRow(forecastList = dailyForecast)
}
