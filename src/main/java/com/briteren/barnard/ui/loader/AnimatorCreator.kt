/*
 * Returns an unstarted AnimatorSet that the caller must start and stop. The start angle stays
 * fixed at 0, so only the rotation and the end angle move.
 */
package com.briteren.barnard.ui.loader

/**
 * Builds the endless spin of an indeterminate arc loader: the arc turns a full circle while its
 * length grows and shrinks.
 */
object AnimatorCreator {
    interface AnimatorTargetInterface {
        fun setStartAngle(startAngle: Float)
        fun setEndAngle(endAngle: Float)
        fun setRotation(rotation: Float)
    }

    private const val ROTATION_DURATION = 1500L
    private const val SWEEP_DURATION = 750L

    fun create(target: AnimatorTargetInterface): android.animation.Animator {
        val rotation = android.animation.ValueAnimator.ofFloat(0f, 360f).apply {
            duration = ROTATION_DURATION
            repeatCount = android.animation.ValueAnimator.INFINITE
            interpolator = android.view.animation.LinearInterpolator()
            // animatedValue is a Float because the animator was built with ofFloat.
            addUpdateListener { target.setRotation(it.animatedValue as Float) }
        }
        val sweep = android.animation.ValueAnimator.ofFloat(30f, 270f).apply {
            duration = SWEEP_DURATION
            repeatCount = android.animation.ValueAnimator.INFINITE
            // REVERSE grows the arc over 750 ms and shrinks it over the next 750 ms, so one
            // grow-and-shrink lasts as long as one 1500 ms turn.
            repeatMode = android.animation.ValueAnimator.REVERSE
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            addUpdateListener { target.setEndAngle(it.animatedValue as Float) }
        }
        target.setStartAngle(0f)
        return android.animation.AnimatorSet().apply { playTogether(rotation, sweep) }
    }
}
