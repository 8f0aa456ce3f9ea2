/*
 * Renders the sunMode_confirmFilterRemoved string as centred, normal-weight Montserrat text in a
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
 * Without an explicit color the text inherits the host's content color, so it adapts to the
 * surrounding button or bar.
 */
val sunObservationConfirmFilterRemovedText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.sunMode_confirmFilterRemoved),
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
