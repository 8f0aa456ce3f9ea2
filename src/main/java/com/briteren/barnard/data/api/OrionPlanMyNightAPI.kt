/*
 * Declares the planned-night calls for a profile: fetch all plans, create one, and delete or patch
 * one by its String plan id. Only the fetch decodes a typed OrionPlanMyNight, and the write calls
 * return raw ResponseBody. Because they are plain suspend functions, any non-2xx status throws
 * rather than returning an error value.
 */
package com.briteren.barnard.data.api

import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface OrionPlanMyNightAPI {

    @GET("profiles/{profile_id}/plans/")
    suspend fun getAllPlannedNight(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int
    ):OrionPlanMyNight


    @POST("profiles/{profile_id}/plans/")
    suspend fun postPlannedNight(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Body plan: OrionPlannedNight
    ):ResponseBody

    @DELETE("profiles/{profile_id}/plans/{plan_id}/")
    suspend fun deletePlan(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Path("plan_id") planId: String
    ):ResponseBody


    /**
     * Create and patch both send an OrionPlannedNight body; patch targets an existing plan through
     * plan_id.
     */
    @PATCH("profiles/{profile_id}/plans/{plan_id}/")
    suspend fun patchPlannedNight(
            @Header("Authorization") orionToken: String,
            @Path("profile_id") userId: Int,
            @Path("plan_id") planId: String,
            @Body plan: OrionPlannedNight
    ): ResponseBody
}
