/*
 * Reads and writes a user's manual targets through the Orion manual-target API. Each method is a
 * suspend pass-through that returns a NetworkResponse with OrionError as its error type, and
 * create, update and delete carry Unit on success.
 */
package com.briteren.barnard.data.datasource.remote

import javax.inject.Inject

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.api.OrionManualTargetAPI
import com.briteren.barnard.data.model.OrionError
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.response.ManualTargetResponse
import kotlin.Unit

class ManualTargetDataSource @Inject constructor(val manualTargetAPI: OrionManualTargetAPI) {

    suspend fun getManualTargets(orionToken: String, userId: Int): NetworkResponse<ManualTargetResponse, OrionError> {
        return manualTargetAPI.getManualTargets(orionToken, userId)
    }

    suspend fun createManualTarget(token: String, userId: Int, target: OrionManualTarget): NetworkResponse<Unit, OrionError> {
        return manualTargetAPI.createManualTarget(token, userId, target)
    }

    suspend fun updateManualTarget(token: String, userId: Int, target: OrionManualTarget): NetworkResponse<Unit, OrionError> {
        // The path id is target.id converted to a string, so the target must already carry the id
        // of the stored target it replaces. The whole target is also sent as the body.
        return manualTargetAPI.updateManualTarget(token, userId, target.id.toString(), target)
    }

    suspend fun deleteManualTarget(token: String, userId: Int, uuid: String): NetworkResponse<Unit, OrionError> {
        return manualTargetAPI.deleteManualTarget(token, userId, uuid)
    }
}
