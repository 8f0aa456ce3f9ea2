// Stand-in for androidx.compose.animation:animation-graphics, which no registry here serves: an animated
// drawable resource, named by its id (see res/AnimatedVectorResources.kt).
package androidx.compose.animation.graphics.vector

import androidx.annotation.DrawableRes

class AnimatedImageVector internal constructor(@DrawableRes val id: Int) {
    companion object {
        fun fromResource(@DrawableRes id: Int) = AnimatedImageVector(id)
    }
}
