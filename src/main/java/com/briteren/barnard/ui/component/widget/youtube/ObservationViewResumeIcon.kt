/*
 * Draws an 18dp resume-observation icon, tinted white when built with canResume true and with
 * disabledColor otherwise; the flag is fixed at construction.
 */
package com.briteren.barnard.ui.component.widget.youtube

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.disabledColor

class ObservationViewResumeIcon(
    private val canResume: Boolean
) {

    /**
     * As an operator invoke, an instance is called like a composable function, e.g.
     * ObservationViewResumeIcon(true)() inside a composable scope.
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_multinuit_full),
            contentDescription = "Resume observation",
            modifier = Modifier.size(18.dp),
            tint = if (canResume) Color.White else disabledColor,
        )
    }
}
