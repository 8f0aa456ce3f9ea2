/*
 * Supplies four fixed composable lambdas: one centered label with the Wi-Fi settings string, and
 * three tinted icons drawn from drawable resources. Each is stored once in an object field, so all
 * uses share the same instance. Only the label takes a RowScope receiver; the icon lambdas take
 * none.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.PrimaryBlue2
import com.briteren.barnard.ui.theme.Red

object ComposableSingletonsInstrumentResumeFragment {
  internal val `lambda-1`: @Composable() (RowScope.() -> Unit) = @Composable() RowScope@{
    val openWifiSettings: String = stringResource(id = R.string.instrument_openWifiSettings)
    // No font size is given here, unlike the other labels, so Text takes its size from the current
    // text style.
    Text(openWifiSettings, fontWeight = FontWeight(400), fontFamily = Montserrat, textAlign = TextAlign.Center)
  }
  internal val `lambda-2`: @Composable() (() -> Unit) = @Composable() {
    // A null contentDescription means accessibility services skip this icon.
    Icon(painterResource(R.drawable.ic_back), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
  }
  internal val `lambda-3`: @Composable() (() -> Unit) = @Composable() {
    // No size modifier, so the icon's size comes from Icon's defaults and the drawable.
    Icon(painterResource(R.drawable.ic_edit_pen), contentDescription = null, tint = PrimaryBlue2)
  }
  internal val `lambda-4`: @Composable() (() -> Unit) = @Composable() {
    Icon(painterResource(R.drawable.ic_on_off), contentDescription = null, modifier = Modifier.size(24.dp), tint = Red)
  }
}
