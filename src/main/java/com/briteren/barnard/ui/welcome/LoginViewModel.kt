/*
 * Drives the login screen by turning typed credentials into a form state and running the login and
 * device-info calls in the ViewModel's coroutine scope. It also passes reset-email and terms
 * queries straight to the user repository. Login and validation results reach the view through two
 * LiveData fields that it observes.
 */
package com.briteren.barnard.ui.welcome

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.model.Device
import com.briteren.barnard.data.repository.DeviceInstrumentRepository
import com.briteren.barnard.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val deviceInstrumentRepository: DeviceInstrumentRepository,
    private val userManager: UserManager,
) : ViewModel() {
    val loginResult = MutableLiveData<LoginResult>()

    val loginFormState = MutableLiveData<LoginFormState>()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            loginResult.value = userRepository.login(email, password)
        }
    }

    /**
     * Email is checked before password, so at most one error is reported; for example, an invalid
     * email with a short password sets only usernameError.
     */
    fun loginDataChanged(email: String, password: String) {
        if (!isEmailValid(email)) {
            loginFormState.value = LoginFormState(usernameError = R.string.formErrors_invalidUserName)
        } else if (!isPasswordValid(password)) {
            loginFormState.value = LoginFormState(passwordError = R.string.formErrors_invalidPassword)
        } else {
            loginFormState.value = LoginFormState(isDataValid = true)
        }
    }

    /**
     * Input without an @ passes as a plain username if it isn't blank, so "user" is accepted,
     * while input containing an @ must match the full email pattern.
     */
    fun isEmailValid(email: String): Boolean {
        return if (email.contains("@")) {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        } else {
            email.isNotBlank()
        }
    }

    fun isPasswordValid(password: String): Boolean {
        return password.length > 7
    }

    /**
     * The Device is built from the context before the coroutine starts, so the launched work only
     * receives the Device.
     */
    fun sendDeviceInfo(context: Context) {
        val device = Device.generateFromDevice(context)
        viewModelScope.launch {
            deviceInstrumentRepository.sendDeviceInfo(device)
        }
    }

    suspend fun sendPasswordResetEmail(email: String): PasswordResetResult {
        return userRepository.sendPasswordResetEmail(email)
    }

    fun termsConditionAreAccepted(): Flow<Boolean> = userRepository.termsConditionAreAccepted()
}
