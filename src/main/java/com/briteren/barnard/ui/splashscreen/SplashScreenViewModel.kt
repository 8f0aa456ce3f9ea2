/*
 * Gives the splash screen access to the legal terms held by the user repository. One call records
 * in the background that the terms were accepted, and the other reads the legal text directly.
 */
package com.briteren.barnard.ui.splashscreen

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.legal.PrivacyPolicyAndCGU
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.core.preferences.PreferencesRepository
import kotlinx.coroutines.launch

/**
 * View Model for the splash screen fragment
 */
@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userManager: UserManager,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    ///////////////////////////////////////////////
    // Legals
    ///////////////////////////////////////////////


    fun saveAcceptedTerms() {
        // launch returns at once, and the save is cancelled if the view model is cleared before it
        // completes.
        viewModelScope.launch {
            userRepository.saveAcceptedTerms()
        }
    }

    /**
     * Runs on the calling thread, not in a coroutine, and a null result reaches the caller
     * unchanged.
     */
    fun getLegalText(): PrivacyPolicyAndCGU.LegalText? = userRepository.getLegalText()

}
