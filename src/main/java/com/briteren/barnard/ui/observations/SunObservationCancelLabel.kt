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
 * The explicit briterenBlue overrides the inherited content color, unlike the close label. The
 * RowScope receiver limits callers to Row-based slots.
 */
val sunObservationCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.cancel),
        color = briterenBlue,
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
