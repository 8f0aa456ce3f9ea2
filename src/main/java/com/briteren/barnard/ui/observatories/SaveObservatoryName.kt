/*
 * Save callback for the name dialog. It passes the observatory and the current text value to the
 * view model's updateObservatoryName, then hides the edit dialog.
 */
package com.briteren.barnard.ui.observatories

import androidx.compose.runtime.MutableState

import com.briteren.barnard.data.model.OrionObservatory

import kotlin.jvm.internal.Lambda

class SaveObservatoryName internal constructor(private val fragment: ObservatoriesFragment?, private val observatory: OrionObservatory?, private val text: MutableState<String>?) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment!!.observatoriesViewModel!!.updateObservatoryName(observatory!!, text!!.value)
        fragment.observatoriesViewModel!!.showEditDialog = false
    }
}
