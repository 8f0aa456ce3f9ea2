package com.briteren.barnard.ui.observatories

import com.briteren.barnard.core.base.BaseFragment

/**
 * The observatory screens' name for the base screen that holds its binding in `_binding` and shows
 * progress and errors through the activity: that is [BaseFragment].
 */
typealias BarnardBaseBindingFragment = BaseFragment
