/*
 * Renders the given text in Montserrat at 18 sp with normal weight, using Material's Text rather
 * than Material 3's.
 */
package com.briteren.barnard.ui.update

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.briteren.barnard.ui.theme.montserrat

/**
 * Title of the update screen's alert dialog.
 */
@Composable
fun Title(title: String) {
    Text(
        text = title,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = montserrat
    )
}
