/*
 * Draws a vertical track at the right edge with a bulge and a value label that follow a selected
 * position, and maps that position to an entry of an integer list. Taps and drags in a transparent
 * 50dp strip, or a timed sweep from animateStacking, write the shared currentYpx. Each
 * recomposition of the content zone turns that position into an index through
 * calculateSelectedIndex, which reports changes to onValueChange. The content zone measures its
 * height, feeds step and track sizes into initStepAndHeightSize, and captures the Density that
 * updateSelection needs, so it must compose before any gesture arrives. The interacting flag
 * drives every size and color animation.
 */
package com.briteren.barnard.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.briteren.barnard.ui.theme.GreyUnderDark
import com.briteren.barnard.ui.theme.BriterenBlue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * onValueChange receives an index into the list, not the value stored at it.
 */
class StackingBar(
    private val onValueChange: (Int) -> Unit
) {

    /**
     * Assigned while DisplayContentZone composes; updateSelection reads it, so that composition
     * must happen first.
     */
    private lateinit var density: Density

    /**
     * Milliseconds for every tween here, and per entry for the sweep length in animateStacking.
     */
    private val animationDuration = 500
    /**
     * Vertical extent of the bulge; half of it separates the bulge's start from its center.
     */
    private val waveHeight = 35.dp
    /**
     * Minimum number of slots the usable height is split into, so short lists get steps no taller
     * than a twelfth of it.
     */
    private val basicListSize = 12

    /**
     * Pixel sizes copied in by initStepAndHeightSize; they stay 0 until the content zone has been
     * measured.
     */
    private var stepHeightpx = 0f
    private var contentHpx = 0f
    /**
     * Height of the track that holds entries, measured up from the zone's bottom; 0 makes
     * calculateSelectedIndex fall back to the last entry.
     */
    private var currentCalculatedHeightpx = 0f

    /**
     * Compose state, so replacing the list recomposes the content zone and re-runs its sizing
     * effect.
     */
    private var stakingCount by mutableStateOf<List<Int>>(mutableListOf())
    /**
     * Selected position in zone pixels from the top; larger values are lower on screen and map to
     * smaller indices.
     */
    private var currentYpx  by mutableStateOf(0f)
    private var interacting by mutableStateOf(false)
    /**
     * While true, updateStakingLst keeps the current position instead of resetting it.
     */
    private var animatingStacking by mutableStateOf(false)
    private var stackingAnimation : ValueAnimator? = null
    /**
     * Pending delayed switch back to the idle look, scheduled by endInteraction.
     */
    private var endInteractionJob: Job? = null

    val downloadingSmth: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Value and index last reported to onValueChange; a new index is reported only when the value
     * there differs from lastValue.
     */
    private var lastValue = 0
    private var lastIndex = -1

    @Composable
    fun Display(modifier: Modifier = Modifier) {
        ConstraintLayout(
            modifier
                .fillMaxWidth()
        ) {
            DisplayStackingBarZone(Modifier)
        }
    }

    @Composable
    fun InteractionZone() {
        // Measured strip height, used to clamp every touch y into the zone.
        val zoneHeightState = remember { mutableStateOf(0f) }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(50.dp)
                .background(Color.Transparent)
                .onSizeChanged { size -> zoneHeightState.value = size.height.toFloat() }
                .pointerInput(Unit) {
                    // A tap sets the position once and then schedules the return to the idle look.
                    detectTapGestures(onTap = { offset ->
                        interacting = true
                        updateSelection(offset.y.coerceIn(0f, zoneHeightState.value).toDp())
                        endInteraction()
                    })
                }
                .pointerInput(Unit) {
                        // Starting a drag cancels a pending idle reset, so a drag shortly after a
                        // tap keeps the active look.
                        detectDragGestures(
                            onDragStart = { offset ->
                                endInteractionJob?.cancel()
                                interacting = true
                                updateSelection(offset.y.coerceIn(0f, zoneHeightState.value).toDp())
                            },
                            onDragEnd = { endInteraction() },
                            onDragCancel = { endInteraction() },
                            onDrag = { change, _ ->
                                updateSelection(change.position.y.coerceIn(0f, zoneHeightState.value).toDp())
                            }
                        )
                }
        ) {

        }
    }

    @Composable
    fun BoxScope.DisplayContentZone() {
        val zoneHeightState = remember { mutableStateOf(0f) }
        val animMinSize = remember { mutableStateOf(0f) }
        val calculatedHeght = remember { mutableStateOf(0f) }
        density = LocalDensity.current
        // Re-runs when the zone height or list length changes, with 50dp held back from the
        // height. At density 1, a 650px zone with 8 entries gives 600/12 = 50px steps and a 400px
        // track; 20 entries give 30px steps over 600px.
        LaunchedEffect(zoneHeightState.value, stakingCount.size) {
            if(zoneHeightState.value > 0) {
                val max = max(stakingCount.size, basicListSize)
                animMinSize.value = (zoneHeightState.value - with(density) { 50.dp.toPx() }) / max
                calculatedHeght.value = animMinSize.value * stakingCount.size
                initStepAndHeightSize(zoneHeightState.value, animMinSize.value, calculatedHeght.value)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
                .onSizeChanged { size -> zoneHeightState.value = size.height.toFloat() }
        ){
                // The track sits at the bottom of the zone, so this converts to track-relative
                // pixels: zone 650, track 400 and currentYpx 450 give 200.
                val waveCenterPositionPx = (currentYpx - (zoneHeightState.value - calculatedHeght.value))
                    .coerceIn(0f, calculatedHeght.value)
                // With the 35dp wave at density 1, a center of 200 gives a start of 182.5.
                val waveStartPositionPx = waveCenterPositionPx - with(density) { (waveHeight / 2).toPx() }

                if(stakingCount.size > 0){
                    // Runs on every recomposition of this zone, so onValueChange can fire from
                    // here.
                    val selectedIndex = calculateSelectedIndex(currentYpx, zoneHeightState.value)
                    val selectedLabelValue = stakingCount.getOrNull(selectedIndex) ?: 0
                    val animatedBoxHeight = if (interacting) 30.dp else 25.dp
                    val boxPxHalfHeight = with(density) { (animatedBoxHeight / 2).toPx() }
                    // Center of the label box, which is where the bulge is drawn: 182.5 + 12.5 =
                    // 195 for the idle 25dp box.
                    val boxPositionPx = waveStartPositionPx + boxPxHalfHeight
                    val animatedWaveTrackWidth by animateDpAsState(
                        targetValue = if (interacting) 20.dp else 10.dp,
                        animationSpec = tween(
                            durationMillis = animationDuration
                        )
                    )

                    // Bottom-aligned, so the row's top, which both children measure from, matches
                    // the track's top.
                    Row(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        RoundedNumberBox(waveStartPositionPx, selectedLabelValue, interacting, animatedBoxHeight)
                        Spacer(Modifier.width(animatedWaveTrackWidth))
                        VerticalWave(boxPositionPx, interacting, Modifier.height(with(density) { calculatedHeght.value.toDp() }))
                    }
                }
        }
    }

    @Composable
    fun DisplayStackingBarZone(modifier: Modifier) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Content comes first so density is set; InteractionZone comes second, so it is drawn
            // on top and receives the touches.
            DisplayContentZone()
            InteractionZone()
        }
    }

    /**
     * Resetting to 0 places the position above the track, which selects the last entry; a running
     * sweep keeps its position.
     */
    fun updateStakingLst(lst: List<Int>) {
        if (!animatingStacking) {
            currentYpx = 0f
        }
        stakingCount = lst
    }

    /**
     * Index 0 is at the bottom of the track and size - 1 at its top. Example: a 400px track, 8
     * entries and a track-relative y of 200 give (400 - 200) / 400 × 7 = 3.5, rounded to 4. It is
     * reached only with a non-empty list, because of the size check in DisplayContentZone.
     */
    private fun calculateSelectedIndex(y: Float, height: Float) : Int {
        // while the heights are not known yet, select the last entry
        if(currentCalculatedHeightpx <= 0f || stakingCount.isEmpty()) {
            // This fallback reports the last index on every call, skipping the change check.
            val lastIndex = stakingCount.lastIndex
            onValueChange.invoke(lastIndex)
            this.lastIndex = lastIndex
            lastValue = stakingCount[lastIndex]
            return this.lastIndex
        }
        // Positions above the track clamp to 0 and so map to the last index.
        val coercedY = (y - (height - currentCalculatedHeightpx)).coerceAtLeast(0f)
        val index = ((currentCalculatedHeightpx - coercedY)/currentCalculatedHeightpx * (stakingCount.size - 1)).roundToInt()

        // Compared by value, so moving onto a neighbour that holds an equal value fires nothing
        // and keeps the earlier index.
        if(lastValue != stakingCount[index]){
            onValueChange.invoke(index)
            lastIndex = index
            lastValue = stakingCount[index]
        }
        return lastIndex
    }

    private fun updateSelection(y: Dp) {
        // Half a step is subtracted from the touch point: with 50px steps, a touch at 300px stores
        // 275.
        currentYpx = with(density) { y.toPx() } - (stepHeightpx/2)
    }

    /**
     * contentHeightpx is the full zone height; animateStacking starts from it, so this must have
     * run at least once first.
     */
    fun initStepAndHeightSize(contentHeightpx: Float, stepPx: Float, calculated: Float) {
        this.contentHpx = contentHeightpx
        this.stepHeightpx = stepPx
        this.currentCalculatedHeightpx = calculated
    }

    fun animateStacking() {
        // Cancelling triggers the old animator's onAnimationEnd, which clears both flags, so the
        // cancel has to come before they are set again below.
        stackingAnimation?.cancel()
        interacting = true
        animatingStacking = true

        // starting from 1st item
        val animator = ValueAnimator.ofFloat(contentHpx, contentHpx - currentCalculatedHeightpx).apply {
            duration =  stakingCount.size * animationDuration.toLong()
            addUpdateListener { anim ->
                currentYpx = anim.animatedValue as Float
                // Reasserted each frame, so an endInteraction job finishing mid-sweep is
                // overridden on the next frame.
                interacting = true
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animatingStacking = false
                    interacting = false
                }
            })
        }

        animator.start()
        stackingAnimation = animator
    }

    /**
     * Each call restarts the 500 ms wait, so only the last tap or drag end in a burst turns the
     * active look off.
     */
    fun endInteraction() {
        endInteractionJob?.cancel()
        endInteractionJob = CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            interacting = false
        }
    }

    @Composable
    private fun RoundedNumberBox(
        y: Float,
        number: Int,
        active: Boolean,
        boxHeight: Dp,
        modifier: Modifier = Modifier
    ) {
        val boxWidth = if (active) 70.dp else 50.dp
        // boxHeight already switches with interacting; animating it here smooths the jump between
        // 25dp and 30dp.
        val animatedBoxHeight by animateDpAsState(boxHeight, tween(durationMillis = animationDuration))
        val animatedBoxWidth by animateDpAsState(boxWidth, tween(durationMillis = animationDuration))
        val lightUpColor by animateColorAsState(
            targetValue = if (active) Color.White else GreyUnderDark,
            animationSpec = tween(animationDuration)
        )
        val lightUpTextColor by animateColorAsState(
            targetValue = if (active) Color.Black else Color.White,
            animationSpec = tween(animationDuration)
        )
        val textSize by animateFloatAsState(
            targetValue = if (active) 16f else 11f,
            animationSpec = tween(animationDuration)
        )

        // y is the bulge's start in track pixels, so the box's top sits there and its center lines
        // up with the bulge center.
        Box(
            modifier = modifier
                .offset { IntOffset(0, y.roundToInt()) }
                .height(animatedBoxHeight)
                .width(animatedBoxWidth)
                .background(lightUpColor, RoundedCornerShape(if (active) 16.dp else 12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Reading the state here means toggling downloadingSmth from outside recomposes
                // the label.
                if(downloadingSmth.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(if (active) 15.dp else 10.dp),
                        color = BriterenBlue,
                        strokeWidth = if (active) 2.dp else 1.dp
                    )
                }
                Spacer(Modifier.width(8.dp))

                Text(
                    text = number.toString(),
                    color = lightUpTextColor,
                    fontSize = textSize.sp,
                )
            }

        }
    }


    @Composable
    fun VerticalWave(
        waveY: Float,
        active: Boolean,
        modifier: Modifier = Modifier
    ) {
        val waveSpread by animateFloatAsState(
            targetValue = if (active) 20f else 8f,
            animationSpec = tween(
                durationMillis = animationDuration
            )
        )
        val lightUpColor by animateColorAsState(
            targetValue = if (active) Color.White else GreyUnderDark,
            animationSpec = tween(animationDuration)
        )

        Canvas(modifier = modifier) {
            // vertical line with a bulge to the left spanning waveHeight around waveY
            val halfWavePx = (waveHeight / 2).toPx()
            val spreadPx = waveSpread.dp.toPx()
            val wavePath = Path().apply {
                moveTo(0f, 0f)
                // A straight run to the bulge start, two cubics out to -spreadPx at waveY and
                // back, then a straight run to the bottom.
                lineTo(0f, waveY - halfWavePx)
                cubicTo(0f, waveY - halfWavePx / 2, -spreadPx, waveY - halfWavePx / 2, -spreadPx, waveY)
                cubicTo(-spreadPx, waveY + halfWavePx / 2, 0f, waveY + halfWavePx / 2, 0f, waveY + halfWavePx)
                lineTo(0f, size.height)
            }
            drawPath(wavePath, lightUpColor, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round))
        }
    }

}
