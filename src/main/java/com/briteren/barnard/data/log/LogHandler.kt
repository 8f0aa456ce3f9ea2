/*
 * Fetches instrument logs and uploads them to the Orion API, supplying the user, build and token
 * details that the base log handler asks for. onTick launches getLog only when the upload setting
 * is true. getLog pulls logs from the instrument repository and saves successful results with
 * saveLogToFile; when connected, it also calls readLogFromFiles. sendLog posts one log as plain
 * text with the stored token and deletes its file afterwards.
 */
package com.briteren.barnard.data.log

import javax.inject.Singleton
import javax.inject.Inject
import android.content.Context

import com.briteren.barnard.BuildConfig
import com.briteren.barnard.data.api.OrionDeviceInstrumentAPI
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.utils.getDeviceID
import com.briteren.loghandler.BaseLogHandler
import com.briteren.barnard.utils.network.NetworkNavigationBus

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

@Singleton
class LogHandler @Inject constructor(
    private val api: OrionDeviceInstrumentAPI,
    private val userRepository: UserRepository,
    private val userLocalDataSource: UserLocalDataSource,
    private val instrumentRepository: InstrumentRepository,
    networkNavigationBus: NetworkNavigationBus,
    context: Context
) : BaseLogHandler(context, networkNavigationBus) {

    fun getToken(): String? {
        return userLocalDataSource.orionToken
    }

    override val userId: Int?
        get() = userRepository.getUserId()


    override val isDebug: Boolean
        get() = BuildConfig.DEBUG

    override val appVersion: String
        get() = "1.35.6"

    override val logSource: String
        get() = "native_android"


    override fun onTick(): Job {
        return scope.launch {
            // A missing or false setting skips the fetch, because only an exact true passes.
            if (userRepository.getSettings()[UserLocalDataSource.Settings.UPLOAD_LOG] == true) {
                getLog()
                // Logged only after getLog has finished.
                Timber.d("It's time to try to fetch instrument logs")

            } else {
                Timber.i("Not going to fetch logs as the user has forbidden it")
            }

        }
    }

    suspend fun getLog() {
        withContext(Dispatchers.IO) {
            // A null result from the repository ends the fetch, and nothing is saved or read.
            val fileList = instrumentRepository.getLogs() ?: return@withContext
            if (isConnected()) {
                Timber.d("We can send them right away")
                val data = fileList.result.data
                // Data is saved only when it is present and the call reported success; anything
                // else is dropped.
                if (data != null && fileList.success) {
                    Timber.d("Save it")
                    saveLogToFile(data)
                }
                // Runs whether or not new data was saved on this pass.
                readLogFromFiles()
            } else {
                Timber.d("We can't send them right away")
                Timber.d(fileList.result.toString())
                val data = fileList.result.data
                if (data != null && fileList.success) {
                    Timber.d("Save it")
                    saveLogToFile(data)
                }
                // Only logged; this method fetches no further logs.
                if (fileList.file != null) {
                    Timber.d("There more logs to fetch")
                }
            }
        }


    }

    override suspend fun sendLog(log: String, file: File) {
        withContext(Dispatchers.IO) {
            // Without a token nothing is sent, and the file is kept.
            getToken()?.let { token ->
                Timber.d("Sending log : ${file.name}")
                api.sendLogsV2(
                    makeUrl(context.getDeviceID()),
                    "token $token",
                    log.toRequestBody("text/plain".toMediaTypeOrNull())
                )
                Timber.d("Log sent, going to delete the file")
                // Reached only if sendLogsV2 returns without throwing, so a thrown upload error
                // leaves the file in place.
                file.delete()
            }
        }
    }


}
