/*
 * Suspend-based profile and observatory calls: read, update or delete the profile, fetch its
 * avatar, and list, create or delete observatories. None use NetworkResponse, so an HTTP error or
 * network failure throws from the call and must be caught by the caller. updateProfile defaults
 * every optional part to null, and Retrofit omits null parts, so callers pass only the fields they
 * change.
 */
package com.briteren.barnard.data.api

import android.graphics.Bitmap
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.User
import com.briteren.barnard.data.model.response.ObservatoryResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface OrionUserAPIV2 {

    @GET("profiles/{user_id}/")
    suspend fun getProfile(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
    ): User


    @DELETE("profiles/{user_id}/")
    suspend fun deleteProfile(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
    ): ResponseBody

    /**
     * Returning Bitmap works only if the Retrofit instance has a converter that builds a Bitmap
     * from the response body, because Retrofit's built-in converters do not.
     */
    @GET("profiles/{user_id}/avatar/")
    suspend fun getAvatar(
        @Header("Authorization") orionToken: String,
        @Path("user_id") userId: Int,
    ): Bitmap



    // PATCH Profile
    @Multipart
    @PATCH("profiles/{user_id}/")
    suspend fun updateProfile(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
            @Part("username") userName: String? = null,
            @Part("first_name") firstName: String? = null,
            @Part("last_name") lastName: String? = null,
            @Part("interests") interests: List<Int>? = null,
            @Part avatar: MultipartBody.Part? = null,
            @Part("eula_version") eulaVersion: String? = null,
            @Part("privacy_policy_version") privacyPolicyVersion: String? = null,
    ): User


    @GET("profiles/{user_id}/observatories/")
    suspend fun getObservatories(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
    ): ObservatoryResponse

    /**
     * Returns the unparsed ResponseBody; the OrionObservatory is sent as the converter serializes
     * it.
     */
    @POST("profiles/{user_id}/observatories/")
    suspend fun createObservatory(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
            @Body observatory: OrionObservatory,
    ): ResponseBody


    @DELETE("profiles/{user_id}/observatories/{observatory_id}/")
    suspend fun deleteObservatory(
            @Header("Authorization") orionToken: String,
            @Path("user_id") userId: Int,
            @Path("observatory_id") observatory_id:String
    ): ResponseBody

}
