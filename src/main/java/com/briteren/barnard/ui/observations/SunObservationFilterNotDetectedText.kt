/*
 * Renders the sunMode_filterNotDetected string as centred, normal-weight Montserrat text in a
 * RowScope content lambda.
 */
package com.briteren.barnard.ui.observations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat

/**
 * Centring matters here only when the text wraps, because a single line fills exactly its own
 * measured width.
 */
val sunObservationFilterNotDetectedText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.sunMode_filterNotDetected),
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
