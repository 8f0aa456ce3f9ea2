/*
 * Declares the instrument's HTTP endpoints for Retrofit, which generates the implementation; each
 * path is resolved against the base URL the Retrofit instance is built with. Every POST carries a
 * token in the Authorization header, and most answer with an OrderResponse; no GET sends that
 * header. Every method except uploadUpdateFile is a suspend function. For those methods a non-2xx
 * reply surfaces as an HttpException, the case catchInstrumentExceptions maps to StellinaError.
 * uploadUpdateFile instead returns a Call that the caller must execute or enqueue.
 */
package com.briteren.instruments.sdk

import com.briteren.instruments.sdk.models.body.AdjustFocusBody
import com.briteren.instruments.sdk.models.body.AdjustFramingBody
import com.briteren.instruments.sdk.models.body.AutoInitBody
import com.briteren.instruments.sdk.models.body.DeleteStoredCaptureBody
import com.briteren.instruments.sdk.models.body.DeleteUserStorageFolderBody
import com.briteren.instruments.sdk.models.body.NetworkBody
import com.briteren.instruments.sdk.models.body.PlaylistBody
import com.briteren.instruments.sdk.models.body.ReportsBody
import com.briteren.instruments.sdk.models.body.RequestCodeBody
import com.briteren.instruments.sdk.models.body.SettingsBody
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.body.StartObservationFromStoredCaptureBody
import com.briteren.instruments.sdk.models.body.StorageAcquisitionBody
import com.briteren.instruments.sdk.models.body.SunModeActionBody
import com.briteren.instruments.sdk.models.body.SunModeBody
import com.briteren.instruments.sdk.models.body.SunModeParamsBody
import com.briteren.instruments.sdk.models.body.SunModePovBody
import com.briteren.instruments.sdk.models.body.TiffBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightBody
import com.briteren.instruments.sdk.models.response.FolderContentResponse
import com.briteren.instruments.sdk.models.response.LogResponse
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.response.PlanObservationResponse
import com.briteren.instruments.sdk.models.response.ReportsResponse
import com.briteren.instruments.sdk.models.response.ResetCodeResponse
import com.briteren.instruments.sdk.models.response.StatusResponse
import com.briteren.instruments.sdk.models.response.StoredObservationResponse
import com.briteren.instruments.sdk.models.response.TiffResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface StellinaAPI {

    @POST("general/startAutoInit")
    suspend fun startAutoInit(@Header("Authorization") authToken: String, @Body autoInitBody: AutoInitBody): OrderResponse

    @POST("general/stopAutoInit")
    suspend fun stopAutoInit(@Header("Authorization") authToken: String): OrderResponse

    /**
     * Starting an observation takes a body, while stopping it needs only the token. The focus and
     * framing adjustments below each post their own body to the same general group.
     */
    @POST("general/startObservation")
    suspend fun startObservation(@Header("Authorization") authToken: String, @Body startObservationBody: StartObservationBody): OrderResponse

    @POST("general/stopObservation")
    suspend fun stopObservation(@Header("Authorization") authToken: String): OrderResponse

    @POST("general/adjustObservationFocus")
    suspend fun adjustObservationFocus(@Header("Authorization") authToken: String, @Body adjustFocusBody: AdjustFocusBody): OrderResponse

    @POST("general/adjustObservationFraming")
    suspend fun adjustObservationFraming(@Header("Authorization") authToken: String, @Body adjustFramingBody: AdjustFramingBody): OrderResponse

    /**
     * This is the only endpoint here that answers with a LogResponse.
     */
    @POST("logs/consume")
    suspend fun consumeLogs(@Header("Authorization") authToken: String) : LogResponse

    /**
     * Method names differ from the paths here: openArm posts to openForMaintenance, and parkArm
     * posts to park.
     */
    @POST("general/openForMaintenance")
    suspend fun openArm(@Header("Authorization") authToken: String): OrderResponse

    @POST("general/park")
    suspend fun parkArm(@Header("Authorization") authToken: String): OrderResponse

    @POST("darkManager/generateDark")
    suspend fun generateDark(@Header("Authorization") authToken: String): OrderResponse

    @POST("darkManager/stopGenerateDark")
    suspend fun stopGenerateDark(@Header("Authorization") authToken: String): OrderResponse

    /**
     * Reset takes two calls: requestResetCode returns a ResetCodeResponse, and applyResetCode
     * posts a RequestCodeBody to applyResetResponse.
     */
    @POST("userManager/makeResetRequest")
    suspend fun requestResetCode(@Header("Authorization") authToken: String): ResetCodeResponse

    @POST("userManager/applyResetResponse")
    suspend fun applyResetCode(@Header("Authorization") authToken: String, @Body resetResponse: RequestCodeBody): OrderResponse

    @POST("board/requestShutdown")
    suspend fun requestShutdown(@Header("Authorization") authToken: String): OrderResponse

    /**
     * In the sun group, start takes a SunModeBody, and parameters, user actions and point-of-view
     * changes each post their own body type.
     */
    @POST("sun/startSunMode")
    suspend fun startSunMode(@Header("Authorization") authToken: String, @Body sunModeBody: SunModeBody): OrderResponse

    @POST("sun/setUserParams")
    suspend fun setSunModeParams(@Header("Authorization") authToken: String, @Body sunModeParamsBody: SunModeParamsBody): OrderResponse

    @POST("sun/handleUserAction")
    suspend fun sendSunModeAction(@Header("Authorization") authToken: String, @Body actionBody: SunModeActionBody): OrderResponse

    @POST("sun/stopObservation")
    suspend fun stopSunObservation(@Header("Authorization") authToken: String): OrderResponse

    @POST("sun/changePov")
    suspend fun changePov(@Header("Authorization") authToken: String, @Body actionBody: SunModePovBody): OrderResponse

    @GET("app/status")
    suspend fun getStatus(): StatusResponse

    /**
     * folderPath travels in the query string, which Retrofit URL-encodes. Deletion below sends the
     * path inside a DeleteUserStorageFolderBody instead.
     */
    @GET("storage/userStorageFolderContent")
    suspend fun getStorageFolderContent(@Query("folderPath") folderPath: String): FolderContentResponse

    @POST("storage/deleteUserStorageFolders")
    suspend fun deleteUserStorageFolder(@Header("Authorization") authToken: String, @Body folderPath: DeleteUserStorageFolderBody): OrderResponse

    @POST("capture/setToBeResumable")
    suspend fun setToBeResumable(@Header("Authorization") authToken: String): OrderResponse

    @POST("capture/exportImageTiff")
    suspend fun exportTiff(@Header("Authorization") authToken: String, @Body body: TiffBody): TiffResponse

    @Streaming
    @GET
    suspend fun downloadImage(@Url url: String): ResponseBody

    /**
     * Playlist and planner runs each have a start that takes a body and a stop that takes only the
     * token.
     */
    @POST("playlist/startPlaylist")
    suspend fun startPlaylist(@Header("Authorization") authToken: String, @Body body: PlaylistBody): OrderResponse

    @POST("playlist/stopPlaylist")
    suspend fun stopPlaylist(@Header("Authorization") authToken: String): OrderResponse

    @POST("planner/startPlan")
    suspend fun startPlan(@Header("Authorization") authToken: String, @Body body: PlanMyNightBody): OrderResponse

    @POST("planner/stopPlan")
    suspend fun stopPlan(@Header("Authorization") authToken: String): OrderResponse

    /**
     * Fetches one planned observation by observationId, passed as a query parameter.
     */
    @GET("planner/getPlanObservation")
    suspend fun getPlanObservation(@Query("observationId") observationId: String): PlanObservationResponse

    @POST("expertMode/startStorageAcquisition")
    suspend fun startStorageAcquisition(@Header("Authorization") authToken: String, @Body acquisitionBody: StorageAcquisitionBody): OrderResponse

    @POST("expertMode/stopStorageAcquisition")
    suspend fun stopStorageAcquisition(@Header("Authorization") authToken: String): OrderResponse

    /**
     * Stored captures are addressed by a storeId query parameter when read, and by a body when
     * deleted or used to start an observation.
     */
    @POST("captureStore/deleteStoredCapture")
    suspend fun deleteStoredCapture(@Header("Authorization") authToken: String, @Body deleteStoredCaptureBody: DeleteStoredCaptureBody): OrderResponse

    @GET("captureStore/getObservation")
    suspend fun getStoredCaptureObservation(@Query("storeId") storeId: String): StoredObservationResponse

    @POST("captureStore/startObservationFromStoredCapture")
    suspend fun startObservationFromStoredCapture(@Header("Authorization") authToken: String, @Body body: StartObservationFromStoredCaptureBody): OrderResponse

    @POST("sun/restartAutofocus")
    suspend fun restartSunAutofocus(@Header("Authorization") authToken: String): OrderResponse

    /**
     * With no return type, this call completes with Unit once a successful reply arrives, and the
     * response body is discarded. markReportsAsSynced below behaves the same way.
     */
    @POST("network/switchFrequency")
    suspend fun switchFrequency(@Header("Authorization") authToken: String, @Body networkBody: NetworkBody)

    /**
     * getAvailableReport reads reports without a token, while markReportsAsSynced posts a
     * ReportsBody with one.
     */
    @GET("reporter/getAvailableReports")
    suspend fun getAvailableReport(): ReportsResponse

    @POST("reporter/markReportsAsSynced")
    suspend fun markReportsAsSynced(@Header("Authorization") authToken: String, @Body reports: ReportsBody)

    /**
     * This is not a suspend function: it returns a Call that sends nothing until executed or
     * enqueued. The file goes as a multipart part, while fileName and model travel as query
     * parameters on the same POST.
     */
    @Multipart
    @POST("updates/uploadUpdateFile")
    fun uploadUpdateFile(
        @Header("Authorization") authToken: String,
        @Part file: MultipartBody.Part,
        @Query("fileName") fileName: String,
        @Query("model") model: String,
    ): Call<ResponseBody>

    /**
     * Settings change through this token-carrying POST, while app/status above reads state without
     * a token.
     */
    @POST("app/setSettings")
    suspend fun updateSettings(@Header("Authorization") authToken: String, @Body usbFilesTypes: SettingsBody): OrderResponse

}
