/*
 * Renders the icon for a plan operation in Compose. A stopped operation shows a static grey close
 * icon. Otherwise it plays an animated stop-observation drawable whose tint depends on whether the
 * instrument is connected, so both inputs are fixed when the class is constructed.
 */
package com.briteren.barnard.ui.component.widget.youtube

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.briteren.barnard.R
import com.briteren.barnard.ui.buttons.AnimatedDrawable
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation

class PlanOperationIcon(private val planOperation: StellinaPlanOperation, private val connected: Boolean) {

    @Composable
    fun content() {

        // The stopped flag is the only thing that picks the branch; connected matters only for the
        // animated icon.
        if (planOperation.stopped) {

            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close plan",
                modifier = Modifier.fillMaxSize(0.45f),
                tint = secondaryGrey,
            )

        } else {
            AnimatedDrawable(
                animatedVectorRes = R.drawable.ic_stop_observation_animated,
                tint = if (connected) Color.Unspecified else Color.Gray,
            )
        }
    }

}
