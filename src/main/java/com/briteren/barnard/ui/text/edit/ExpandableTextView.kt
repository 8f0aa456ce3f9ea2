/*
 * Animates a text view open and closed by driving its layout height between zero and the height it
 * measured at first layout. The posted init block records that height and sets visibility from the
 * flag. expandOrCollapse flips the flag and passes the start and end heights to animateViewHeight.
 * That method cancels any running animation, reports progress to an optional listener and switches
 * visibility at the right end of the animation.
 */
package com.briteren.barnard.ui.text.edit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var originalHeight: Int = 0
    private var isExpanded: Boolean = false
    private var currentAnimator: ValueAnimator? = null
    var onProgressListener: ((Float) -> Unit)? = null

    var animationDuration:Long = 300L

    init {
        // Posted so that it runs after the first measure pass; before that, measuredHeight is
        // still 0.
        post { originalHeight = measuredHeight; visibility = if (isExpanded) View.VISIBLE else View.GONE }
    }

    fun expandOrCollapse() {
        isExpanded = !isExpanded
        if (isExpanded) {
            animateViewHeight(0, originalHeight, true)
        } else {
            // Collapse starts from the current height, so collapsing halfway through an expansion
            // continues from where the view is.
            animateViewHeight(height, 0, false)
        }
    }

    private fun animateViewHeight(startHeight: Int, targetHeight: Int, isExpanded: Boolean) {
        currentAnimator?.cancel()
        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        currentAnimator = animator
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            layoutParams.height = value
            requestLayout()
            // Progress is the value divided by the full height. Expanding from 0 to 200, a value
            // of 50 gives 0.25. Collapsing from 200 to 0, a value of 50 also gives 0.25.
            val progress = value.toFloat() / (if (isExpanded) targetHeight else startHeight).toFloat()
            onProgressListener?.invoke(progress)
        }
        animator.duration = animationDuration
        if (!isExpanded) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hidden only after the collapse ends, so the shrinking stays visible.
                    visibility = View.GONE
                }
            })
        } else {
            // Made visible before the start, so the growth shows from the first frame.
            visibility = View.VISIBLE
        }
        animator.start()
    }
}
