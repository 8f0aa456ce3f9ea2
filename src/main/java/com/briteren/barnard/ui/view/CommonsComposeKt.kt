/*
 * Shows a centred placeholder for when the instrument isn't connected: a grey notice, a gap, then
 * an outlined button that opens the system Wi-Fi settings screen. The caller passes in the Context
 * that the button uses to start that settings activity, and the composable keeps no state of its
 * own.
 */
package com.briteren.barnard.ui.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue

@Composable
fun NotConnectedView(context: Context) {
    // Filling the whole area and centring on both axes keeps the notice and the button in the
    // middle of the screen, whatever its size.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.instrument_notConnected),
            color = secondaryGrey,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The button is drawn as an outline only, with a transparent background, a 1 dp blue
        // border and blue text, and a 50 percent corner radius gives it pill-shaped ends; it spans
        // 70 percent of the available width, and a click starts the Wi-Fi settings activity with
        // no options bundle.
        Button(
            onClick = {
                ContextCompat.startActivity(context, Intent(Settings.ACTION_WIFI_SETTINGS), null)
            },
            modifier = Modifier.fillMaxWidth(0.7f),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, briterenBlue),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = briterenBlue,
            ),
            contentPadding = PaddingValues(16.dp),
            content = {
                Text(
                    text = stringResource(R.string.instrument_openWifiSettings),
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
