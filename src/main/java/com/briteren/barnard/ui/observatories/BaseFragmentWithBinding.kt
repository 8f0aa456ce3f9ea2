package com.briteren.barnard.ui.observatories

import androidx.viewbinding.ViewBinding
import com.briteren.barnard.core.base.BaseFragment

/**
 * A [BaseFragment] whose screen exposes its binding typed: [binding] is `_binding` cast to [VB].
 */
abstract class BaseFragmentWithBinding<VB : ViewBinding> : BaseFragment() {
    abstract val binding: VB
}
