/*
 * Fetches the available reports when the function is called, not on collection, and tags each
 * emitted report with the given telescope id.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.status.StellinaReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

suspend fun InstrumentRepository.availableReportCommand(telescopeId: String): Flow<List<StellinaReport>> =
    TelescopeReportFlow(
        flowOf(stellinaAPI.getAvailableReport()),
        telescopeId
    )
