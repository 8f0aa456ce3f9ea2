/*
 * A callback that always returns the fragment it was built with.
 */
package com.briteren.barnard.ui.companion

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
