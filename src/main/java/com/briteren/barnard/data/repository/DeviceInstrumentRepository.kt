/*
 * Records which telescope instruments this device connects to, per user account, and uploads those
 * records, device details and the notification token to a remote service authorised by the stored
 * Orion token. startToListenForNewConnexion registers the class as the connector's listener, then
 * collects the local table's unsynced connexion rows and posts each batch. connectedDidChange
 * feeds that table by inserting or refreshing a row marked unsynced, so the next batch the
 * collector receives includes it. A successful upload flips the rows to synced in the table.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton
import javax.inject.Inject
import android.annotation.SuppressLint
import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.InstrumentConnexionsDao
import com.briteren.barnard.data.datasource.local.entities.InstrumentConnexion
import com.briteren.barnard.data.datasource.remote.DeviceInstrumentRemoteDataSource
import com.briteren.barnard.data.model.Device
import com.briteren.barnard.data.model.body.ConnexionsBody
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.models.InstrumentConnectorListener
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.utils.getDeviceID
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Acts as the instrument connector's listener, but only connection changes lead to any work; the
 * other two callbacks are empty.
 */
@Singleton
class DeviceInstrumentRepository @Inject constructor(
    private val context: Context,

    private val instrumentRepository: InstrumentRepository,
    private val instrumentConnector: InstrumentConnector,

    private val connexionsDao: InstrumentConnexionsDao,
    private val userLocalDataSource: UserLocalDataSource,
    private val deviceInstrumentRemoteDataSource: DeviceInstrumentRemoteDataSource
) : InstrumentConnectorListener {

    /**
     * SupervisorJob keeps one failed launch in this scope from cancelling the others or the scope
     * itself.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * The call stays suspended for as long as the unsynced-row flow keeps being collected, so the
     * caller's coroutine is tied up. Each emission resends the whole unsynced list it carries.
     */
    suspend fun startToListenForNewConnexion (){
        withContext(Dispatchers.IO){
            instrumentConnector.connect(this@DeviceInstrumentRepository)

            connexionsDao.readUnSyncInstrumentConnexions().collect {
                Timber.i("${it.size} connexions need to be send ")
                if (it.isEmpty()) return@collect // not any connexion to sync

                // Only this emission is skipped. The rows stay unsynced and are sent again with a
                // later emission once a token exists.
                val orionToken = userLocalDataSource.getOrionToken() ?: return@collect // without orion token we can't try to sync
                // The service expects the Orion token with a "token " prefix, and the same form is
                // used by the other two send methods.
                val response = deviceInstrumentRemoteDataSource.sendInstrumentConnexions(
                    token = "token $orionToken",
                    connexions = ConnexionsBody(it)
                )

                when(response) {
                    is NetworkResponse.Success -> {
                        // Success mark all the old connexion as sync
                        Timber.i("Connexions sent, will mark them sync")
                        // The copied list still holds the same entity objects, so the flags are
                        // set on the rows that are then passed to update.
                        it.toList().forEach { connexion-> connexion.synced = true }
                        // The update is fire-and-forget: the returned subscription is not kept,
                        // and only completion is logged.
                        connexionsDao.update(*it.toTypedArray()).subscribe { Timber.i("Connexions marked as synced")}
                    }
                    is NetworkResponse.ServerError,
                    is NetworkResponse.NetworkError,
                    is NetworkResponse.UnknownError -> {
                        // Todo handle errors
                        Timber.e("error occurred while sending instrument connexions : $response")
                    }
                }
            }
        }
    }

    /**
     * Returns true only for a Success response. A missing token gives false without any network
     * call, and any error response also gives false.
     */
    suspend fun sendDeviceInfo(device: Device): Boolean = withContext(Dispatchers.IO) {
        if (userLocalDataSource.getOrionToken() == null) return@withContext false // without orion token we can't send
        Timber.i("Sending device information: $device")
        val response = deviceInstrumentRemoteDataSource.sendDeviceInfo(
            "token ${userLocalDataSource.getOrionToken()}",
            device
        )
        if (response is NetworkResponse.Success) {
            Timber.i("Device information sent successfully")
            true
        } else {
            Timber.e("Failed to sent device information $response")
            false
        }
    }

    /**
     * Follows the same token check and true/false rules as sendDeviceInfo, but posts the
     * notification token.
     */
    suspend fun sendNotificationToken(notificationToken: String): Boolean = withContext(Dispatchers.IO) {
        if (userLocalDataSource.getOrionToken() == null) return@withContext false // without orion token we can't send
        Timber.i("Sending FCM token")
        val response = deviceInstrumentRemoteDataSource.sendNotificationToken(
            "token ${userLocalDataSource.getOrionToken()}",
            notificationToken
        )
        if (response is NetworkResponse.Success) {
            Timber.i("FCM token sent successfully")
            true
        } else {
            Timber.e("Failed to sent FCM token $response")
            false
        }
    }

    @SuppressLint("CheckResult")
    override fun connectedDidChange(connected: Boolean) {
        scope.launch {
            try {
                if (!connected || userLocalDataSource.getUser() == null) return@launch // nothing to do
                val instrument = instrumentRepository.currentInstrument ?: return@launch

                // Local Connexion
                val status = instrument.status ?: return@launch
                // The -1 profile applies only if the user disappears between the earlier check and
                // this read.
                val accountId = userLocalDataSource.getUser()?.id ?: -1

                // A connexion is keyed by telescope id and account. For example, reconnecting
                // telescope T with account 5 refreshes the existing row instead of adding a second
                // one.
                val previousConnexion = connexionsDao.getConnexion(status.telescopeId, accountId)
                if (previousConnexion != null) {
                    Timber.i("The connexion already exists, let just update " +
                            "the connexion Date and the version")
                    previousConnexion.connexionDate = Date(System.currentTimeMillis())
                    previousConnexion.version = status.version
                    // A status without a model is recorded as "stellina".
                    previousConnexion.model = status.model?.name ?: "stellina"
                    // Resetting synced puts the refreshed row back into the unsynced set, so its
                    // new date and version get uploaded.
                    previousConnexion.synced = false

                    connexionsDao.update(previousConnexion).subscribe(
                        { Timber.i("Connexion updated") },
                        { error -> Timber.e("an error occurred on updating : $error") }
                    )
                }
                else {
                    Timber.i("No records for this connexion, save it.")
                    connexionsDao.insert(
                        InstrumentConnexion(
                            instrument = status.telescopeId,
                            model = status.model?.name ?: "stellina",
                            device = context.getDeviceID(),
                            profile = accountId,
                            version = status.version,
                            connexionDate = Date(System.currentTimeMillis()),
                            synced = false
                        )
                    ).subscribe(
                        { Timber.i("Connexion inserted") },
                        { error -> Timber.e("an error occurred on inserting : $error") }
                    )
                }
            } catch (e: Exception) {
                // Catches failures raised while reading user, instrument or DAO data. Insert and
                // update failures reach the subscribe error callbacks instead.
                Timber.e(e, "an error occurred on reading")
            }
        }
    }

    /**
     * Master-role changes are ignored; recording depends only on connection state.
     */
    override fun connectedAsMasterDidChange(connectedAsMaster: Boolean) {}

    override fun statusDidChange(status: StellinaStatus?) {}
}
