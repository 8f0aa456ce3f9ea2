/*
 * Sends a SettingsBody to stellinaAPI.updateSettings with authHeader and returns that call's
 * result unchanged.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.SettingsBody

suspend fun InstrumentRepository.updateSettingsRequest(
    body: SettingsBody
) = stellinaAPI.updateSettings(authHeader, body)
