/*
 * Draws a stateless 20dp rounded checkbox that is filled with the primary vertical gradient when
 * checked and transparent otherwise. The caller owns the checked value and gets the toggled value
 * through onCheckedChange, so the box changes only when the caller recomposes with that value.
 */
package com.briteren.barnard.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.briteren.barnard.ui.theme.primaryGradientVertical
import com.briteren.barnard.ui.theme.transparent

@Composable
fun CustomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the gradient fill keeps the 4dp corners, and the border uses
    // the same shape to line up with it.
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(
                if (checked) primaryGradientVertical else transparent
            )
            .border(
                width = 2.dp,
                brush = primaryGradientVertical,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable { onCheckedChange(!checked) },
        contentAlignment = Alignment.Center
    ) {
        // The 16dp check leaves 2dp per side inside the 20dp box, the same width as the border.
        if (checked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Checked",
                modifier = Modifier.size(16.dp),
                tint = Color.Black
            )
        }
    }
}
