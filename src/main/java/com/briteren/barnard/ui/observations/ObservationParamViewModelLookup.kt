/*
 * Hands an ObservationParamView its ObservationDisplayViewModel as a zero-argument function. Each
 * call looks it up again from the view's view-tree ViewModelStoreOwner.
 */
package com.briteren.barnard.ui.observations

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel

class ObservationParamViewModelLookup(
    private val view: ObservationParamView,
) : () -> ObservationDisplayViewModel {
    override fun invoke(): ObservationDisplayViewModel {
        // Throws NullPointerException when no ViewModelStoreOwner can be found in the view tree.
        return ViewModelProvider(view.findViewTreeViewModelStoreOwner()!!).get(
            ObservationDisplayViewModel::class.java
        )
    }
}
