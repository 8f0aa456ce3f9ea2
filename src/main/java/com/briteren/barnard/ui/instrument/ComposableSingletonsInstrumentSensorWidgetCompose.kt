/*
 * Provides two grey placeholder labels for row content: one for when no sensors are found and one
 * for when no filters are found. Both use identical styling and differ only in the string
 * resource, so a style change must be made to both.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.YetAnotherGrey

object ComposableSingletonsInstrumentSensorWidgetCompose {
  internal val `lambda-1`: @Composable() (RowScope.() -> Unit) = @Composable() RowScope@{
    val noSensorsDetected: String = stringResource(id = R.string.instrument_noSensorsDetected)
    // Weight 300 is the light weight, lighter than the 400 used for the other labels.
    Text(noSensorsDetected, fontSize = 12.sp, fontWeight = FontWeight(300), fontFamily = Montserrat, textAlign = TextAlign.Center, color = YetAnotherGrey)
  }
  internal val `lambda-2`: @Composable() (RowScope.() -> Unit) = @Composable() RowScope@{
    val noFiltersDetected: String = stringResource(id = R.string.instrument_noFiltersDetected)
    Text(noFiltersDetected, fontSize = 12.sp, fontWeight = FontWeight(300), fontFamily = Montserrat, textAlign = TextAlign.Center, color = YetAnotherGrey)
  }
}
