/*
 * Wraps a fixed fragment as a no-argument function returning that fragment.
 */
package com.briteren.barnard.ui.instrument

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(private val fragment: Fragment) :
    kotlin.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
