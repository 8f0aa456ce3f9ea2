/*
 * Returns the same fragment it was built with on every call.
 */
package com.briteren.barnard.ui.observatories

import androidx.fragment.app.Fragment

private class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
