/*
 * Wraps one StellinaSunModePov for the list, with a mutable isSelected flag that the adapter sets
 * and the view holder reads when binding.
 */
package com.briteren.barnard.ui.actionBar.pov

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation.StellinaSunModePov

data class SunPOVObjectDataModel(
    val item: StellinaSunModePov,
    var isSelected: Boolean = false
) : AbstractDataModel(item)
