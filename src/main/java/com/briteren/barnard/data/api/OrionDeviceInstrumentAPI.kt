/*
 * Declares the POST calls that send device details, the messaging token, instrument connections,
 * auto-init reports and logs to the backend, each with a caller-supplied Authorization header. The
 * first four use NetworkResponse, so server errors decode into OrionError and nothing is thrown,
 * while the log upload returns LogResponse directly.
 */
package com.briteren.barnard.data.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.model.Device
import com.briteren.barnard.data.model.OrionError
import com.briteren.barnard.data.model.body.AutoInitBody
import com.briteren.barnard.data.model.body.ConnexionsBody
import com.briteren.barnard.data.model.body.FcmBody
import com.briteren.barnard.data.model.response.LogResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface OrionDeviceInstrumentAPI {

    @POST("devices/")
    suspend fun sendDeviceInfo(
            @Header("Authorization") orionToken: String,
            @Body device: Device,
    ): NetworkResponse<Device, OrionError>

    @POST("devices/gcm/")
    suspend fun sendDeviceFCMToken(
            @Header("Authorization") orionToken: String,
            @Body fcmBody: FcmBody,
    ): NetworkResponse<Unit, OrionError>

    @POST("instruments/connexions/")
    suspend fun sendInstrumentsConnexion(
            @Header("Authorization") orionToken: String,
            @Body connexionsBody: ConnexionsBody,
    ): NetworkResponse<Unit, OrionError>

    @POST("instruments/autoinit/")
    suspend fun sendAutoInitReports(
            @Header("Authorization") orionToken: String,
            @Body list: AutoInitBody,
    ): NetworkResponse<Unit, OrionError>

    @POST
    suspend fun sendLogsV2(
            @Url url: String,
            @Header("Authorization") orionToken: String,
            @Body log: RequestBody,
    ): LogResponse

}
