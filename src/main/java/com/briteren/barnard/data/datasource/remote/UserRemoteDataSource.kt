/*
 * Wraps the Orion user API for account and profile work from one shared instance. Login,
 * registration, logout and password reset are suspend calls that return NetworkResponse, while the
 * profile, observatory and object-preference calls return an Rx Single or Completable instead.
 * Only updateProfile reshapes its input, turning an optional avatar file into a multipart part;
 * the other methods pass their arguments through or wrap them in a body object.
 */
package com.briteren.barnard.data.datasource.remote

import javax.inject.Singleton
import javax.inject.Inject
import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.api.OrionUserAPI
import com.briteren.barnard.data.datasource.local.entities.ObjectPreference
import com.briteren.barnard.data.model.OrionError
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.User
import com.briteren.barnard.data.model.body.LoginBody
import com.briteren.barnard.data.model.body.PasswordResetBody
import com.briteren.barnard.data.model.response.LoginResponse
import com.briteren.barnard.data.model.response.ObjectPreferenceResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import kotlin.Unit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class UserRemoteDataSource @Inject constructor(val userAPI: OrionUserAPI) {

    suspend fun login(email: String, password: String): NetworkResponse<LoginResponse, OrionError> {
        return userAPI.login(LoginBody(email, password))
    }

    suspend fun register(
        username: String,
        email: String,
        password: String,
        firstName: String? = null,
        lastName: String? = null
    ): NetworkResponse<LoginResponse, OrionError> {
        // The API takes email before username, the reverse of this method's parameters, so the
        // order here must match the API signature. Names left null are passed on as null.
        return userAPI.register(
            email,
            username,
            password,
            firstName,
            lastName
        )
    }

    /**
     * The error type here and in sendPasswordResetEmail is Unit, so a failed logout or reset
     * carries no parsed error body, unlike the calls that use OrionError.
     */
    suspend fun logout(token: String): NetworkResponse<Unit, Unit> {
        return userAPI.logout(token)
    }

    suspend fun sendPasswordResetEmail(email: String): NetworkResponse<Unit, Unit> {
        return userAPI.sendPasswordResetEmail(PasswordResetBody(email))
    }

    fun getProfile(token: String, userId: Int): Single<User> {
        return userAPI.getProfile(token, userId)
    }

    fun updateProfile(token: String,
                      userId: Int,
                      userName: String?,
                      firstName: String?,
                      lastName: String?,
                      interests: List<Int>?,
                      avatarFile: File?,
                      eulaVersion: String?,
                      privacyPolicyVersion: String?): Single<User> {
        // This stays null when no avatar file is given, so no part is built and null is passed on.
        var multipartAvatar: MultipartBody.Part? = null
        if (avatarFile != null) {
            // The file is read when the request body is written, not here, so it must still exist
            // when the call runs. The part is sent under the form field "avatar".
            val requestFile: RequestBody = avatarFile
                .asRequestBody("image/png".toMediaTypeOrNull())
            multipartAvatar = MultipartBody.Part.createFormData(
                "avatar",
                "avatar.jpg",
                requestFile
            )
        }
        return userAPI.updateProfile(
            token,
            userId,
            userName,
            firstName,
            lastName,
            interests,
            multipartAvatar,
            eulaVersion,
            privacyPolicyVersion
        )
    }

    fun createObservatory(
        token: String,
        userId: Int,
        observatory: OrionObservatory
    ): Completable {
        return userAPI.createObservatory(
            token,
            userId,
            observatory
        )
    }

    fun createObjectPreference(
        token: String,
        userId: Int,
        preference: ObjectPreference
    ): Completable {
        return userAPI.createObjectPreference(
            token,
            userId,
            preference
        )
    }

    fun getObjectPreferences(token: String, userId: Int): Single<ObjectPreferenceResponse> {
        return userAPI.getObjectPreferences(token, userId)
    }

}
