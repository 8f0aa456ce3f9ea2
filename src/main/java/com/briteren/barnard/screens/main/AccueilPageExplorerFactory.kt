/*
 * Creates a new explorer fragment on every call, typed as the home page base.
 */
package com.briteren.barnard.screens.main

import com.briteren.barnard.screens.modules.explore.main.ExplorerMainFragment

class AccueilPageExplorerFactory : () -> AbsAccueilFragment {

    override fun invoke(): AbsAccueilFragment {
        return ExplorerMainFragment()
    }
}
