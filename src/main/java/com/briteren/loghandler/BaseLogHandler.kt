/*
 * Buffers structured log entries as newline-separated JSON in numbered files under the app cache,
 * and hands each file to a subclass for upload whenever a ping to the configured host succeeds.
 * startLogging creates the folder, flushes existing files if the host is reachable, subscribes to
 * connectivity changes and then suspends forever on a ticker that drives onTick. saveLog builds a
 * base map with makeLog, adds the entry fields and appends the JSON through saveLogToFile on the
 * shared IO scope. Subclasses supply the identity fields, sendLog and onTick.
 */
package com.briteren.loghandler

import android.content.Context
import com.briteren.barnard.utils.network.NetworkNavigationBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

abstract class BaseLogHandler(
    val context : Context,
    val networkNavigationBus: NetworkNavigationBus,
) {

    val rootFolder by lazy { File(context.cacheDir, "logs") }
    abstract val userId : Int?
    abstract val appVersion : String
    abstract val isDebug : Boolean
    abstract val logSource : String
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope; exceptionHandler logs
     * anything a child throws.
     */
    private val job = SupervisorJob()

    val scope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)

    /**
     * Set when the object is built; saveLog stores each entry's $time as milliseconds since this
     * value.
     */
    var startTime = System.currentTimeMillis()
        private set

    suspend fun startLogging() {
        if (!rootFolder.exists()) {
            Timber.d("Create logs folders")
            rootFolder.mkdir()
        }
        if (isConnected()) {
            scope.launch {
                readLogFromFiles()
            }
        }

        // Every true or false state launches onConnectionChange; each call to startLogging
        // registers one more observer.
        networkNavigationBus.networkConnection.observeForever { state ->
            onConnectionChange(state)
        }

        // The first onTick runs after 3 s, then one runs every 60 s; this collect never ends.
        ticker(3.toDuration(DurationUnit.SECONDS), 60.toDuration(DurationUnit.SECONDS)).collect {
            onTick()
        }
    }

    fun saveLog(level: String, message: String) = scope.launch {
        val log = makeLog()
        log["\$kind"] = "log"
        log["\$level"] = level
        log["\$message"] = message
        // Relative time: an entry saved 1500 ms after construction gets 1500.
        log["\$time"] = System.currentTimeMillis() - startTime

        try {
            // One JSON object per line, so the trailing newline separates entries within a file.
            val json = JSONObject(log.toMap()).toString()
            saveLogToFile(json + "\n")
        } catch (e: Exception) {
            Timber.e(e, "Fail to save log")
        }
    }

    fun makeLog(): MutableMap<String, Any> {
        val log = mutableMapOf<String, Any>()

        val time = OffsetDateTime.now(ZoneOffset.UTC)
        log.put("@timestamp", time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        log.put("\$source", logSource)
        userId?.let { userId ->
            log.put("\$userId", userId)
        }
        log.put("\$version", appVersion)

        if (isDebug) {
            log.put("\$debug", true)
        }
        return log
    }

    suspend fun readLogFromFiles() {
            withContext(Dispatchers.IO) files@{
                // listFiles gives null when the folder is missing or unreadable, and then nothing
                // is sent.
                val fs = rootFolder.listFiles() ?: return@files
                for (f in fs) {
                    try {
                        // Each file is read whole and passed with its File to sendLog; a failure
                        // is swallowed so the remaining files are still tried.
                        if (f.isFile && f.name.contains("log")) {
                            val content = StringBuilder().apply {
                                f.readLines().forEach {
                                    this.append(it)
                                    this.append("\n")
                                }
                            }.toString()

                            sendLog(content, f)
                        }
                    } catch (_: Exception) {

                    }
                }
            }

    }

    abstract suspend fun sendLog(log : String, file : File)

    suspend fun saveLogToFile(data: String): Any =
        withContext(Dispatchers.IO) files@{
            // Use the first log file that is still below the size limit
            var f: File
            // Tries log_1.log, log_2.log and so on until a name is missing or under the limit,
            // e.g. log_1 at 100000 bytes and log_2 at 4000 bytes selects log_2; the size is
            // checked before appending, so a write can take a file past the limit.
            var i = 0
            do {
                i++
                val name = "log_$i.log"
                f = File(rootFolder, name)
            } while (f.exists() && f.length() >= maxLogFileSize)

            try {
                FileOutputStream(f, true).bufferedWriter().use { out -> out.append(data) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    fun onConnectionChange(state : Boolean) = scope.launch {
            Timber.d("Connection Changed")
            // Only a change to connected, confirmed by a ping, triggers a flush.
            if (!state) return@launch
            if (isConnected()) {
                Timber.d("Connection Changed - going to read log files")
                readLogFromFiles()
            }
    }

    suspend fun isConnected(): Boolean = withContext(Dispatchers.IO) {
        // Sends one packet with a 2 s wait; exit code 0 means a reply arrived, and waitFor blocks
        // this IO thread until then.
        val p = Runtime.getRuntime().exec("ping -c 1 -W 2 ${com.briteren.barnard.BuildConfig.PING_HOST}")
        try {
            val exitValue = p.waitFor()

            exitValue == 0
        } finally {
            p.inputStream.close()
            p.errorStream.close()
            p.outputStream.close()
            p.destroy()
        }
    }

    abstract fun onTick() : Job

    /**
     * Cold flow that emits until its collector is cancelled.
     */
    fun ticker(initialDelay: Duration, period: Duration): Flow<Unit> = flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }

    companion object {
        /**
         * Compared with File.length(), so the unit is bytes.
         */
        private val maxLogFileSize = 100000
    }

    fun makeUrl(deviceId : String) : String {
        return com.briteren.barnard.BuildConfig.LOG_SERVER_URL + "logs/post_logs?deviceId=${deviceId}&platform=Android"
    }


}
