/*
 * Value-change callback for the name field that writes each new string into the shared text state.
 */
package com.briteren.barnard.ui.observatories

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class NameFieldChanged internal constructor(private val text: MutableState<String>?) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        text!!.value = it
    }
}
