/*
 * Draws one full-width clickable card for an instrument: a transparent Material Button wraps a Row
 * holding a leading icon, a text column and a trailing chevron. The single isEnabled flag drives
 * both the button's clickability and every colour choice (background, icon tint, title colour,
 * chevron visibility), so the disabled look stays in step with the disabled behaviour. When
 * storage figures are passed in, a small bar showing the used share of storage sits in front of
 * the status line.
 */
package com.briteren.barnard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.ui.theme.widgetDarkBackground
import com.briteren.barnard.ui.theme.widgetDarkBackgroundDisabled
import com.briteren.instruments.sdk.models.status.StellinaStorage

/**
 * UI component to be used as button to access individual instrument functions
 *
 * @param isEnabled if the instrument functionality is accessible
 * @param icon instrument icon
 * @param title instrument name
 * @param subTitle status text
 * @param storageSpace available memory space
 * @param action callback triggered when button clicked
 */
@Composable
fun InstrumentWidget(
    isEnabled: Boolean,
    icon: Int,
    title: String,
    subTitle: String,
    storageSpace: StellinaStorage.StellinaStorageSpace? = null,
    action: () -> Unit
) {
    // The button background is transparent and its content padding is empty, so the Row's own
    // background, not the button colour, fills the card edge to edge; the shape's 25 is a
    // percentage of the card's size, not a dp value.
    Button(
        onClick = action,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .wrapContentHeight(),
        enabled = isEnabled,
        shape = RoundedCornerShape(25),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues()
    ) {
        // Background comes before padding in the chain, so the 16dp inset lies inside the coloured
        // area rather than around it.
        Row(
            modifier = Modifier
                .background(
                    if (isEnabled) widgetDarkBackground else widgetDarkBackgroundDisabled
                )
                .padding(vertical = 16.dp, horizontal = 16.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.1, 0.8 and 0.1 split the row's width so the icon and chevron each get
            // a tenth and the text column gets the rest; Color.Unspecified leaves the drawable's
            // own colours when enabled.
            Icon(
                modifier = Modifier.weight(0.1f),
                painter = painterResource(id = icon),
                contentDescription = "icon",
                tint = if (isEnabled) Color.Unspecified else secondaryGrey

            )
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start,
                    color = if (isEnabled) Color.White else secondaryGrey
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bar is left out entirely when no storage data is given, so the status
                    // text then starts at the column's left edge.
                    if (storageSpace != null) {
                        // Progress is the used fraction, (size - available) / size; for example
                        // size 64 and available 16 give (64 - 16) / 64 = 0.75. The end padding
                        // comes after the 50dp width, so the bar draws in 46dp and leaves a 4dp
                        // gap before the text.
                        LinearProgressIndicator(
                            modifier = Modifier
                                .width(50.dp)
                                .height(4.dp)
                                .padding(end = 4.dp),
                            progress = (storageSpace.size - storageSpace.available).toFloat() / storageSpace.size,
                            color = briterenBlue
                        )
                    }
                    // Held to one unwrapped line with an ellipsis, so a long status shortens
                    // instead of making the card taller.
                    Text(
                        text = subTitle,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Start,
                        color = secondaryGrey,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
            // Alpha 0 hides the chevron when disabled but keeps its space, so the text column does
            // not move; the 180-degree rotation makes the back arrow point forward.
            Icon(
                modifier = Modifier
                    .weight(0.1f)
                    .size(16.dp)
                    .alpha(if (isEnabled) 1f else 0f)
                    .rotate(180f),
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "icon",
                tint = Color.White
            )
        }
    }
}
