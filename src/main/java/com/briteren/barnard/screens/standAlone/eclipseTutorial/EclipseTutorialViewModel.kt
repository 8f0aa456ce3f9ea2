/*
 * Gives the tutorial screen one action, which sets the user manager's sun-security-tutorial flag
 * to true; repeated calls leave it true.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.user.UserManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EclipseTutorialViewModel @Inject constructor(
    private val userManager: UserManager
) : BaseViewModel() {

    fun setSunSecurityTutorialAsSeen() {
        userManager.hasDisplayedSunSecurityTutorial = true
    }

}
