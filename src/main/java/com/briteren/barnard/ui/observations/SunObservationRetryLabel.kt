/*
 * Provides the retry label as a RowScope content lambda in the shared centred Montserrat style.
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
 * Like the close label it sets no color, so it inherits its host's content color rather than using
 * briterenBlue.
 */
val sunObservationRetryLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.retry),
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
