/*
 * Renders the sunMode_confirmArmOrientation string as centred Montserrat text inside a RowScope
 * content lambda.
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
 * The string is resolved from the current resources at composition, and with no color given the
 * text takes its host's content color.
 */
val sunObservationConfirmArmOrientationText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.sunMode_confirmArmOrientation),
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
