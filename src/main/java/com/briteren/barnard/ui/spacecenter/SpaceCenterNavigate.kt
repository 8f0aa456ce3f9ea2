/*
 * Adapts the fragment's navigate method to a function type, forwarding each destination key
 * unchanged.
 */
package com.briteren.barnard.ui.spacecenter

import com.briteren.barnard.ui.navigation.FragmentDestinationKey

class SpaceCenterNavigate(
    val fragment: SpaceCenterFragment
): (FragmentDestinationKey) -> Unit {
    override fun invoke(destination: FragmentDestinationKey) {
        fragment.navigate(destination)
    }
}
