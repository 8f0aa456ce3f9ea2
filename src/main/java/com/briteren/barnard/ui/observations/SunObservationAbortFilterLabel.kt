/*
 * Provides the sun observation abort label as a RowScope lambda, usable only in Row-based slots
 * such as button content.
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
import com.briteren.barnard.ui.theme.briterenBlue

/**
 * TextAlign.Center centres lines only within the text's own bounds, so it shows once the text
 * wraps.
 */
val sunObservationAbortFilterLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.sunMode_abort),
        color = briterenBlue,
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
