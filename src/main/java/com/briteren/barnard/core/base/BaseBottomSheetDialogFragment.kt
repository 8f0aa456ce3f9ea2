/*
 * Bottom sheet base holding a view binding that subclasses may assign and clear.
 */
package com.briteren.barnard.core.base

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    var _binding: ViewBinding? = null
}
