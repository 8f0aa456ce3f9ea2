/*
 * Holds a 16dp grey close icon as a reusable composable lambda for slots that take content with no
 * receiver.
 */
package com.briteren.barnard.ui.observations

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.secondaryGrey

/**
 * The null contentDescription makes the icon decorative, so screen readers skip it.
 */
val sizeDistanceCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        Modifier
            .size(16.dp),
        tint = secondaryGrey
    )
}
