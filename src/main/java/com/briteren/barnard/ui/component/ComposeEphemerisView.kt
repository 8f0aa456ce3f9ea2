package com.briteren.barnard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.data.astrolib.AstroLibBridge
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.utils.date.convertJulianDateToLocalTime
import com.briteren.barnard.utils.date.currentJulianDate
import com.briteren.barnard.utils.date.hourDisplay
import com.briteren.domain.astro.SolarSystemObjects

/**
 * The ephemeris of an observatory for the coming 24 hours: when the sun sets and rises and when
 * the moon rises and sets there, in local time ("--" when the body doesn't cross the horizon).
 */
class ComposeEphemerisView(val observatoryModel: OrionObservatory) {

    /**
     * One column per event: the body and its direction (↓ set, ↑ rise), then the time.
     */
    @Composable
    fun ComposeEphemerisWidget(modifier: Modifier = Modifier) {
        val events = remember(observatoryModel) { computeEvents() }
        val sun = stringResource(R.string.objects_sun_title)
        val moon = stringResource(R.string.objects_moon_title)
        val style = TextStyle(
            fontSize = 12.sp,
            color = colorResource(R.color.text_important_title),
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            textAlign = TextAlign.Center,
        )
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            listOf("$sun ↓", "$sun ↑", "$moon ↑", "$moon ↓").zip(events).forEach { (label, time) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = label, style = style.copy(fontWeight = FontWeight.ExtraLight, fontSize = 10.sp))
                    Text(text = time, style = style.copy(fontWeight = FontWeight.Medium))
                }
            }
        }
    }

    /**
     * Sunset, then the sunrise after it, moonrise and moonset, each the first within 24 hours.
     */
    fun computeEvents(): List<String> {
        val now = currentJulianDate()
        val sunset = AstroLibBridge.getSet(now, now + 1, observatoryModel, SolarSystemObjects.SUN)
        val sunrise = AstroLibBridge.getRise(if (sunset > 0) sunset else now, now + 1, observatoryModel, SolarSystemObjects.SUN)
        val moonrise = AstroLibBridge.getRise(now, now + 1, observatoryModel, SolarSystemObjects.MOON)
        val moonset = AstroLibBridge.getSet(now, now + 1, observatoryModel, SolarSystemObjects.MOON)
        // The library gives 0 when there is no crossing in the window.
        return listOf(sunset, sunrise, moonrise, moonset).map { if (it > 0) it.convertJulianDateToLocalTime().hourDisplay() else "--" }
    }
}
