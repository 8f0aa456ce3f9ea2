/*
 * Shows or hides a loading overlay found by id inside this view's hierarchy, and does nothing if
 * the overlay is missing. A second show call while the overlay is already visible only updates the
 * details text.
 */
package com.briteren.barnard.ui.loader

import com.briteren.barnard.R
import com.briteren.barnard.utils.views.animateInvisible
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.barnard.utils.views.setTextAndVisibility

fun android.view.View.displayLoading(display: Boolean, details: kotlin.String? = null): kotlin.Unit {
    val alert = this.findViewById<android.view.View>(R.id.loading_dialog_background) ?: return
    // Returning early here avoids replaying the show animation on an overlay that is already
    // visible.
    if (display && alert.visibility == android.view.View.VISIBLE) {
        details?.let {
            this.findViewById<android.widget.TextView>(R.id.loading_dialog_details)?.setTextAndVisibility(it)
        }
        return
    }
    this.findViewById<android.widget.TextView>(R.id.loading_dialog_details)?.setTextAndVisibility(
        details
    )
    // The empty listener makes the overlay consume taps so they do not reach views beneath it.
    alert.setOnClickListener { }
    if (display) {
        alert.animateVisible()
    } else {
        alert.animateInvisible()
    }
}
