/*
 * Turns a possibly null remote user into a flag that says whether the legal terms are accepted.
 * When they are, the user is first written to local storage.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.legal.PrivacyPolicyAndCGU
import com.briteren.barnard.data.model.User
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TermsConditionAreAcceptedCollector(
    private val userRepository: UserRepository,
    private val collector: FlowCollector<Boolean>
): FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // The elvis fallback runs only for a null user, because emit returns Unit and never null.
        value?.let {
            if (PrivacyPolicyAndCGU.legalIsOK(value)) {
                Timber.i(com.briteren.core.LogType.LEGAL.log("termsConditionAreAccepted distant"))
                // The local copy is updated before true is emitted, so downstream code sees it
                // already stored.
                userRepository.updateLocalUser(value)
                collector.emit(true)
            } else {
                Timber.i(com.briteren.core.LogType.LEGAL.log("termsConditionAreAccepted need to check"))
                collector.emit(false)
            }
        } ?: collector.emit(true) // no remote user: nothing to check
    }
}
