// Stand-in for androidx.compose.animation:animation-graphics, which no registry here serves: it draws the
// drawable resource itself, the same at the start and at the end (no animation between them).
package androidx.compose.animation.graphics.res

import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(@DrawableRes id: Int): AnimatedImageVector =
    AnimatedImageVector.fromResource(id)

@Suppress("UNUSED_PARAMETER")
@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, atEnd: Boolean): Painter =
    painterResource(animatedImageVector.id)
