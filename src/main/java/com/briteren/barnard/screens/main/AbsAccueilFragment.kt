/*
 * Base for home-screen pages; its navigation overrides hand a target page to a navigation view
 * model shared across the activity.
 */
package com.briteren.barnard.screens.main

import androidx.fragment.app.activityViewModels

import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.ui.navigation.AccueilNavViewModel

abstract class AbsAccueilFragment: BaseFragment() {

    /**
     * Activity-scoped, so all pages hosted by one activity share this instance.
     */
    val accueilViewModel: AccueilNavViewModel by activityViewModels()

    override fun navigateToExplore() {
        accueilViewModel.goTo(AccueilFragment.AccueilPage.explore)
    }

    override fun navigateToPlannedNight() {
        accueilViewModel.goTo(AccueilFragment.AccueilPage.plannedNight)
    }

}
