/*
 * Renders an outlined button's label as centred, normal-weight montserrat text, with its string
 * resource id taken from the given button state.
 */
package com.briteren.barnard.ui.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.briteren.barnard.ui.theme.montserrat

internal class OutlinedButtonLabel(
    private val buttonState: InstrumentStorageFolderViewModel.ButtonState
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The label follows buttonState.resId, so each button state picks its own text.
        Text(
            text = stringResource(id = this.buttonState.resId),
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
    }
}
