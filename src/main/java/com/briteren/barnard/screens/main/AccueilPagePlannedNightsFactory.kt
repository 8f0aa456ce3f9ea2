/*
 * Creates a new planned-nights fragment on every call, typed as the home page base.
 */
package com.briteren.barnard.screens.main

import com.briteren.barnard.screens.modules.planmynight.planned.PlannedNightsFragment

class AccueilPagePlannedNightsFactory : () -> AbsAccueilFragment {

    override fun invoke(): AbsAccueilFragment {
        return PlannedNightsFragment()
    }
}
