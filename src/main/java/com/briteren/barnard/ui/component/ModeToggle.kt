/*
 * Renders a pill-shaped segmented toggle in which each key of a map becomes a fixed-width segment,
 * labelled by the string resource that the key maps to. Tapping a segment passes that key to a
 * callback. The toggle keeps no selection state of its own: the caller supplies the current
 * selection and must recompose with the new value for the highlight to move. Presses go through
 * noRippleClickable, so they show no ripple.
 */
package com.briteren.barnard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briteren.barnard.ui.theme.montserrat

/**
 * Segments follow the map's key iteration order, and each key is compared to currentSelection with
 * equals; at most one segment is highlighted since map keys are unique, and none is if nothing
 * matches.
 */
@Composable
fun <T> ModeToggle(
    modifier: Modifier = Modifier,
    currentSelection: T,
    pageModes: Map<T, Int>,
    onToggleChange: (T) -> Unit
) {
    val selectedTextColor = Color.White
    val backgroundColor = Color.Black.copy(alpha = 0.1f)

    // The border and the clip use the same 50-percent corner shape, so segment backgrounds are cut
    // to the rounded outline.
    Row(
        modifier = modifier
            .height(30.dp)
            .border(BorderStroke(1.dp, Color.LightGray), RoundedCornerShape(50))
            .clip(RoundedCornerShape(50)),
        verticalAlignment = Alignment.Top
    ) {
        pageModes.keys.forEachIndexed { index, key ->
            val isSelected = currentSelection == key
            // Here selectedTextColor serves as the selected segment's fill; the selected segment
            // shows black text and the others white text on a faint black tint.
            val itemBackground = if (isSelected) selectedTextColor else backgroundColor
            val textColor = if (isSelected) Color.Black else Color.White

            // Dividers go only between segments, so three modes give two dividers.
            if (index != 0) VerticalDivider()

            Row (
                modifier = Modifier
                    .width(70.dp)
                    .fillMaxHeight()
                    .background(itemBackground)
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .noRippleClickable {
                        onToggleChange(key)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = pageModes[key]?.let { stringResource(it) } ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = textColor,
                    fontSize = 10.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}


/**
 * composed lets each use site remember its own interaction source, and a null indication drops the
 * ripple while the click still fires.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
