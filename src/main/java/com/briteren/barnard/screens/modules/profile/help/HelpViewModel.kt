/*
 * Declares an empty Hilt-injectable view model, so all its behaviour comes from BaseViewModel.
 */
package com.briteren.barnard.screens.modules.profile.help

import com.briteren.barnard.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HelpViewModel @Inject constructor() : BaseViewModel() {

}
