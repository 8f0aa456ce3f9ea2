/*
 * Extension helpers for views: visibility driven by text, showing and hiding the keyboard, fade
 * and bounce animations, a red night filter, and dp-to-pixel conversion. The fade helpers share
 * the view's ViewPropertyAnimator, and each call replaces its listener.
 */
package com.briteren.barnard.utils.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import kotlin.math.roundToInt

fun TextView.setTextAndVisibility(text: String?) = run {
    this.text = text
    // Blank text also hides the view, so null, empty or "  " give GONE, while the text is still
    // assigned.
    visibility = if (text == null || text.isBlank())
        View.GONE
    else
        View.VISIBLE
}

fun View.setVisibility(isVisible: Boolean) {
    if (isVisible)
        visibility = View.VISIBLE
    else
        visibility = View.GONE
}

fun View.showSoftKeyboard(activity: Activity) {
    // The keyboard is only requested when the view actually takes focus.
    if (requestFocus()) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideSoftKeyboard(activity: Activity) {
    val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}


fun View.animateVisible(alpha: Float = 1f, animationDuration: Long = 300, block: (()->Unit)?=null) {
    animate()
        .setDuration(animationDuration)
        .alpha(alpha)
        .setListener(object: AnimatorListenerAdapter() {
            // The view is made visible as the fade begins, so a view that starts at alpha 0 and
            // GONE can fade into sight.
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                block?.invoke()
            }
        })
}

fun View.animateInvisible(animationDuration: Long = 300, visibility: Int = View.GONE) {
    animate()
        .setDuration(animationDuration)
        .alpha(0f)
        .setListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This is qualified because the parameter named visibility hides the view's own
                // property.
                this@animateInvisible.visibility = visibility
            }
        })
}

fun View.animateBounceClickThen(scale: Float = 0.95f, runnable: () -> Unit) {
    val d = 250L
    val anim = AnimatorSet()
    anim.playTogether(
        ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, scale, 1f),
        ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, scale, 1f)
    )
    anim.duration = d
    // The action fires at 250 × 0.7 = 175 ms, before the 250 ms bounce finishes.
    this.postDelayed({runnable()}, (d*0.7f).toLong())
    anim.start()
}

fun View.setupNightMode() {
    // Grey first, then its luma (Y) in red, doubled, with green and blue dropped.
    val matrix = ColorMatrix().apply {
        setSaturation(0f)
        postConcat(ColorMatrix().apply { setRGB2YUV() })
        postConcat(ColorMatrix().apply { setScale(2f, 0f, 0f, 1f) })
    }
    val redFilter = ColorMatrixColorFilter(matrix)
    val paint = Paint().apply {
        colorFilter = redFilter
    }
    // A hardware layer draws the view through this paint, so its filter tints everything the view
    // renders until removeNightMode drops the layer.
    this.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

fun View.removeNightMode() {
    this.setLayerType(View.LAYER_TYPE_NONE, null)
}

/**
 * This uses the system display density. For example, 4f at density 2.75 gives 11 pixels, and 2f
 * gives 5.5, which rounds to 6.
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
