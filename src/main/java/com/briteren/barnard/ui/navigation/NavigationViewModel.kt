/*
 * Carries navigation requests from fragments to whatever observes navigationIntent: both
 * navigateTo overloads write one NavigationIntent into a SingleLiveEvent exposed as read-only
 * LiveData. Being internal, they can only be called from within this module.
 */
package com.briteren.barnard.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.briteren.barnard.utils.tools.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NavigationViewModel @Inject internal constructor() : ViewModel() {

    private val _navigationIntent = SingleLiveEvent<NavigationIntent>()
    val navigationIntent: LiveData<NavigationIntent> = _navigationIntent

    internal fun navigateTo(navigationIntent: NavigationIntent) {
        _navigationIntent.value = navigationIntent
    }

    /**
     * Builds an intent with a null bundle, so the destination receives no arguments.
     */
    internal fun navigateTo(destinationKey: FragmentDestinationKey) {
        navigateTo(NavigationIntent(destinationKey))
    }

}
