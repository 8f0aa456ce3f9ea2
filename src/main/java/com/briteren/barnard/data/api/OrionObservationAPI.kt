/*
 * Covers a profile's stored observation images: listing them, downloading a full image or a
 * thumbnail by backend id, deleting one, uploading a new one as multipart, and posting an
 * observation report. Most calls return bodies directly, so a non-2xx status throws from the
 * suspend function; only the report call is wrapped in NetworkResponse with OrionError.
 */
package com.briteren.barnard.data.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.model.OrionError
import com.briteren.barnard.data.model.body.ObservationBody
import com.briteren.barnard.data.model.body.ObservationImageBody
import com.briteren.barnard.data.model.response.StorageResponse
import com.briteren.barnard.data.model.response.observations.ObservationCreationResponse
import com.briteren.barnard.data.model.response.observations.ObservationsResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface OrionObservationAPI {


    @GET("/profiles/{profile_id}/observationImages/")
    suspend fun getSavedObservationV2(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int
    ): ObservationsResponse


    /**
     * Returns the raw ResponseBody, which the caller must read and close; the thumbnail call
     * differs only in its last path segment.
     */
    @GET("/profiles/{profile_id}/observationImages/{id}/image/")
    suspend fun getObservationImageV2(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Path("id") backendId: Int,
    ):ResponseBody


    @GET("/profiles/{profile_id}/observationImages/{id}/thumbnail/")
    suspend fun getObservationThumbnailV2(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Path("id") backendId: Int,
    ):ResponseBody


    @DELETE("/profiles/{profile_id}/observationImages/{id}/")
    suspend fun deleteSavedObservation(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Path("id") observationId: Int,
    ):StorageResponse



    /**
     * The data part is ObservationImageBody, serialized by the converter under the name data,
     * while image has no name in the annotation, so it must be a MultipartBody.Part built with its
     * own form-data name.
     */
    @Multipart
    @POST("/profiles/{profile_id}/observationImages/")
    suspend fun sendSavedObservation(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Part("data") data: ObservationImageBody,
            @Part image: MultipartBody.Part,
    ): ObservationCreationResponse


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root.
     */
    @POST("profiles/{profile_id}/observations/")
    suspend fun sendObservationReport(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Body list: ObservationBody,
    ): NetworkResponse<Unit, OrionError>
}
