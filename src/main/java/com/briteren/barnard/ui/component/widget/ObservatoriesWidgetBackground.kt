/*
 * Draws the observatories widget's backdrop and its title header with Jetpack Compose. The
 * background clips a box to rounded bottom corners and fills it with a cropped, blurred image. It
 * then observes the view model's loading state to decide whether to show a bottom drag handle, to
 * which the caller's handleModifier is attached. The title bar places a settings icon button at
 * the top start, passing the click straight to the caller's callback, and centres two text lines
 * that share one base style.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R
import com.briteren.barnard.ui.spacecenter.SpaceCenterObservatoryViewModel
import com.briteren.barnard.ui.theme.montserrat

@Composable
fun ObservatoriesWidgetBackground(
    modifier: Modifier = Modifier,
    handleModifier: Modifier = Modifier,
    spaceCenterObservatoryViewModel: SpaceCenterObservatoryViewModel
) {
    // Only the bottom corners are rounded (15dp), so the top edge stays square and the image is
    // cut to the same shape.
    Box(
        modifier = modifier.clip(
            RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = 15.dp,
                bottomEnd = 15.dp
            )
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Cropping from the top centre keeps the image's upper part visible when its aspect ratio
        // differs from the box. The pointerInput block is keyed on Unit, so it is never restarted
        // on recomposition.
        Image(
            painter = painterResource(id = R.drawable.img_background_blurred),
            contentDescription = "CD",
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter,
            modifier = modifier.pointerInput(Unit) {}
        )

        // observeAsState yields null until the LiveData emits, so the handle stays hidden before
        // the first loading value arrives.
        val loadingState by spaceCenterObservatoryViewModel.loadingState.observeAsState()

        // The drag handle is only shown once the observatories are loaded
        if (loadingState == ObservatoryLoadingState.Loaded) {
            // handleModifier is chained after sizing and alignment, so the caller's modifiers act
            // on the full-width 32dp strip rather than only the thin bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .align(Alignment.BottomCenter)
                    .then(handleModifier),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The visible handle is a 50dp by 4dp white bar centred in that strip.
                Box(
                    modifier = Modifier
                        .size(width = 50.dp, height = 4.dp)
                        .background(Color.White)
                )
            }
        }
    }
}

@Composable
fun ObservatoriesWidgetTitleBar(animationModifier: Modifier, onObservatoriesSettingsClicked: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .then(animationModifier)
    ) {

        // The 48dp button sits at the Box's top start; the Unspecified tint below keeps the
        // drawable's own gradient colours instead of recolouring it.
        IconButton(
            modifier = Modifier
                .size(48.dp),
            onClick = onObservatoriesSettingsClicked
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_settings_gradient),
                contentDescription = "icon",
                tint = Color.Unspecified
            )
        }

        // Aligned to the centre of a full-width Box, so the text is centred across the whole
        // widget and not in the space beside the icon.
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Base style shared by both lines; each Text copies it and overrides only what
            // differs.
            val titleValueStyle = TextStyle(
                color = colorResource(id = R.color.text_important_title),
                fontSize = 22.sp,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.spaceCenter_observatory_title),
                style = titleValueStyle.copy(fontSize = 22.sp)
            )

            // The subtitle copy drops to 12sp and Medium weight while keeping the colour, font
            // family and centring.
            Text(
                text = stringResource(R.string.spaceCenter_observatory_tonightsWeather),
                style = titleValueStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium)
            )

        }
    }
}
