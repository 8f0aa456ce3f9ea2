/*
 * Publishes AccueilFragment page requests: goTo writes the page into a SingleLiveEvent that is
 * exposed only as read-only LiveData, so observers can receive it while only this class can
 * publish.
 */
package com.briteren.barnard.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.utils.tools.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccueilNavViewModel @Inject internal constructor() : ViewModel() {

    private val _accueilIntent = SingleLiveEvent<AccueilFragment.AccueilPage>()
    val accueilIntent: LiveData<AccueilFragment.AccueilPage> = _accueilIntent

    fun goTo(page: AccueilFragment.AccueilPage) {
        _accueilIntent.value = page
    }

}
