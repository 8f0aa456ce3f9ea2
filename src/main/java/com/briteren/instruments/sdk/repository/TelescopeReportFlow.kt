/*
 * Passes through a flow of report responses and sets each report's telescope id to the given one
 * before emitting the list.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.response.ReportsResponse
import com.briteren.instruments.sdk.models.status.StellinaReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TelescopeReportFlow(
    private val sourceFlow: Flow<ReportsResponse>,
    private val telescopeId: String
) : Flow<List<StellinaReport>> {

    override suspend fun collect(collector: FlowCollector<List<StellinaReport>>) =
        sourceFlow.collect {
            // Reports are changed in place, so the emitted list is the response's own list, now
            // carrying the new id.
            it.result.forEach { report ->
                report.telescopeId = telescopeId
            }
            collector.emit(it.result)
        }
}
