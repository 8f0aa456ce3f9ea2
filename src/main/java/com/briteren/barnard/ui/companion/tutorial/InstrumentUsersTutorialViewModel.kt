/*
 * Backs the instrument users tutorial screen with user and instrument dependencies and an
 * observable view state of type Any.
 */
package com.briteren.barnard.ui.companion.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.instruments.sdk.repository.InstrumentRepository

class InstrumentUsersTutorialViewModel constructor(
    private val userManager: UserManager,
    private val userRepository: UserRepository,
    private val instrumentRepository: InstrumentRepository
    ): BaseViewModel() {

    private val _uiViewState = MutableLiveData<Any>()
    /**
     * Read-only view of the mutable state, so only this class can post values.
     */
    val uiViewState: LiveData<Any> = _uiViewState

}
