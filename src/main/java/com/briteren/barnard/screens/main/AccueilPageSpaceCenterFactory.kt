/*
 * Creates a new space center fragment on every call, typed as the home page base.
 */
package com.briteren.barnard.screens.main

import com.briteren.barnard.ui.spacecenter.SpaceCenterFragment

class AccueilPageSpaceCenterFactory : () -> AbsAccueilFragment {

    override fun invoke(): AbsAccueilFragment {
        return SpaceCenterFragment()
    }
}
