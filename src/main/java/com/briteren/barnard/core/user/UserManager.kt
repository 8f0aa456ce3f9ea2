/*
 * Keeps settings in two stores: a plain settings file with trivia counters shared by all users,
 * and an encrypted per-user file opened by login and forgotten by logout. Per-user properties read
 * through a nullable reference, so without a logged-in user reads return fixed fallbacks and
 * writes are dropped. The custom host values are only read here, by the host selection for
 * requests.
 */
package com.briteren.barnard.core.user

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class UserManager @Inject constructor(
    private val context: Context
) {

    companion object {
        private const val TRIVIA_VERSION_KEY = "TRIVIA_VERSION_KEY"
        private const val TRIVIA_VIEW_COUNT = "TRIVIA_VIEW_COUNT"
        private const val MOSAIC_TUTORIAL = "MOSAIC_TUTORIAL"
        private const val SUN_SECURITY_TUTORIAL = "SUN_SECURITY_TUTORIAL"
        private const val CONDITION_TERMS_KEY = "CONDITION_TERMS_KEY"
        private const val NIGHT_MODE_KEY = "NIGHT_MODE_KEY"
        private const val CUSTOM_HOST_KEY = "CUSTOM_HOST_KEY"
        private const val CUSTOM_HTTP_PORT_KEY = "CUSTOM_HTTP_PORT_KEY"
        private const val CUSTOM_SOCKET_PORT_KEY = "CUSTOM_SOCKET_PORT_KEY"
    }

    // To store user configurations (one file per user)
    private var securedSharedPreferences: SharedPreferences? = null

    /**
     * One AES256-GCM master key under the default alias, built at construction and shared by every
     * user's file.
     */
    private var masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    // To store global settings
    private val globalSharedPreferences =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    // USERS
    fun login(id: Int) {
        // The file name uses id.hashCode(), which for an Int is the id itself, so id 42 opens
        // user_pref_42.xml and the same id reopens the same file.
        try {
            securedSharedPreferences = EncryptedSharedPreferences.create(
                context,
                "user_pref_${id.hashCode()}.xml",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // On failure the reference is not replaced, so the previously opened file, or null,
            // stays in use.
            Timber.e(e)
        }
    }

    // TRIVIA
    var triviaVersion: Int
        get() = globalSharedPreferences.getInt(TRIVIA_VERSION_KEY, 0)
        set(value) = globalSharedPreferences.edit().putInt(TRIVIA_VERSION_KEY, value).apply()

    var triviaViewCount: Int
        get() = globalSharedPreferences.getInt(TRIVIA_VIEW_COUNT, 0)
        set(value) = globalSharedPreferences.edit().putInt(TRIVIA_VIEW_COUNT, value).apply()

    // INFORMATIONAL MODALS
    var hasDisplayedMosaicTutorial: Boolean
        get() = securedSharedPreferences?.getBoolean(MOSAIC_TUTORIAL, false) ?: true
        set(isSeen) = securedSharedPreferences?.edit()?.putBoolean(MOSAIC_TUTORIAL, isSeen)?.apply() ?: Unit

    /**
     * Without a logged-in user this reports true, so tutorials count as already shown.
     */
    var hasDisplayedSunSecurityTutorial: Boolean
        get() = securedSharedPreferences?.getBoolean(SUN_SECURITY_TUTORIAL, false) ?: true
        set(isSeen) = securedSharedPreferences?.edit()?.putBoolean(SUN_SECURITY_TUTORIAL, isSeen)?.apply() ?: Unit

    // PREFS
    var useHapticFeedback: Boolean
        get() = securedSharedPreferences?.getBoolean(CONDITION_TERMS_KEY, true) ?: true
        set(value) = securedSharedPreferences?.edit()?.putBoolean(CONDITION_TERMS_KEY, value)?.apply() ?: Unit

    /**
     * Falls back to false when no user file is open.
     */
    var isInNightMode: Boolean
        get() = securedSharedPreferences?.getBoolean(NIGHT_MODE_KEY, false) ?: false
        set(value) = securedSharedPreferences?.edit()?.putBoolean(NIGHT_MODE_KEY, value)?.apply() ?: Unit

    // CUSTOM HOST
    val customHostIp: String
        get() = securedSharedPreferences?.getString(CUSTOM_HOST_KEY, "10.0.0.1") ?: "10.0.0.1"

    /**
     * Defaults of 8082 here and 8083 below apply when unset or when no user is logged in.
     */
    val customHttpPort: Int
        get() = securedSharedPreferences?.getInt(CUSTOM_HTTP_PORT_KEY, 8082) ?: 8082

    val customSocketPort: Int
        get() = securedSharedPreferences?.getInt(CUSTOM_SOCKET_PORT_KEY, 8083) ?: 8083

    /**
     * Only drops the reference; the encrypted file stays on disk and is reopened by a later login
     * with the same id.
     */
    fun logout() {
        securedSharedPreferences = null
    }

    /**
     * Drops this device's push registration; the next token request gives a new token.
     */
    fun unregisterDevice() {
        // The returned task is not awaited.
        FirebaseMessaging.getInstance().deleteToken()
    }
}
