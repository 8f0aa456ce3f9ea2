/*
 * Returns the fragment given at construction on every invocation.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
