/*
 * Zero-argument callback that hides the edit dialog by setting showEditDialog false; a null
 * fragment or view model throws.
 */
package com.briteren.barnard.ui.observatories

import kotlin.jvm.internal.Lambda

class DismissEditDialog internal constructor(private val fragment: ObservatoriesFragment?) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment!!.observatoriesViewModel!!.showEditDialog = false
    }
}
