/*
 * Runs when the accepted-terms update returns a user. It removes the current user id from the
 * pending list and saves what remains as a comma-separated preference.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.User
import com.briteren.core.preferences.BriterenPref
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SaveAcceptedTermsDone(
    private val userUpdateStr: MutableList<String>,
    private val userRepository: UserRepository
): FlowCollector<User> {
    override suspend fun emit(value: User) {
        // The list belongs to the caller and is changed in place, and only the first matching id
        // is removed.
        userUpdateStr -= userRepository.getUserId().toString()
        userRepository.preferencesRepository
            .saveValue(BriterenPref.needOrionUserUpdate, userUpdateStr.joinToString(","))
        Timber.i(com.briteren.core.LogType.LEGAL.log("saveAcceptedTerms done CGU 1.3 and Privacy 1.3"))
    }
}
