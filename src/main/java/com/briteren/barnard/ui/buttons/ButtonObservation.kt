/*
 * Draws a round floating button for an observation screen and the list of actions it opens. The
 * button shows an animated or a still circle depending on whether an observation is running, turns
 * its centre icon 45 degrees while the menu is shown, and adds a count badge when warnings exist.
 * The caller owns menuDisplayed and changes it through onClick, since nothing here stores it. The
 * action list picks its layout from screen orientation, and each row slides and fades in when it
 * first appears. Tapping an enabled row runs the close callback before the row's own action.
 */
package com.briteren.barnard.ui.buttons

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R
import com.briteren.barnard.screens.standAlone.observation.display.ObservationWarnings
import com.briteren.barnard.ui.theme.black
import com.briteren.barnard.ui.theme.greyAsphaltTransparent
import com.briteren.barnard.ui.theme.orange
import com.briteren.barnard.ui.theme.red

@Composable
fun ButtonObservationMenu(observationRunning: Boolean,
                          menuDisplayed: Boolean,
                          warnings: List<ObservationWarnings>,
                          onClick: () -> Unit) {

    // The angle moves between 0 and 45 degrees over 150 ms each time menuDisplayed changes, so the
    // icon turns smoothly instead of jumping.
    val angle by animateFloatAsState(
        targetValue = if (menuDisplayed) 45f else 0f,
        animationSpec = tween(150)
    )

    // The 80dp square is the tap area and is larger than the 50dp circle drawn inside it. The
    // whole square is shifted 5dp to the right.
    Box(modifier = Modifier
        .width(80.dp)
        .height(80.dp)
        .offset(5.dp, 0.dp)
        .clickable {
            onClick()
        },
        contentAlignment = Alignment.Center) {
        if (observationRunning) {
            AnimatedDrawable(R.drawable.ic_circle_animated)
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_circle),
                contentDescription = "Animated Button",
                modifier = Modifier.size(50.dp),
                tint = Color.Unspecified
            )
        }
        // Icône centré au centre du cercle
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_plus_option),
                contentDescription = "Rotating Icon",
                modifier = Modifier
                    .size(24.dp) // Taille de l'icône
                    .graphicsLayer(rotationZ = angle),
                tint = Color.White
            )
        }
        // The badge is only composed when at least one warning exists, and it shows the total
        // count, so three warnings show "3".
        if (warnings.isNotEmpty()) {
            // The colour depends on whether any warning has error set. If at least one does, the
            // badge is orange. If none do, it is red.
            val error = warnings.firstOrNull { it.error }
            Box(modifier = Modifier
                .padding(top=17.dp, end=17.dp)
                .align(Alignment.TopEnd)
                .size(15.dp)
                .background(
                    if (error != null) {
                        orange
                    } else {
                        red
                    }, shape = CircleShape
                ), contentAlignment = Alignment.Center) {
                // The -2dp offset lifts the digit inside the 15dp circle, and font padding is kept
                // on so the glyph box stays the same height.
                Text(text = "${warnings.size}", modifier = Modifier.offset(y= -2.dp), color = black, fontSize = 12.sp,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = true)
                    ))
            }
        }
    }
}

@Composable
fun DisplayObservationActions(options: ArrayList<ObservationLineAction>, onClickOut: () -> Unit) {

    // Landscape gets a scrollable list capped in height. Every other orientation, including
    // undefined, gets a plain column.
    when (LocalConfiguration.current.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> {
            // fillMaxHeight(0.7f) limits the panel to 70% of the available height, so a long list
            // scrolls inside the LazyColumn instead of running off a short landscape screen.
            Box(modifier = Modifier
                .background(
                    greyAsphaltTransparent,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp)
                .fillMaxHeight(0.7f),
                contentAlignment = Alignment.TopStart) {
                LazyColumn{
                    items(options) { step ->
                        AnimatedListItem(step) {
                            // Closing comes first, so the menu is dismissed before the chosen
                            // action runs.
                            onClickOut()
                            step.onClick()
                        }
                    }
                }
            }
        }
        else -> {
            // In portrait every option is composed at once with no scrolling, and the panel sizes
            // itself to its content.
            Box(modifier = Modifier
                .background(
                    greyAsphaltTransparent,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
                contentAlignment = Alignment.TopStart) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    options.forEach { step ->
                        AnimatedListItem(step) {
                            onClickOut()
                            step.onClick()
                        }
                    }
                }
            }
        }
    }
}


@Composable
fun AnimatedListItem(item: ObservationLineAction, onClick: () -> Unit) {

    // The flag starts false and is only set true after the first composition. AnimatedVisibility
    // therefore sees a change from hidden to visible and plays the enter animation. If the flag
    // started true, the row would appear without animating. remember keeps the flag through
    // recompositions, so the animation runs once each time the row enters composition.
    var isVisible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        isVisible = true
    }

    AnimatedVisibility(
        visible = isVisible,
        enter = slideInHorizontally(
            animationSpec = tween(durationMillis = 300),
            initialOffsetX = { fullWidth -> -fullWidth / 2 }
        ) + fadeIn(
            animationSpec = tween(durationMillis = 300),
            initialAlpha = 0f
        )
    ) {

        // Disabled items get no click handler, so taps on them do nothing. They are also drawn at
        // half opacity below.
        val modifier: Modifier = if (item.enabled) {
            Modifier.clickable(onClick = onClick)
        } else {
            Modifier
        }
        Row(modifier
            .padding(4.dp)
            .alpha(if (item.enabled) 1f else 0.5f),
            verticalAlignment = Alignment.CenterVertically) {
            // The icon and label are both resource IDs taken from the item's action.
            Icon(
                painter = painterResource(id = item.action.iconId),
                contentDescription = null,
                modifier = Modifier.size(35.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(6.dp)) // Add space between icon and text
            // Long labels are cut to one line and end with an ellipsis, so every row keeps the
            // same height.
            Text(
                text = stringResource(id = item.action.resLib),
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
