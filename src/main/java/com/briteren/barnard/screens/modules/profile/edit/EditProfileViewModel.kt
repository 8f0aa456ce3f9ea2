/*
 * Holds the edit-profile form's state in LiveData. getUser streams the stored user into
 * userViewState and then loads that user's avatar. The three setters recompute one validity flag
 * from the field lengths. updateUser sends the edited names and reports Success or Error. All
 * three per-field flags start false, so fieldsAreValidViewState stays false until each setter has
 * been called with an acceptable length. getUser and updateUser run in launched coroutines inside
 * withLoading, while the setters run at once on the caller's thread.
 */
package com.briteren.barnard.screens.modules.profile.edit

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.model.User
import com.briteren.barnard.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Loads the user into the edit form, tracks whether the three name fields are valid and sends
 * the changes.
 */
@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    class UserViewState(
        val firstName: String?,
        val lastName: String?,
        val userName: String,
        val email: String,
    )

    sealed class ProfileViewState {
        object Success : ProfileViewState()
        object Error : ProfileViewState()
    }

    private val _userViewState = MutableLiveData<UserViewState>()
    val userViewState: LiveData<UserViewState> = _userViewState

    private val _userAvatarViewState = MutableLiveData<Bitmap>()
    val userAvatarViewState: LiveData<Bitmap> = _userAvatarViewState

    private val _fieldsAreValidViewState = MutableLiveData(false)
    val fieldsAreValidViewState: LiveData<Boolean> = _fieldsAreValidViewState

    private val _saveStatusViewState = MutableLiveData<ProfileViewState>()
    val saveStatusViewState: LiveData<ProfileViewState> = _saveStatusViewState

    private var firstNameIsValid = false
    private var lastNameIsValid = false
    private var userNameIsValid = false

    fun getUser() = launch {
        withLoading {
            // A null user is skipped. For any other user the form state is posted first, then that
            // user's avatar flow is collected to its end before the next user is handled.
            userRepository.getUserV2().collect { user ->
                user ?: return@collect
                _userViewState.postValue(user.toViewState())
                // The empty catch swallows avatar errors, so a failed load keeps the last bitmap
                // and does not end the user collection.
                userRepository.getUserAvatarV2(user)
                    .catch { }
                    .collect { avatar -> avatar?.let { _userAvatarViewState.postValue(it) } }
            }
        }
    }

    fun setFirstNameValidator(length: Int) {
        firstNameIsValid = length > 0
        updateFieldsValidity()
    }

    fun setLastNameValidator(length: Int) {
        lastNameIsValid = length > 0
        updateFieldsValidity()
    }

    fun setUserNameValidator(length: Int, maxLength: Int) {
        // The range is inclusive. With maxLength 20, lengths 1 to 20 are valid and 0 or 21 are
        // not. A maxLength under 1 makes every length invalid.
        userNameIsValid = length in 1..maxLength
        updateFieldsValidity()
    }

    fun updateUser(firstName: String, lastName: String, userName: String) = launch {
        withLoading {
            try {
                userRepository.updateProfile(userName = userName, firstName = firstName, lastName = lastName)
                    .collect { user ->
                        user?.let { _userViewState.postValue(it.toViewState()) }
                        // Success is posted once for each item the update flow emits, even when
                        // that item is a null user.
                        _saveStatusViewState.postValue(ProfileViewState.Success)
                    }
            } catch (e: Exception) {
                // Any exception thrown while building or collecting the update flow becomes Error,
                // and the form keeps its last posted user.
                _saveStatusViewState.postValue(ProfileViewState.Error)
            }
        }
    }

    private fun updateFieldsValidity() {
        // This uses value rather than postValue, so the setters must be called on the main thread
        // as LiveData requires.
        _fieldsAreValidViewState.value = firstNameIsValid && lastNameIsValid && userNameIsValid
    }

    private fun User.toViewState() = UserViewState(firstName, lastName, userName, email)
}
