package com.briteren.barnard.screens.modules.profile.help

import com.briteren.barnard.core.base.BaseViewModel

/**
 * Adds no state or behaviour of its own beyond BaseViewModel.
 */
class HelpViewModel : BaseViewModel() {

}
