/*
 * Mixes coroutine and RxJava 3 calls for user accounts. Login, registration, logout and password
 * reset are suspend calls that return NetworkResponse. Profile reads and updates, observatory
 * creation and object preferences return Single or Completable, so they need an RxJava call
 * adapter. Login, registration and password reset send no Authorization header, and every other
 * call sends the token string unchanged, so it must already contain any scheme prefix.
 */
package com.briteren.barnard.data.api

import com.haroldadmin.cnradapter.NetworkResponse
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
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface OrionUserAPI {

    @POST("auth/login/")
    suspend fun login(
            @Body authbody: LoginBody,
    ): NetworkResponse<LoginResponse, OrionError>


    /**
     * Each field is sent as a separate multipart part through the configured converter; a null
     * firstName or lastName is left out of the request.
     */
    @Multipart
    @POST("auth/register/")
    suspend fun register(
            @Part("email") email: String,
            @Part("username") userName: String,
            @Part("password") password: String,
            @Part("first_name") firstName: String?,
            @Part("last_name") lastName: String?,
    ): NetworkResponse<LoginResponse, OrionError>

    @POST("auth/logout/")
    suspend fun logout(
        @Header("Authorization") orionToken: String,
    ): NetworkResponse<Unit, Unit>

    @POST("auth/password-reset/")
    suspend fun sendPasswordResetEmail(
            @Body data: PasswordResetBody
    ): NetworkResponse<Unit, Unit>


    /**
     * The returned Single is cold: nothing is sent until it is subscribed, and each subscription
     * sends the request again.
     */
    @GET("profiles/{user_id}/")
    fun getProfile(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
    ): Single<User>

    /**
     * Null arguments are skipped, so only the parts provided are sent, and the interests list
     * becomes one interests part per element.
     */
    @Multipart
    @PATCH("profiles/{user_id}/")
    fun updateProfile(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
            @Part("username") userName: String?,
            @Part("first_name") firstName: String?,
            @Part("last_name") lastName: String?,
            @Part("interests") interests: List<Int>?,
            @Part avatar: MultipartBody.Part?,
            @Part("eula_version") eulaVersion: String?,
            @Part("privacy_policy_version") privacyPolicyVersion: String?,
    ): Single<User>


    /**
     * The Completable finishes on a 2xx status and ignores any response body; failures go to
     * onError.
     */
    @POST("profiles/{user_id}/observatories/")
    fun createObservatory(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
            @Body observatory: OrionObservatory,
    ): Completable


    @GET("profiles/{user_id}/objectPreferences/")
    fun getObjectPreferences(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
    ): Single<ObjectPreferenceResponse>


    @POST("profiles/{user_id}/objectPreferences/")
    fun createObjectPreference(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
            @Body observatory: ObjectPreference
    ) : Completable
}
