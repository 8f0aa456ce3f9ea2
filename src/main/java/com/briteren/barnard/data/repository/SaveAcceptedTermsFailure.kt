/*
 * Handles a failed terms save. It stores the legal state locally, adds the user id to the pending
 * list and saves that list as a comma-separated preference.
 */
package com.briteren.barnard.data.repository

import com.briteren.core.preferences.BriterenPref
import timber.log.Timber

internal suspend fun UserRepository.saveAcceptedTermsFailure(userUpdateStr: MutableList<String>){
    saveLegalOnLocal()
    userUpdateStr += getUserId().toString()
    preferencesRepository.saveValue(BriterenPref.needOrionUserUpdate, userUpdateStr.joinToString(","))
    Timber.i(com.briteren.core.LogType.LEGAL.log("saveAcceptedTerms fail: we set values on local"))
}
