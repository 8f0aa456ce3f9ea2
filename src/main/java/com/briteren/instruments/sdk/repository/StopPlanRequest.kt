/*
 * Sends the stop-plan call through stellinaAPI with authHeader, returning its result.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.stopPlanRequest() = stellinaAPI.stopPlan(authHeader)
