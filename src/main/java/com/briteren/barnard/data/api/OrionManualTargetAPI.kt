/*
 * Provides create, list, update and delete calls for a profile's manual targets. Every call sends
 * the Authorization header unchanged along with the numeric profile id. Failures come back as
 * NetworkResponse errors decoded into OrionError instead of exceptions.
 */
package com.briteren.barnard.data.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.model.OrionError
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.response.ManualTargetResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface OrionManualTargetAPI {

    @GET("/profiles/{profile_id}/manualTargets/")
    suspend fun getManualTargets(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
    ): NetworkResponse<ManualTargetResponse, OrionError>

    @POST("/profiles/{profile_id}/manualTargets/")
    suspend fun createManualTarget(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Body manualTarget: OrionManualTarget,
    ): NetworkResponse<Unit, OrionError>

    /**
     * PATCH sends the OrionManualTarget body as the converter serializes it; the target is
     * addressed by its String id, while the profile uses the Int passed as userId.
     */
    @PATCH("/profiles/{profile_id}/manualTargets/{id}/")
    suspend fun updateManualTarget(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Path("id") manualTargetId: String,
            @Body manualTarget: OrionManualTarget,
    ): NetworkResponse<Unit, OrionError>

    @DELETE("/profiles/{profile_id}/manualTargets/{id}/")
    suspend fun deleteManualTarget(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Path("id") manualTargetId: String,
    ): NetworkResponse<Unit, OrionError>
}
