/*
 * Manages the signed-in user's session, profile, legal acceptance and app settings by pairing a
 * local data source (cached user, token, flags, settings) with a remote data source and helper
 * flow builders that take this repository as their context. Reads mostly come from the local
 * store. Remote calls need the stored token, which getToken prefixes with "token ". User objects
 * returned by the server are written back locally through RxJava subscriptions started on the IO
 * scheduler and not awaited, while the coroutine variants do their work on Dispatchers.IO. When
 * the server rejects a terms update, the accepted versions are kept locally and the user id is
 * added to a comma-separated preference list for a later sync.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton
import javax.inject.Inject
import android.graphics.Bitmap
import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.api.OrionUserAPIV2
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.errors.NoInternetException
import com.briteren.barnard.data.legal.PrivacyPolicyAndCGU
import com.briteren.barnard.data.model.User
import com.briteren.barnard.ui.welcome.LoginResult
import com.briteren.barnard.ui.welcome.PasswordResetResult
import com.briteren.barnard.ui.welcome.RegisterResult
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.preferences.BriterenPref
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Scoped as a singleton, so every injection point in the component shares this instance and its
 * data sources.
 */
@Singleton
class UserRepository @Inject constructor(
    val orionUserAPIV2: OrionUserAPIV2,
    val userManager: UserManager,
    val userRemoteDataSource: UserRemoteDataSource,
    val userLocalDataSource: UserLocalDataSource,
    val persistentImagesCache: PersistentImagesCache,
    val preferencesRepository: PreferencesRepository
    ) {

    fun isLoggedIn(): Boolean {
        // The session counts as logged in only when both the cached user and the token are
        // present; either one alone gives false.
        return userLocalDataSource.user != null && userLocalDataSource.orionToken != null
    }

    fun saveLegalOnLocal() {
        // Does nothing when no user is cached; otherwise copies the listed fields into a new User
        // with both legal versions set to "1.3", leaving any other User fields at their defaults.
        userLocalDataSource.user?.let {
            val user = User(
                    id = it.id,
                    email = it.email,
                    userName = it.userName,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    interests = it.interests,
                    avatarDate = it.avatarDate,
                    eulaVersion = "1.3",
                    privacyPolicyVersion = "1.3"
            )
            // Goes through updateLocalUser, so the write is started on the IO scheduler and this
            // method returns before it finishes.
            updateLocalUser(user)
        }
    }

    /**
     * Throws if no user is cached, because of the non-null assertion.
     */
    fun getLegalText(): PrivacyPolicyAndCGU.LegalText? =
        PrivacyPolicyAndCGU.getLegalToCheck(userLocalDataSource.user!!)

    fun termsConditionAreAccepted(): Flow<Boolean> = flow {
        // Emits true at once when the cached user's versions pass; otherwise it emits one value
        // per user from getUserV2, and a null user counts as not accepted.
        if (PrivacyPolicyAndCGU.legalIsOK(userLocalDataSource.user!!)){
            emit(true)
        } else {
            // Local legal versions are outdated: check against the server copy of the user
            getUserV2()
                .map { user -> user != null && PrivacyPolicyAndCGU.legalIsOK(user) }
                .collect { accepted ->
                    if (accepted) {
                        // Keeps the local copy in line with the server so the next check passes
                        // without a network call.
                        saveLegalOnLocal()
                    }
                    emit(accepted)
                }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun saveAcceptedTerms() {
        // An absent preference gives an empty list; a stored "12,40" becomes the mutable list
        // ["12", "40"].
        val needUserUpdateList = preferencesRepository.getValue(BriterenPref.needOrionUserUpdate)?.split(",")?.toMutableList() ?: mutableListOf()
        // The catch operator handles errors from the update flow, and collect runs for each user
        // it emits, so exactly one of the two branches edits the pending list per failure or
        // success.
        updateUserV2(eulaVersion = "1.3", privacyVersion = "1.3")
            .catch {
                // Server update failed: keep the terms locally and remember the user must be synced later
                Timber.e(it)
                saveLegalOnLocal()
                // With no cached user getUserId returns -1, so "-1" would be the id recorded.
                val userId = getUserId().toString()
                if (!needUserUpdateList.contains(userId)) {
                    needUserUpdateList.add(userId)
                }
                preferencesRepository.saveValue(BriterenPref.needOrionUserUpdate, needUserUpdateList.joinToString(","))
            }
            .collect {
                // On success the id is dropped and the list is saved again; for user 12 and ["12",
                // "40"] the stored value becomes "40".
                needUserUpdateList.remove(getUserId().toString())
                preferencesRepository.saveValue(BriterenPref.needOrionUserUpdate, needUserUpdateList.joinToString(","))
            }
    }

    /**
     * Starts the local write on the IO scheduler and returns without waiting for it.
     */
    fun updateLocalUser(user: User) {
        userLocalDataSource.updateUser(user)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun getToken(): String = "token ${userLocalDataSource.orionToken}"

    /**
     * Returns -1 when no user is cached.
     */
    fun getUserId(): Int = userLocalDataSource.user?.id ?: -1

    suspend fun logout(): LoginResult = withContext(Dispatchers.IO) {
        Timber.i("Trying to log out the user")

        // The local session is cleared before contacting the server (with the token read first). If
        // clearing fails, the server is never called.
        val token = getToken()
        // A false result from clearUser ends the logout with InvalidCredential before any network
        // call.
        if (!userLocalDataSource.clearUser()) {
            Timber.e("Can't log out, may be the user is already log out")
            LoginResult.InvalidCredential
        } else {
            Timber.i("Going to try to log out from the server")

            try {
                // Every path past the local clear calls userManager.logout and returns Success, so
                // a failed or throwing server call never restores the session.
                when (val response = userRemoteDataSource.logout(token)) {
                    is NetworkResponse.Success ->{
                        userManager.logout()
                        Timber.i("Server log out is successful")
                        LoginResult.Success
                    }
                    else -> {
                        userManager.logout()
                        Timber.e(response.toString(), "Can't log out on the server")
                        LoginResult.Success
                    }

                }
            } catch (e: Exception) {
                userManager.logout()
                Timber.e("Can't log out on the server")
                LoginResult.Success
            }
        }
    }

    suspend fun login(email: String, password: String): LoginResult = withContext(Dispatchers.IO) {
        // LoginAttempt receives this repository and runs on the IO dispatcher; its result is
        // returned unchanged.
        LoginAttempt(this@UserRepository, email, password).invoke()
    }

    suspend fun register(username: String, email: String, password: String, firstName: String, lastName: String): RegisterResult = withContext(Dispatchers.IO) {
        // Note that RegisterAttempt takes email before username, unlike this method's parameter
        // order.
        RegisterAttempt(this@UserRepository, email, username, password, firstName, lastName).invoke()
    }

    suspend fun sendPasswordResetEmail(email: String): PasswordResetResult = withContext(Dispatchers.IO) {
        sendPasswordResetEmailResult(email)
    }

    fun getUser(): User? {
        return userLocalDataSource.user
    }

    /**
     * Uses the cached user's id, or -1 when none is cached.
     */
    suspend fun getUserV2(): Flow<User?> = getUserV2(userId = getUserId())
    suspend fun getUserV2(userId: Int): Flow<User?> = withContext(Dispatchers.IO) {
        try {
            // Only NoInternetException is caught here, giving a flow of the cached user (null if
            // none); other exceptions propagate to the caller.
            catchCommonExceptions { GetUserFlowProvider(this@UserRepository, userId).invoke() }
        } catch (e: NoInternetException) {
            flowOf(userLocalDataSource.user)
        }
    }

    suspend fun getUserAvatarV2(user: User): Flow<Bitmap?> = withContext(Dispatchers.IO) {
        GetUserAvatarFlowBuilder(this@UserRepository, user).invoke()
    }

    suspend fun saveUserAvatarV2(newAvatar: Bitmap): Flow<File> = withContext(Dispatchers.IO) {
            // saveUserAvatarBlock runs when this suspend function is called, not when the flow is
            // collected; the flow only wraps the File already produced.
            flowOf(catchCommonExceptions { saveUserAvatarBlock(newAvatar) })
        }

    suspend fun updateProfile(
        userName: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        interests: List<Int>? = null,
        avatarFile: File? = null
    ): Flow<User?> = withContext(Dispatchers.IO){
        // The builder runs on the IO dispatcher; parameters left null are passed through as null.
        updateProfileFlow(avatarFile, this@UserRepository, userName, firstName, lastName, interests)
    }

    fun fetchRemoteUser() {
        // Without a token nothing is fetched; otherwise the profile returned by the server
        // replaces the cached user and errors are only logged.
        if (userLocalDataSource.orionToken!= null)
            userRemoteDataSource.getProfile(getToken(), getUserId())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Timber.i("user fetched")
                        userLocalDataSource.updateUser(it)
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                    }, { Timber.e(it) })
    }

    suspend fun deleteProfile(): Flow<ResponseBody?> = withContext(Dispatchers.IO) {
        // Failures are routed through catchCommonSyncExceptions around the builder's flow.
        catchCommonSyncExceptions { DeleteProfileFlowBuilder(this@UserRepository).invoke() }
    }

    fun saveDeviceId(deviceId: String) {
        userLocalDataSource.updateDeviceId(deviceId)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun isReframeTutorialDone(): Boolean {
        // An unset flag reads as false.
        return userLocalDataSource.reframeTutorialDone ?: false
    }

    fun markReframeTutorialAsDone() {
        userLocalDataSource.updateReframeTutorial(true)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun isSunNoticeDone(): Boolean {
        // An unset flag reads as false.
        return userLocalDataSource.sunNoticeDone ?: false
    }

    fun markSunNoticeAsDone() {
        userLocalDataSource.updateSunNotice(true)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun updateUser(
        userName: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        interests: List<Int>? = null,
        avatarFile: File? = null,
        eulaVersion: String? = null,
        privacyVersion: String? = null,
        ): Observable<User> {
        // Without a token the caller gets an error Observable carrying "Not Connected" and no
        // request is made.
        return if (userLocalDataSource.orionToken != null) {
            userRemoteDataSource.updateProfile(
                token = getToken(),
                userId = getUserId(),
                userName = userName,
                firstName = firstName,
                lastName = lastName,
                interests = interests,
                avatarFile = avatarFile,
                eulaVersion = eulaVersion,
                privacyPolicyVersion = privacyVersion
            ).doOnSuccess {
                Timber.i("update completed")
                // The server user is stored locally, but the emitted value does not wait for that
                // write to complete.
                userLocalDataSource.updateUser(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }.toObservable()
        } else {
            Observable.error(Throwable("Not Connected"))
        }
    }

    fun updateUserV2(
        userName: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        interests: List<Int>? = null,
        avatarFile: File? = null,
        eulaVersion: String? = null,
        privacyVersion: String? = null,
    ) = flow {
        // Each user emitted by the update flow is handed to the local store and then re-emitted;
        // flowOn moves this upstream work to the IO dispatcher.
        updateUserV2Flow(
            avatarFile,
            this@UserRepository,
            userName,
            firstName,
            lastName,
            interests,
            eulaVersion,
            privacyVersion).collect{ remoteUser ->
            userLocalDataSource.updateUser(remoteUser)
                .subscribeOn(Schedulers.io())
                .subscribe()
            emit(remoteUser)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Builds a fresh snapshot map on each call; values can be null when a setting is unset and are
     * typed Any? because settings mix booleans and ints.
     */
    fun getSettings(): Map<UserLocalDataSource.Settings, Any?> {
        return mapOf(
            UserLocalDataSource.Settings.ALLOW_USB_DEBUG to userLocalDataSource.allowUSBDebug,
            UserLocalDataSource.Settings.ALLOW_DOWNGRADE to userLocalDataSource.allowDowngrade,
            UserLocalDataSource.Settings.UPLOAD_LOG to userLocalDataSource.uploadLog,
            UserLocalDataSource.Settings.TIFF_EXPORT to userLocalDataSource.tiffExport,
            UserLocalDataSource.Settings.EXPERT to userLocalDataSource.expertMode,
            UserLocalDataSource.Settings.SHOW_COORDINATES to userLocalDataSource.showCoordinates,
            UserLocalDataSource.Settings.TEMPERATURE_UNIT to userLocalDataSource.temperatureUnit,
            UserLocalDataSource.Settings.WIND_SPEED_UNIT to userLocalDataSource.windSpeedUnit,
            UserLocalDataSource.Settings.HIDE_BELOW_HORIZON to userLocalDataSource.hideBelowHorizon,
            UserLocalDataSource.Settings.SORT_BY to userLocalDataSource.sortBy,
        )
    }

    fun updateSettings(key: UserLocalDataSource.Settings, value: Boolean): Completable {
        // The Boolean and Int overloads both delegate to the local source's overloaded
        // updateSetting with the same key and value.
        return userLocalDataSource.updateSetting(key, value)
    }
    fun updateSettings(key: UserLocalDataSource.Settings, value: Int): Completable {
        return userLocalDataSource.updateSetting(key, value)
    }

    fun isBriterenUser(): Boolean {
        // Gives false when no user is cached; otherwise it checks only the stored email's ending.
        return userLocalDataSource.user?.let { it.email.endsWith("vendor.example") } ?: false
    }
}
