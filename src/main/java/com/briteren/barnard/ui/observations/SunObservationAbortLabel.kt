package com.briteren.barnard.ui.observations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.briterenBlue

/**
 * Same string and styling as sunObservationAbortFilterLabel, so editing sunMode_abort changes
 * both. The hard-coded briterenBlue ignores the host's content color.
 */
val sunObservationAbortLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.sunMode_abort),
        color = briterenBlue,
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
