/*
 * Backs the main activity by starting the SDK connection, report and log listeners and by
 * restoring a logged-in user. It also handles terms acceptance, the device id and logout through
 * the user repository, and exposes the injected unauthorized-event flow so the screen can collect
 * it.
 */
package com.briteren.barnard.ui.mainactivity

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.log.LogHandler
import com.briteren.barnard.data.model.response.UnauthorizedEvent
import com.briteren.barnard.data.repository.DeviceInstrumentRepository
import com.briteren.barnard.data.repository.OperationReportRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.ui.welcome.LoginResult
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.preferences.BriterenPref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val reportRepository: OperationReportRepository,
    private val instrumentRepository: DeviceInstrumentRepository,
    private val userRepository: UserRepository,
    private val logHandler: LogHandler,
    private val unauthorizedEventFlow: MutableSharedFlow<UnauthorizedEvent>,
    private val preferencesRepository: PreferencesRepository,
    private val userManager: UserManager
) : BaseViewModel() {
    var unauthorizedEvent: MutableSharedFlow<UnauthorizedEvent> = unauthorizedEventFlow
        private set

    /**
     * Starts three long-running collectors: the first two run in viewModelScope and stop with the
     * view model, and the third goes through BaseViewModel's own launch.
     */
    fun connectToSDK() {
        viewModelScope.launch { instrumentRepository.startToListenForNewConnexion() }
        viewModelScope.launch { reportRepository.startToListenForReport() }
        launch { logHandler.startLogging() }
    }

    fun saveAcceptedTerms() {
        viewModelScope.launch {
            userRepository.saveAcceptedTerms()
        }
    }

    /**
     * When a session exists, the stored user id is also passed to the user manager before the flag
     * is returned.
     */
    fun checkForLoggedUser(): Boolean {
        val isLoggedIn = userRepository.isLoggedIn()
        if (isLoggedIn) {
            userManager.login(userRepository.getUserId())
        }
        return isLoggedIn
    }

    fun termsConditionAreAccepted(): Flow<Boolean> {
        return userRepository.termsConditionAreAccepted()
    }

    suspend fun checkOrionUserUpdate() {
        preferencesRepository.getValue(BriterenPref.needOrionUserUpdate)?.let {
            val listOrionUserUpdate = it.split(",").toMutableList()
            // The preference holds user ids separated by commas, and each entry is compared whole:
            // with "12,45", user 45 matches but user 4 does not.
            listOrionUserUpdate.contains(userRepository.getUserId().toString()).takeIf { it }?.let {
                // saveAcceptedTerms starts its own coroutine, so this function can return before
                // the terms are saved.
                if (userRepository.getUser() != null) saveAcceptedTerms()
            }
        }
    }

    fun saveDeviceID(id: String) {
        userRepository.saveDeviceId(id)
    }

    suspend fun logOutUser(): LoginResult {
        return userRepository.logout()
    }
}
