/*
 * Draws a full-width header bar as one Box whose children stack in order: an optional back arrow
 * at the top-left, a centred column holding an uppercase title and an optional subtitle, and then
 * optional caller content. Because the Box draws later children above earlier ones, caller content
 * can cover the title and the arrow.
 */
package com.briteren.barnard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.SecondaryGrey

@Composable
fun HeaderView(
    modifier: Modifier = Modifier,
    hideBackButton: Boolean? = false,
    leftAction: (() -> Unit)? = null,
    title: String,
    subTitle: String? = null,
    rightContent: (@Composable BoxScope.() -> Unit)? = null
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // A null flag hides the back button as well
        if (hideBackButton == false) {
            // The click calls leftAction only when it is non-null, so with no action the arrow
            // still shows but does nothing.
            IconButton(
                onClick = { leftAction?.invoke() },
                modifier = Modifier.padding(start = 8.dp, top = 8.dp).align(Alignment.TopStart)
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        // The column aligns itself to the centre, overriding the Box's TopStart default.
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The title is limited to 60% of the header width and centred, so a 360dp header gives
            // it 216dp and leaves 72dp on each side for the arrow and caller content.
            MiddleEllipsisText(
                text = title.uppercase(),
                color = SecondaryGrey,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                fontFamily = Montserrat,
                modifier = Modifier.fillMaxWidth(0.6f)
            )
            // Any non-null subtitle, even an empty one, adds the 4dp gap.
            subTitle?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = it,
                    color = SecondaryGrey,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    fontFamily = Montserrat,
                )
            }
        }
        // Caller content is composed last and gets the BoxScope receiver, so it can align itself;
        // without an alignment it sits at TopStart.
        rightContent?.let {
            CompositionLocalProvider {
                it()
            }
        }
    }
}
