/*
 * Holds one shared composable that draws the back-arrow icon, tinted white at 16 dp, so every
 * caller reuses the same lambda.
 */
package com.briteren.barnard.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.briteren.barnard.R

internal object HeaderViewSingletons {
    /**
     * contentDescription is null, so accessibility services get no label for this icon.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }
}
