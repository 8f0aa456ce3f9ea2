/*
 * Holds one composable row-content lambda that shows the localized delete label as centered
 * Montserrat text. It is stored in an object field, so every use shares one lambda instance.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.Montserrat

object ComposableSingletonsInstrumentResumableObservationsFragment {
  /**
   * The RowScope receiver lets this lambda be passed wherever row content of type RowScope.() ->
   * Unit is expected.
   */
  internal val `lambda-1`: @Composable() (RowScope.() -> Unit) = @Composable() RowScope@{
    val delete: String = stringResource(id = R.string.delete)
    Text(delete, fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = Montserrat, letterSpacing = 0.sp, textAlign = TextAlign.Center)
  }
}
