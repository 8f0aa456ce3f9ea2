/*
 * Serves the profile settings screen by passing every operation to UserRepository. Settings are
 * read from the repository each time they are accessed. Updates run the repository call on the IO
 * scheduler and log the setting's name once it completes.
 */
package com.briteren.barnard.screens.modules.profile.settings

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.ui.welcome.LoginResult
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(val userRepository: UserRepository) : BaseViewModel() {
    suspend fun logOut(): LoginResult = userRepository.logout()

    /**
     * Fetched again on every read, so callers see the repository's current values rather than a
     * snapshot.
     */
    val settings: Map<UserLocalDataSource.Settings, Any?>
        get() = userRepository.getSettings()

    fun updateSettings(key: UserLocalDataSource.Settings, value: Int) {
        userRepository.updateSettings(key, value)
            .subscribeOn(Schedulers.io())
            .subscribe { Timber.i("${key.name} updated") }
    }

    fun updateSettings(key: UserLocalDataSource.Settings, value: Boolean) {
        userRepository.updateSettings(key, value)
            .subscribeOn(Schedulers.io())
            .subscribe { Timber.i("${key.name} updated") }
    }
}
