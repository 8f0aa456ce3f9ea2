package com.briteren.barnard.ui.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/**
 * One line of text that, when it does not fit, keeps its start and its end and puts "…" in the
 * middle (a long folder or instrument name stays recognisable by both ends).
 */
@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
) {
    val style = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
    val measurer = rememberTextMeasurer()
    BoxWithConstraints(modifier = modifier) {
        val maxWidth = constraints.maxWidth
        val fits = { s: String ->
            maxWidth == Constraints.Infinity ||
                measurer.measure(s, style, maxLines = 1, softWrap = false).size.width <= maxWidth
        }
        Text(
            text = middleEllipsis(text, fits),
            style = style,
            textAlign = textAlign,
            maxLines = 1,
            softWrap = false,
        )
    }
}

/**
 * The longest "start…end" form of [text] that [fits] accepts, the kept characters split evenly
 * between both ends (the start takes the odd one). The whole text when it fits.
 */
internal fun middleEllipsis(text: String, fits: (String) -> Boolean): String {
    if (fits(text)) return text
    var low = 0
    var high = text.length - 1
    var best = "…"
    while (low <= high) {
        val kept = (low + high) / 2
        val head = (kept + 1) / 2
        val candidate = text.take(head) + "…" + text.takeLast(kept - head)
        if (fits(candidate)) {
            best = candidate
            low = kept + 1
        } else {
            high = kept - 1
        }
    }
    return best
}
