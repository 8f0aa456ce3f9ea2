/*
 * Forwards device and instrument data to the Orion device API from one shared instance: device
 * info, instrument connections, auto-init reports and the push notification token. Three of the
 * methods return NetworkResponse<Unit, OrionError>, so success carries no body and callers must
 * inspect the result for server or network failure.
 */
package com.briteren.barnard.data.datasource.remote

import javax.inject.Singleton
import javax.inject.Inject
import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.api.OrionDeviceInstrumentAPI
import com.briteren.barnard.data.model.Device
import com.briteren.barnard.data.model.OrionError
import com.briteren.barnard.data.model.body.AutoInitBody
import com.briteren.barnard.data.model.body.ConnexionsBody
import com.briteren.barnard.data.model.body.FcmBody
import kotlin.Unit

@Singleton
class DeviceInstrumentRemoteDataSource @Inject constructor(val deviceInstrumentAPI: OrionDeviceInstrumentAPI) {

    /**
     * The return type is inferred from the API method, so it changes whenever that method's
     * signature changes.
     */
    suspend fun sendDeviceInfo(token: String, device: Device) =
        deviceInstrumentAPI.sendDeviceInfo(token, device)

    suspend fun sendInstrumentConnexions(
        token: String,
        connexions: ConnexionsBody
    ): NetworkResponse<Unit, OrionError> {
        return deviceInstrumentAPI.sendInstrumentsConnexion(token, connexions)
    }

    suspend fun sendAutoInitReports(
        token: String,
        reports: AutoInitBody
    ): NetworkResponse<Unit, OrionError> {
        return deviceInstrumentAPI.sendAutoInitReports(token, reports)
    }

    suspend fun sendNotificationToken(
        orionToken: String,
        notificationToken: String
    ): NetworkResponse<Unit, OrionError> {
        // orionToken authorizes the request, while notificationToken is only the payload, wrapped
        // in FcmBody.
        return deviceInstrumentAPI.sendDeviceFCMToken(
            orionToken,
            FcmBody(
                notificationToken
            )
        )
    }
}
