/*
 * Draws a horizontally swipeable set of observatory pages from an already loaded state, with page
 * count and position held in the caller's pagerState. Each page's index drives everything on it:
 * it picks the weather entry from observatoriesWeather and is passed to the three lambdas that
 * give the name, the "initialized here" check and the current-page flag. Every page stacks the
 * same three parts: a weather section chosen by the forecast's state type, a 30dp marker row or an
 * equal blank gap, and the name. The caller's animationModifier goes only to the weather section:
 * to MainWeather, or to the spacer under the error text.
 */
package com.briteren.barnard.ui.component.widget

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.briterenBlue

// Observatories pager: each page shows the weather for an observatory, an
// "initialized here" marker for the current instrument observatory, and the observatory's name.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ObservatoriesPager(
    observatoriesState: ObservatoriesState.Loaded,
    pagerState: PagerState,
    getObservatoryNameAt: (Int) -> String,
    isCurrentInstrumentObservatoryAt: (Int) -> Boolean,
    isCurrentIndex: (Int) -> Boolean,
    isWeatherIconSmall: Boolean,
    @SuppressLint("ModifierParameter") animationModifier: Modifier
) {
    // This content lambda runs for each page the pager composes, so the base text style and the
    // weather lookup are rebuilt per page.
    HorizontalPager(
        state = pagerState,
    ) { page ->

        val montserratTextStyle = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )

        // Together with the centred horizontal alignment, this stacks the children from the top
        // and centres each one across the page.
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.CenterHorizontally

        // Falls back to the first observatory when the page index is out of range
        val weatherIndex = maxOf(
            0,
            if (observatoriesState.observatoriesWeather.size > page) page else 0
        )
        // Weather is read at page, so every page shows its own observatory's weather. An empty
        // observatoriesWeather list still reads index 0 here and
        // throws.
        val weather =
            observatoriesState.observatoriesWeather[weatherIndex]
                .weatherForecastUiState
        // Full width is needed so the horizontal centring is measured against the whole page, not
        // the widest child.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            // With 3 weather entries and page 4, weatherIndex is 0, so this branch follows the
            // first observatory's forecast while the marker and name below still use page 4.
            when (weather) {
                is WeatherForecastUiState.Error -> {
                    // The extra copy sets the same 12sp size and centred alignment the base style
                    // already has.
                    Text(
                        text = stringResource(id = R.string.spaceCenter_observatory_noWeather),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 16.dp),
                        style = montserratTextStyle.copy(
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    )
                    // The height is chained after the caller's animationModifier, so the error
                    // layout gets the same animation as MainWeather plus a fixed 64dp gap.
                    Spacer(modifier = animationModifier.height(64.dp))
                }
                is WeatherForecastUiState.Loaded -> {
                    // The icon-size flag is the same for all pages, while isCurrentIndex is asked
                    // per page, so only the page the caller treats as current gets true.
                    MainWeather(
                        weather,
                        isWeatherIconSmall,
                        animationModifier,
                        isCurrentIndex(page)
                    )
                }
                else -> {
                    // Any forecast state that is neither Error nor Loaded shows the loading
                    // widget.
                    ObservatoriesWidgetLoading()
                }
            }
            /* initializedAt Composable*/
            if (isCurrentInstrumentObservatoryAt(page)) {
                // The fixed 30dp height must stay equal to the spacer in the else branch, or the
                // name would shift between pages.
                Row(
                    Modifier.height(30.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The tint uses the same briterenBlue as the text beside it, so the icon and
                    // label read as one marker.
                    Image(
                        painter = painterResource(id = R.drawable.ic_location),
                        contentDescription = "Icon",
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(
                            briterenBlue
                        )
                    )
                    // An 8dp gap separates the 20dp icon from the label.
                    Spacer(modifier = Modifier.width(8.dp))

                    // This copy changes only the colour and size, so the label keeps the
                    // Montserrat family and normal weight of the base style.
                    Text(
                        text = stringResource(R.string.spaceCenter_observatory_initializedHere),
                        style = montserratTextStyle.copy(
                            color = briterenBlue,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            } else {
                // Matches the 30.dp marker row, so the observatory name sits at the same height on
                // every page.
                Spacer(modifier = Modifier.height(30.dp))
            }

            // The observatory name is looked up per page, like the weather above.
            Text(
                text = getObservatoryNameAt(page),
                style = montserratTextStyle.copy(
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
