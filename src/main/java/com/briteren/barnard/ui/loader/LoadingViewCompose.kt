/*
 * Shows a Compose dialog holding a centered spinner in a 100dp box. Back presses and outside taps
 * are turned off and the dismiss callback is empty, so the dialog stays up until the caller stops
 * composing LoadingViewCompose.
 */
package com.briteren.barnard.ui.loader

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.briteren.barnard.R

@androidx.compose.runtime.Composable()
fun LoadingViewCompose(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    androidx.compose.ui.window.Dialog(onDismissRequest = {
        // NIHIL
    }, properties = androidx.compose.ui.window.DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false), content = {
        androidx.compose.foundation.layout.Box(modifier = modifier.size(100.dp), contentAlignment = androidx.compose.ui.Alignment.Center) {
            androidx.compose.material.CircularProgressIndicator(strokeWidth = 4.dp, color = androidx.compose.ui.res.colorResource(R.color.briteren_blue))
        }
    })
}
