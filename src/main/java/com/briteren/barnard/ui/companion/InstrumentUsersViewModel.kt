/*
 * View model exposing a user repository and a user manager over the instrument view model base,
 * with no logic of its own.
 */
package com.briteren.barnard.ui.companion

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.repository.UserRepository

class InstrumentUsersViewModel(
    val userRepository: UserRepository,
    val userManager: UserManager
) : BaseInstrumentViewModel()
