/*
 * Holds three composable content lambdas, each created once and reused on every composition: a 24
 * dp white back icon and two RowScope texts showing the abort and close strings.
 */
package com.briteren.barnard.screens.standAlone.autoInit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.briteren.barnard.R

/**
 * Shared composable lambdas used by the auto init screen.
 */
object ComposableSingletonsAutoInitFragment {

    /**
     * The null content description means accessibility services do not announce the icon.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White)
    }

    /**
     * The RowScope receiver lets these lambdas serve as the row content of Row-based slots, such
     * as button content.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.abort))
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.close))
    }

}
