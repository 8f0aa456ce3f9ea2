/*
 * Keeps one composable lambda in a singleton object, so each reference reuses the same instance
 * rather than creating a new one.
 */
package com.briteren.barnard.ui.component.widget.youtube

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.SecondaryGrey

/**
 * The icon fills 45% of its parent's width and height, so a 40dp box gives an 18dp icon.
 */
object `ComposableSingletons$CurrentOperationWidgetKt` {

    // Close icon shown on the current operation widget
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Close observation",
            modifier = Modifier.fillMaxSize(0.45f),
            tint = SecondaryGrey,
        )
    }
}
