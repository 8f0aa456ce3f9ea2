/*
 * Shows white text followed by a suffix that changes to the next entry of loadingText every 500
 * ms, which animates the dots after the base text.
 */
package com.briteren.barnard.ui.utils

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import kotlinx.coroutines.delay

@Composable
fun DisplayTextLoading(
    modifier: Modifier = Modifier,
    baseText: String,
    texteStyle: TextStyle = MaterialTheme.typography.titleMedium,
    loadingText: List<String> = listOf("...", " ..", "  .", "   ", ".  ", ".. ")
) {
    val loadingStateIndex = remember { mutableStateOf(0) }

    // effect launched in a coroutine
    LaunchedEffect(Unit) {
        while (true) {
            delay(500)
            // The modulo wraps the index, so with the six default frames index 5 goes back to 0.
            // loadingText must not be empty.
            loadingStateIndex.value = (loadingStateIndex.value + 1) % loadingText.size
        }
    }

    Text(
        text = baseText + loadingText[loadingStateIndex.value],
        modifier = modifier,
        color = Color.White,
        style = texteStyle
    )
}
