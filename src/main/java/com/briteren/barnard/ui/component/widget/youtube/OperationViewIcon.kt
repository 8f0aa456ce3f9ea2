/*
 * Draws the icon inside an operation's action button. A stopped operation gets a static close icon
 * in secondaryGrey at 45% of the available size. Any other operation gets the animated stop
 * drawable, greyed when disconnected.
 */
package com.briteren.barnard.ui.component.widget.youtube

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.briteren.barnard.R
import com.briteren.barnard.ui.buttons.AnimatedDrawable
import com.briteren.barnard.ui.theme.secondaryGrey

@Composable
fun OperationViewIcon(
    operationResume: CurrentOperationWidget.OperationResume<*>,
    connected: Boolean,
) {
    // Only the stopped flag decides the icon. The connection affects only the tint of the animated
    // one.
    if (operationResume.stopped) {
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = "Close initialization",
            modifier = Modifier.fillMaxSize(0.45f),
            tint = secondaryGrey
        )
    } else {
        AnimatedDrawable(
            animatedVectorRes = R.drawable.ic_stop_observation_animated,
            tint = if (connected) Color.Unspecified else Color.Gray
        )
    }
}
