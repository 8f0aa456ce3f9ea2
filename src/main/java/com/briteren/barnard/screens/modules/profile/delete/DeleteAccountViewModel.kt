/*
 * Deletes the user's profile through the repository and signals each result on a shared flow the
 * screen can observe.
 */
package com.briteren.barnard.screens.modules.profile.delete

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * With no replay or buffer, a true emitted while nobody collects is dropped, so observers must
     * subscribe first.
     */
    private val _deleteViewState = MutableSharedFlow<Boolean>()
    val deleteViewState: SharedFlow<Boolean> = _deleteViewState.asSharedFlow()

    fun deleteAccount() = launch {
        withLoading {
            // Every value the repository flow emits, whatever it holds, becomes one true event.
            userRepository.deleteProfile()
                .collect { _deleteViewState.emit(true) }
        }
    }

}
