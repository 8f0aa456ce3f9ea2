/*
 * Gives the About screen its user data and legal page locations. It reads the user flag and id
 * from UserRepository on each access, and it maps a locale to a bundled HTML asset for the
 * confidentiality and EULA pages.
 */
package com.briteren.barnard.screens.modules.profile.about

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(private val userRepository: UserRepository): BaseViewModel() {

    val isBriterenUser
        get() = userRepository.isBriterenUser()

    /**
     * Falls back to 0 when the repository returns no user.
     */
    val userId: Int
        get() =  userRepository.getUser()?.id ?: 0

    fun getConfidentiality(locale: Locale): String {
        // Only the language code is compared. For example, fr_BE and fr_CA both give the French
        // page, and de falls through to English.
        return when (locale.language) {
            Locale.FRENCH.language,
            Locale.CANADA_FRENCH.language -> "file:///android_asset/legal/confidentiality-fr.html"
            Locale.ENGLISH.language -> "file:///android_asset/legal/confidentiality-en.html"
            else -> "file:///android_asset/legal/confidentiality-en.html"
        }
    }

    /**
     * Uses the same language rule as getConfidentiality. French gives eula-fr, and every other
     * language gives eula-en.
     */
    fun getEula(locale: Locale): String {
        return when (locale.language) {
            Locale.FRENCH.language,
            Locale.CANADA_FRENCH.language -> "file:///android_asset/legal/eula-fr.html"
            Locale.ENGLISH.language -> "file:///android_asset/legal/eula-en.html"
            else -> "file:///android_asset/legal/eula-en.html"
        }
    }
}
