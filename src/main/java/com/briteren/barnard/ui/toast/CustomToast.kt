/*
 * Builds a standard Toast, long by default, positioned at the top of the screen; the returned
 * object is a plain Toast, not this class.
 */
package com.briteren.barnard.ui.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

class CustomToast protected constructor() : Toast(null) {

    companion object {
        fun makeText(context: Context, text: String, duration: Int = Toast.LENGTH_LONG): Toast {
            return Toast.makeText(context, text, duration).apply {
                setGravity(Gravity.TOP, 0, 0)
            }
        }
    }
}
