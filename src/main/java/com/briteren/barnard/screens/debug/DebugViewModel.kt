/*
 * Debug view model whose actions each set one user version field to "1.0" via the repository,
 * inside viewModelScope.
 */
package com.briteren.barnard.screens.debug

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.repository.UserRepository

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DebugViewModel @Inject constructor(
    private val moshi: Moshi,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Plain field, not observable; holds the last assigned URI for this view model's lifetime.
     */
    var selectedImageUri: Uri? = null

    fun clearCGU() {
        viewModelScope.launch {
            // Emissions are ignored; collection runs until the flow completes or viewModelScope is
            // cancelled.
            userRepository.updateUserV2(
                eulaVersion = "1.0"
            ).collect { _ -> }
        }
    }

    fun clearPrivacy() {
        viewModelScope.launch {
            userRepository.updateUserV2(
                privacyVersion = "1.0"
            ).collect { _ -> }
        }
    }
}
