/*
 * Renders a selectable row with a label, an optional description and a circular badge on the
 * right. GlowingRadioButton passes its isSelected flag to GlowingBadge as isGlowing. The badge
 * switches between a solid circle and an outlined ring. While glowing, it also draws GlowingHalo,
 * scaled by an animated factor through a graphics layer. No selection state is kept here: the
 * caller owns isSelected and changes it from onClick.
 */
package com.briteren.barnard.ui.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.briteren.barnard.ui.theme.SecondaryGrey
import com.briteren.barnard.ui.theme.BriterenBlue
import com.briteren.barnard.ui.theme.BriterenBlueTint
import com.briteren.barnard.ui.theme.White

@Composable
fun GlowingRadioButton(
    text: String,
    description: String? = null,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 12dp vertical padding is part of the touch area and
    // the whole row width reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the badge, so long labels wrap
        // instead of pushing the badge out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            // The label turns BriterenBlue when selected and is White otherwise.
            Text(
                text = text,
                color = if (isSelected) BriterenBlue else White,
                style = MaterialTheme.typography.bodyMedium
            )
            // A null description and an empty one are treated alike: neither gets the 4dp spacer
            // or the second Text.
            if (!description.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    color = if (isSelected) BriterenBlue else SecondaryGrey,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        GlowingBadge(
            isGlowing = isSelected
        )
    }
}


@Composable
fun GlowingBadge(
    isGlowing: Boolean,
    glowingTint: Color = BriterenBlue,
    badgeBorderColor: Color = BriterenBlue,
    badgeFillColor: Color = BriterenBlue,
    size: Dp = 15.dp
) {

    // The target is 1 when glowing and 0 otherwise, so a newly selected badge grows its halo from
    // nothing to full size over 120 ms.
    val glowScale by animateFloatAsState(
        targetValue = if (isGlowing) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = 120),
        label = "GlowScale"
    )

    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center
    ) {

        if (isGlowing) {
            GlowingHalo(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer {
                        // Scaling happens in the graphics layer, which resizes the halo's drawing
                        // without changing layout, so the Box keeps its size.
                        scaleX = glowScale
                        scaleY = glowScale
                    },
                color = glowingTint
            )
        }

        // The inner circle is drawn after the halo, on top of it. It is filled when glowing and
        // otherwise transparent with a 2dp border ring.
        Box(
            modifier = Modifier
                .size(size)
                .then(
                    if (isGlowing) {
                        Modifier.background(
                            color = badgeFillColor,
                            shape = CircleShape
                        )
                    } else {
                        Modifier.background(
                            color = Color.Transparent,
                            shape = CircleShape
                        ).border(
                            width = 2.dp,
                            color = badgeBorderColor,
                            shape = CircleShape
                        )
                    }
                )
        )
    }
}


@Composable
fun GlowingHalo(
    color: Color = BriterenBlue,
    modifier: Modifier = Modifier,
) {

    // Only the last gradient stop depends on color, and it is used at 40% alpha; the first two
    // stops are fixed brand colors.
    val colors = listOf(
        BriterenBlue,
        BriterenBlueTint,
        color.copy(alpha = 0.4f)
    )

    Canvas(modifier = modifier) {
        // The circle's radius is minDimension/2.2, but the gradient spans minDimension/1.5, so the
        // circle ends about 68% of the way through the gradient. For a 15dp badge, that is roughly
        // 6.8dp drawn against a 10dp gradient.
        drawCircle(
            brush = Brush.radialGradient(
                colors = colors,
                center = center,
                radius = size.minDimension / (1.5f)
            ),
            radius = size.minDimension / (2.2f),
            center = center
        )
    }
}
