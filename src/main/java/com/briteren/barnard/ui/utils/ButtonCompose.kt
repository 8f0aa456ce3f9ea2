/*
 * Composable helpers for pill-shaped outlined buttons in a primary or secondary colour scheme. The
 * two colour functions build ButtonColors from theme constants. MainButton uses isMain to choose
 * one of those sets and a matching label colour, and draws the button inside BriterenM3.
 */
package com.briteren.barnard.ui.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.briteren.barnard.ui.theme.BriterenM3
import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.OnBackground
import com.briteren.barnard.ui.theme.OnBlue
import com.briteren.barnard.ui.theme.PrimaryBackgroundDisabled
import com.briteren.barnard.ui.theme.PrimaryBlue1
import com.briteren.barnard.ui.theme.PrimaryForeground
import com.briteren.barnard.ui.theme.SecondaryBackground
import com.briteren.barnard.ui.theme.SecondaryBackgroundDisabled
import com.briteren.barnard.ui.theme.SecondaryForeground
import com.briteren.barnard.ui.theme.SecondaryForegroundDisabled

/**
 * These are the ButtonColors for the primary button. Because the label's Text gets an explicit
 * colour, the content colours here do not change the label text.
 */
@Composable
fun mainButtonColor() =
    ButtonDefaults.outlinedButtonColors(
            containerColor            = PrimaryBlue1,
            contentColor              = PrimaryForeground,
            disabledContainerColor    = PrimaryBackgroundDisabled,
            disabledContentColor      = PrimaryBackgroundDisabled,
        )

@Composable
fun secondaryButtonColor() =
    ButtonDefaults.outlinedButtonColors(
            containerColor            = SecondaryBackground,
            contentColor              = SecondaryForeground,
            disabledContainerColor    = SecondaryBackgroundDisabled,
            disabledContentColor      = SecondaryForegroundDisabled,
        )

/**
 * With isMain true, the button uses mainButtonColor and OnBlue text. With false, it uses
 * secondaryButtonColor and OnBackground text. The enabled flag affects only the container colour
 * and clicks, because the label colour is fixed.
 */
@Composable
fun MainButton(
    modifier: Modifier  = Modifier,
    text: String,
    enabled: Boolean    = true,
    isMain: Boolean     = true,
    onClick: () -> Unit,
) {

    val buttonColor =

if (isMain) {mainButtonColor()} else {
      secondaryButtonColor()
}

    val textColor =

if (isMain) {OnBlue} else {
      OnBackground
}

    BriterenM3 {
        // RoundedCornerShape(50) is a percentage, so each corner radius is half the button's
        // height, which gives a pill shape. A null border removes the outline, so only the
        // container colour shows.
        OutlinedButton(
            onClick         = { onClick() },
            shape           = RoundedCornerShape(50),
            enabled         = enabled,
            colors          = buttonColor,
            border          = null,
            contentPadding  = PaddingValues(16.dp),
            modifier        = modifier,
        ) {
            // An explicit colour overrides the button's content colour, so the label keeps
            // textColor even when the button is disabled.
            Text(
                text            = text,
                color           = textColor,
                fontFamily      = Montserrat,
                fontWeight      = FontWeight.Normal,
                textAlign       = TextAlign.Center,
            )
        }
    }
}
