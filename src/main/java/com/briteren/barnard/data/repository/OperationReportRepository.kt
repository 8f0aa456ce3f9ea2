/*
 * Moves operation reports from the instrument to the backend in two stages. When the connector
 * reports a status with pending reports, statusDidChange downloads them, removes their type marker
 * from the JSON, stores them through the DAO and then marks them as synced on the instrument.
 * startToListenForReport registers this object as the connector listener and collects the stored
 * reports. It splits them by id into auto-init and observation batches, turns each batch into a
 * backend body and posts it with the stored token. Stored rows are deleted only after a successful
 * response, and statusDidChange skips new downloads while the isDownloading flag is set.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject
import javax.inject.Named

import android.annotation.SuppressLint
import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.squareup.moshi.Moshi
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.OperationReportDao
import com.briteren.barnard.data.datasource.local.entities.OperationReport
import com.briteren.barnard.data.datasource.remote.DeviceInstrumentRemoteDataSource
import com.briteren.barnard.data.datasource.remote.ObservationRemoteDataSource
import com.briteren.barnard.data.model.OrionCapture
import com.briteren.barnard.data.model.body.AutoInitBody
import com.briteren.barnard.data.model.body.ObservationBody
import com.briteren.barnard.data.model.observation.OrionObservation
import com.briteren.core.LogType
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.models.InstrumentConnectorListener
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.StellinaReport
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.utils.getDeviceID
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * Singleton that is both the connector listener feeding the local report table and the consumer
 * that drains that table to the backend.
 */
@Singleton
class OperationReportRepository @Inject constructor(
    private val context: Context,
    private val dao: OperationReportDao,
    private val instrumentRemoteDataSource: DeviceInstrumentRemoteDataSource,
    private val observationRemoteDataSource: ObservationRemoteDataSource,
    private val userDataSource: UserLocalDataSource,
    private val instrumentRepository: InstrumentRepository,
    private val instrumentConnector: InstrumentConnector,
    @Named("instrument") private val moshi: Moshi
) : InstrumentConnectorListener {

    /**
     * Set just before a download coroutine starts. It is cleared on a flow error, an empty batch,
     * an insert failure, an outer exception, or after markReportsAsSynced returns.
     */
    private var isDownloading: Boolean = false

    /**
     * A SupervisorJob lets one failed child coroutine end without cancelling the other children
     * launched on this scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Suspends while it collects the DAO flow, so it returns only when that flow ends. Each
     * emitted list is processed in full: both batches are built, and then each non-empty batch is
     * sent.
     */
    suspend fun startToListenForReport() = withContext(Dispatchers.IO) {
        instrumentConnector.connect(this@OperationReportRepository)
        dao.readOperationReports().collect { list ->
            Timber.i(list.size.toString() + " reports need to be send ")

            // Matching is by substring of the row id, which statusDidChange sets from the
            // operation id.
            val autoInitReports = list.filter {
                it.id.contains("auto_init")
            }
            val autoInitReportsBodyList = arrayListOf<AutoInitBody.OrionAutoInit>()
            for (report in autoInitReports) {
                Timber.i(report.id)
                // The same named Moshi instance that wrote the row parses it here. Unparseable
                // rows and rows without a telescope id are skipped but stay in autoInitReports, so
                // a successful send later deletes them as well.
                val stellinaReport = moshi.adapter(StellinaReport::class.java).fromJson(report.data)
                if (stellinaReport == null || stellinaReport.telescopeId == null) {
                    continue
                }
                autoInitReportsBodyList.addAll(
                    createAutoInitReports(stellinaReport, context.getDeviceID()))
            }

            val observationReports = list.filter {
                it.id.contains("observation")
            }
            val observationBodyList = arrayListOf<ObservationBody.ObservationData>()
            for (report in observationReports) {
                Timber.i(report.id)
                val stellinaReport = moshi.adapter(StellinaReport::class.java).fromJson(report.data)
                if (stellinaReport == null || stellinaReport.telescopeId == null) {
                    Timber.w(LogType.INSTRUMENT_REQUEST.log("Observation report with no telescope id"))
                    continue
                }
                observationBodyList.add(ObservationBody.ObservationData(
                    captures = createCapturesReports(stellinaReport),
                    observation = createObservationReports(stellinaReport, context.getDeviceID())
                ))
            }

            // Without a token, this emission is dropped and every row stays stored until the flow
            // emits again.
            val token = userDataSource.getOrionToken() ?: return@collect

            // Send autoInit data
            if (autoInitReportsBodyList.isNotEmpty()) {
                // The backend expects the header value in the form "token <value>".
                val response = instrumentRemoteDataSource.sendAutoInitReports(
                    token = "token $token",
                    reports = AutoInitBody(
                        list = autoInitReportsBodyList
                    )
                )
                // Only a Success response deletes rows. Any error is just logged, so the same rows
                // are retried on the next emission.
                when(response) {
                    is NetworkResponse.Success -> {
                        Timber.i("Autoinit reports sent, going to delete the db records")
                        try {
                            dao.deleteList(autoInitReports)
                            Timber.i(autoInitReports.size.toString() + " reports has been deleted")
                        } catch (e: Exception) {
                            Timber.e(e, "error while deleting report from the db")
                        }
                    }
                    is NetworkResponse.ServerError -> Timber.e("error while sending report to the backend error code: ${response.code}: $response")
                    is NetworkResponse.NetworkError,
                    is NetworkResponse.UnknownError -> Timber.e("error while sending report to the backend : $response")
                }
            }

            // Send observation data
            if (observationBodyList.isNotEmpty()) {
                // When no user is stored, -1 is sent as the user id.
                val response = observationRemoteDataSource.sendObservationReport(
                    token = "token $token",
                    userId = userDataSource.getUser()?.id ?: -1,
                    reports = ObservationBody(
                        list = observationBodyList
                    )
                )
                when(response) {
                    is NetworkResponse.Success -> {
                        Timber.i("Observation reports sent, going to delete the db records")
                        try {
                            dao.deleteList(observationReports)
                            Timber.i(observationReports.size.toString() + " reports has been deleted")
                        } catch (e: Exception) {
                            Timber.e(e, "error while deleting report from the db")
                        }
                    }
                    is NetworkResponse.ServerError -> Timber.e("error while sending report to the backend error code: ${response.code}: $response")
                    is NetworkResponse.NetworkError,
                    is NetworkResponse.UnknownError -> Timber.e("error while sending report to the backend : $response")
                }
            }
        }
    }

    private fun createAutoInitReports(
        report: StellinaReport,
        deviceId: String
    ): List<AutoInitBody.OrionAutoInit> {
        val reportsList = arrayListOf<AutoInitBody.OrionAutoInit>()

        // Throws ClassCastException unless the operation is an auto-init. The caller guarantees
        // this only by matching "auto_init" in the id.
        val operation = (report.operation as StellinaAutoInitOperation)

        // Coordinates are rounded to 4 decimals with HALF_DOWN, for example 2.35226 becomes 2.3523
        // and 48.85661 becomes 48.8566. successful requires both a stopped operation and an
        // astrometry result. end_reason falls back to "none", and final_map falls back to -1.
        reportsList.add(AutoInitBody.OrionAutoInit(
            auto_init_id = operation.id,
            instrument = report.telescopeId!!,
            boot_count = report.bootCount,
            instrument_version = report.version,
            profile = operation.userId ?: (userDataSource.getUser()?.id ?: -1),
            device = operation.deviceId ?: deviceId,
            app_version = operation.appVersion ?: "1.35.6",
            longitude = BigDecimal(operation.position.longitude)
                .setScale(4, RoundingMode.HALF_DOWN)
                .toDouble(),
            latitude = BigDecimal(operation.position.latitude)
                .setScale(4, RoundingMode.HALF_DOWN)
                .toDouble(),
            observatory = report.observatoryId,
            start_date = Date(operation.startTime),
            end_date = operation.endTime?.let { Date(it) },
            successful = operation.stopped && operation.astrometry != null,
            end_reason = operation.error?.rawError ?: "none",
            final_az = operation.armPosition?.let {
                BigDecimal(it.getAZ())
                    .setScale(4, RoundingMode.HALF_DOWN)
                    .toDouble()
            },
            final_alt = operation.armPosition?.let {
                BigDecimal(it.getALT())
                    .setScale(4, RoundingMode.HALF_DOWN)
                    .toDouble()
            },
            num_positions = operation.armPosition?.let { it.index + 1 },
            final_map = operation.focusResult?.map ?: -1,
            final_ra = operation.astrometry?.ra?.let {
                BigDecimal(it.toDouble())
                    .setScale(7, RoundingMode.HALF_DOWN)
                    .toDouble()
            },
            final_de = operation.astrometry?.de?.let {
                BigDecimal(it.toDouble())
                    .setScale(7, RoundingMode.HALF_DOWN)
                    .toDouble()
            },
        ))
        // The list always holds exactly one entry built from the single operation.
        return reportsList
    }

    private fun createObservationReports(
        report: StellinaReport,
        deviceId: String
    ): OrionObservation {
        // Passes -1 as the user id when no user is stored.
        return OrionObservation.createFromOperationReport(
            report = report,
            deviceId = deviceId,
            userId = userDataSource.getUser()?.id ?: -1
        )
    }

    private fun createCapturesReports(
        report: StellinaReport
    ): List<OrionCapture> {
        val reportsList = arrayListOf<OrionCapture>()
        // Throws ClassCastException unless the operation is an observation, which the caller
        // assumes from the "observation" id match.
        val operation = (report.operation as StellinaObservationOperation)
        // Earlier captures come first and the current capture is appended last. A null previous
        // list is treated as empty, so with no captures at all the result is empty.
        val capturesList =
            (operation.previousCaptures ?: arrayListOf<StellinaCapture>()).toMutableList()
        operation.capture?.let { capturesList.add(it) }
        for (capture in capturesList) {
            reportsList.add(
                OrionCapture.createFromStellinaCapture(
                    capture = capture,
                    observation = operation
                )
            )
        }

        return reportsList
    }

    /**
     * Connection changes need no action here, because only status updates trigger downloads.
     */
    override fun connectedDidChange(connected: Boolean) {}
    override fun connectedAsMasterDidChange(connectedAsMaster: Boolean) {}

    @SuppressLint("CheckResult")
    override fun statusDidChange(status: StellinaStatus?) {
        // A null status is ignored. A null availableReports counts as 0, so no download starts.
        status ?: return
        val availableReports = status.availableReports ?: 0
        if (availableReports <= 0 || isDownloading) return

        isDownloading = true
        // Runs on the IO scope, so the listener callback returns at once.
        scope.launch {
            try {
                Timber.i(LogType.INSTRUMENT_REQUEST.log("We have might have $availableReports operations reports to download"))
                instrumentRepository.getAvailableReport(status.telescopeId)
                    .catch {
                        isDownloading = false
                        Timber.e("error while downloading reports - $it")
                    }.collect { reports ->
                        Timber.i(LogType.INSTRUMENT_REQUEST.log("${reports.size} reports downloaded, going to save them in DB"))
                        // An empty download still clears the flag, so the next status update can
                        // try again.
                        if (reports.isEmpty()) {
                            isDownloading = false
                            return@collect
                        }

                        // Kept so the log can compare the downloaded count with the count of
                        // inserted ids.
                        val availableSize = reports.size
                        val reportsDBList = reports.map {
                            val json = moshi.adapter(StellinaReport::class.java).toJson(it)

                            // Removes the first "type" key for AUTO_INIT and then for OBSERVATION,
                            // but only where the key is followed by a comma. The trimmed JSON is
                            // what startToListenForReport later parses with the same adapter.
                            val newJson = json!!.replaceFirst("\"type\":\"AUTO_INIT\",", "")
                                .replaceFirst("\"type\":\"OBSERVATION\",", "")

                            // The operation id becomes the row id that startToListenForReport
                            // matches by substring.
                            OperationReport(
                                id = it.operation.id,
                                timestamp = it.timestamp,
                                data = newJson
                            )
                        }

                        try {
                            // The insert must succeed before the instrument is told the reports
                            // are synced. If it throws, nothing is marked and the flag is cleared
                            // below.
                            val dbResponse = dao.insert(reportsDBList)
                            // Marking runs in a separate child coroutine, so collection continues
                            // while isDownloading stays set until the marking finishes.
                            scope.launch {
                                // Notify the stellina that we received the reports
                                instrumentRepository.markReportsAsSynced(reports)

                                // Outside the error and empty-batch paths, the flag is cleared only
                                // here, after markReportsAsSynced returns.
                                isDownloading = false
                                Timber.i(LogType.INSTRUMENT_REQUEST.log("success for ${dbResponse.size} / $availableSize"))
                            }

                        } catch (e: Exception) {
                            // An insert failure leaves the reports unsynced on the instrument, so
                            // a later status update can download them again.
                            isDownloading = false
                            Timber.e(e, LogType.INSTRUMENT_REQUEST.log("failed"))
                        }

                    }
            } catch (e: Throwable) {
                // Failures while fetching the reports are logged and clear the flag
                isDownloading = false
                Timber.e(e, LogType.INSTRUMENT_REQUEST.log("failed"))
            }
        }
    }
}
