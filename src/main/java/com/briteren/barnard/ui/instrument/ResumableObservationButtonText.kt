/*
 * Renders the centered label of a resumable observation's action button inside a Row, taking both
 * the wording and the color from the item's actionButtonState.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.ui.companion.InstrumentResumableObservation
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.onBlue
import com.briteren.barnard.ui.theme.yetAnotherGrey

class ResumableObservationButtonText(private val item: InstrumentResumableObservation) {

    @Composable
    operator fun RowScope.invoke() {

        // Any status other than CONNECTED shows that status's own string resource, so only a
        // connected button reads as resume.
        val text = if (item.actionButtonState.status != ObservationButtonModule.ButtonStatus.CONNECTED) {
            stringResource(id = item.actionButtonState.status.btnTextRes)
        } else {
            stringResource(id = R.string.captureStore_resume)
        }

        // Color depends only on isEnabled, not on status, so a connected but disabled button shows
        // the resume text in grey.
        val textColor = if (item.actionButtonState.isEnabled) onBlue else yetAnotherGrey

        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}
