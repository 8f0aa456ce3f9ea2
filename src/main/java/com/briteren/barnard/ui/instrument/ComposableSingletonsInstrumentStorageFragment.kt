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
import com.briteren.barnard.ui.theme.BriterenBlue

object ComposableSingletonsInstrumentStorageFragment {
  /**
   * Weight 400 is the regular weight. At 16 sp this is the largest label among these lambdas, and
   * BriterenBlue sets it apart.
   */
  internal val `lambda-1`: @Composable() (RowScope.() -> Unit) = @Composable() RowScope@{
    val showTutorial: String = stringResource(id = R.string.instrumentStorage_showTutorial)
    Text(showTutorial, fontSize = 16.sp, fontWeight = FontWeight(400), fontFamily = Montserrat, textAlign = TextAlign.Center, color = BriterenBlue)
  }
}
