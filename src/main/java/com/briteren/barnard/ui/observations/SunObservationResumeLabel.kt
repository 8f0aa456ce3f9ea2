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
 * Styled like the cancel and abort labels, with a hard-coded briterenBlue, so it ignores the hosting
 * button's content color.
 */
val sunObservationResumeLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.sunMode_resume),
        color = briterenBlue,
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat,
        textAlign = TextAlign.Center
    )
}
