/*
 * Checks whether a user has accepted the current 1.3 legal texts, chooses which update prompt
 * applies, and gives French or English asset URLs based on the device language. getLegalToCheck
 * maps the two version checks to a LegalText subtype that carries the string resources and which
 * documents need accepting again.
 */
package com.briteren.barnard.data.legal

import com.briteren.barnard.R
import com.briteren.barnard.data.model.User
import com.briteren.core.LogType

import java.util.Locale

import timber.log.Timber

object PrivacyPolicyAndCGU {
    fun legalIsOK(user: User): Boolean {
        // A null version never equals 1.3f, so a user missing either version fails.
        return user.privacyPolicyVersion?.toFloat() == 1.3f && user.eulaVersion?.toFloat() == 1.3f
    }

    fun getCGUStr(): String = if (isFr()) {
        "file:///android_asset/legal/eula-fr.html"
    } else {
        "file:///android_asset/legal/eula-en.html"
    }

    fun getPrivacyStr(): String = if (isFr()) {
        "file:///android_asset/legal/confidentiality-fr.html"
    } else {
        "file:///android_asset/legal/confidentiality-en.html"
    }

    fun isFr(): Boolean {
        // Both locale constants have the language code fr, so a French locale from any country
        // matches.
        return setOf(
            Locale.CANADA_FRENCH.language,
            Locale.FRENCH.language
        ).contains(Locale.getDefault().language)
    }

    fun getLegalToCheck(user: User): LegalText? {
        val CGUUpdate = user.eulaVersion?.toFloat() != 1.3f
        val PrivacyUpdate =  user.privacyPolicyVersion?.toFloat() != 1.3f
        Timber.i(LogType.LEGAL.log("getLegalToCheck CGU $CGUUpdate / Privacy $PrivacyUpdate"))
        // Example: EULA at 1.3 and privacy version null gives CGUUpdate false and PrivacyUpdate
        // true, so Privacy is returned; both at 1.3 returns null.
        return when {
            CGUUpdate && PrivacyUpdate -> Both()
            CGUUpdate -> CGU()
            PrivacyUpdate -> Privacy()
            else -> null
        }
    }

    /**
     * Both flags default to true; CGU and Privacy each turn one off, and Both keeps the defaults.
     */
    abstract class LegalText(
        val titleResId: Int,
        val messageResId: Int,
    ) {
        open fun needPrivacy(): Boolean {
            return true
        }

        open fun needCGU(): Boolean {
            return true
        }

    }

    class Both : LegalText(
        R.string.eulaUpdate_both_title,
        R.string.eulaUpdate_both_message
    ) {

    }

    class CGU : LegalText(
        R.string.eulaUpdate_eula_title,
        R.string.eulaUpdate_eula_message
    ) {
        override fun needPrivacy(): Boolean {
            return false
        }
    }

    class Privacy : LegalText(
        R.string.eulaUpdate_confidentiality_title,
        R.string.eulaUpdate_confidentiality_message
    ) {
        override fun needCGU(): Boolean {
            return false
        }
    }


}
