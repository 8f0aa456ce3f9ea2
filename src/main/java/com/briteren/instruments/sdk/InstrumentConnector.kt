/*
 * Keeps at most one socket connection to an instrument open and relays its events to one delegate
 * and any number of registered listeners. initialize stores the delegate, then loads the saved
 * StellinaContext in a background coroutine (or uses a direct context if none is saved) and opens
 * a connection for it. toggleExtraContext saves a new context and swaps the connection the same
 * way. The socket callbacks find the connection by context, update its connected and master flags,
 * and notify everyone. Only updateConnections holds the mutex; the callbacks and the user setter
 * read connectionList without it.
 */
package com.briteren.instruments.sdk

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import com.briteren.core.LogType
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.preferences.BriterenPref
import com.briteren.instruments.sdk.models.InstrumentConnection
import com.briteren.instruments.sdk.models.InstrumentConnectorDelegate
import com.briteren.instruments.sdk.models.InstrumentConnectorListener
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.socket.InstrumentSocketListener
import com.briteren.instruments.sdk.socket.StellinaSocketV2
import com.briteren.instruments.utils.getDeviceID
import com.briteren.instruments.utils.getDeviceName
import java.util.ConcurrentModificationException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Passed as the listener to every StellinaSocketV2 it creates, so that socket's connect, status
 * and disconnect events come back here.
 */
class InstrumentConnector(
    private val appContext: Context,
    private val moshi: Moshi,
    private val preferencesRepository: PreferencesRepository
) : InstrumentSocketListener {

    /**
     * Stays null until initialize runs. The callbacks use safe calls, so events that arrive
     * earlier reach only the listeners in the list.
     */
    private var listener: InstrumentConnectorDelegate? = null

    /**
     * A var because updateConnections replaces the whole list. Index 0 is treated as the current
     * connection.
     */
    private var connectionList: MutableList<InstrumentConnection> = mutableListOf()
    private val listeners: MutableList<InstrumentConnectorListener> = mutableListOf()
    /**
     * Holds the latest status from any connection and is reset to null on disconnect.
     */
    var previousStatus: StellinaStatus? = null
        private set
    private val mutex = Mutex()


    companion object {
        // The saved context is stored under this key, with a direct context as the fallback value.
        val defaultInstrumentContext =
            BriterenPref.BriterenPreferenceObj(stringPreferencesKey("select_instrument_context"), StellinaContext::class.java, StellinaContext.direct())
    }

    suspend fun loadDefaultConfig(): StellinaContext {
        return preferencesRepository.getValue(defaultInstrumentContext) ?: StellinaContext.direct()
    }

    fun initialize(listener: InstrumentConnectorDelegate) {
        Timber.i("InstrumentConnector init - deviceId: ${appContext.getDeviceID()}")
        this.listener = listener
        GlobalScope.launch {
            val config = loadDefaultConfig()
            updateConnections(config, "start")
        }
    }

    /**
     * Returns null when there is no connection, for example before initialize's coroutine has
     * finished.
     */
    val currentConnectionContext: StellinaContext?
        get() = if (connectionList.isEmpty()) null else connectionList[0].context

    fun connect(listener: InstrumentConnectorListener) {
        listeners.add(listener)
    }

    fun disconnect(listener: InstrumentConnectorListener) {
        listeners.remove(listener)
    }

    /**
     * Once the socket connects, it sends the user name (only if one is set) and the phone's
     * current time, in a coroutine so the callback returns at once.
     */
    override fun onSocketConnected(context: StellinaContext) {
        Timber.i("onSocketConnected for $context")
        val connection = connectionList.firstOrNull { it.context == context }
        if (connection != null) {
            GlobalScope.launch {
                user?.let {
                    connection.socketV2.setUserName(it, appContext.getDeviceID())
                }
                connection.socketV2.setSystemTime(System.currentTimeMillis())
            }
        }
    }

    override fun onSocketDisconnected(context: StellinaContext) {
        Timber.i("onSocketDisconnected for $context")
        val connection = connectionList.firstOrNull { it.context == context }
        if (connection != null) {
            // Listeners hear about the loss only if a status had marked the connection connected.
            // They get a null status first, then false.
            if (connection.connected) {
                try {
                    listeners.forEach {
                        it.statusDidChange(null)
                        it.connectedDidChange(false)
                    }
                } catch (e: ConcurrentModificationException) {
                    Timber.e(e)
                }
                listener?.connectedDidChange(connection = connection, connected = false)
            }
            if (connection.connectedAsMaster) {
                try {
                    listeners.map { it.connectedAsMasterDidChange(false) }
                } catch (e: ConcurrentModificationException) {
                    Timber.e(e)
                }

            }

            // The flags are cleared only after the notifications, so the next status counts as a
            // new connection.
            connection.connected = false
            connection.connectedAsMaster = false
            previousStatus = null
        }
    }

    /**
     * Setting a name pushes it to each connected socket. Setting null stores it but sends nothing.
     */
    var user: String? = null
        set(value) {
            field = value
            Timber.d("New user : $user")
            user?.let {
                connectionList.forEach { connection ->
                    if (connection.connected) {
                        connection.socketV2.setUserName(it, appContext.getDeviceID())
                    }
                }
            }
        }

    suspend fun updateConnections(extra: StellinaContext?, reason: String) {
        Timber.i(LogType.CONNECTION.log("Manager updateConnections - reason $reason"))
        mutex.withLock {
            // Asking for the context that is already connected does nothing and keeps the socket.
            // Passing null stops every connection and leaves the list empty.
            if (connectionList.firstOrNull { it.context == extra } != null) {
                Timber.i(LogType.CONNECTION.log("Context already exist"))
                return
            }

            // stopListening removes from connectionList, so iterate over a copy
            connectionList.toList().forEach {
                stopListening(it)
            }

            extra?.let {
                // Each new context gets a new socket, never the old one.
                connectionList = mutableListOf(InstrumentConnection(context = it, socketV2 = StellinaSocketV2(this, moshi)))
            }

            connectionList.forEach {
                startListening(it)
            }
        }
    }

    override fun onSocketStatus(context: StellinaContext, status: StellinaStatus) {
        connectionList.firstOrNull { it.context == context }?.let { connection ->
            val oldStatus = connection.lastKnownStatus
            val wasConnected = connection.connected
            val wasConnectedAsMaster = connection.connectedAsMaster

            connection.lastKnownStatus = status
            // This uses the connected value from before this status. So the first status after
            // connecting never makes this device master: master is false on that status and can
            // become true on the next one when masterDeviceId equals this device's ID.
            connection.connectedAsMaster = connection.connected && status.masterDeviceId != null && status.masterDeviceId == appContext.getDeviceID()

            // Counts as changed only when an earlier status exists, so the first status never
            // counts.
            val telescopeIdChanged = oldStatus != null && oldStatus.telescopeId != status.telescopeId
            connection.connected = true
            previousStatus = status

            listener?.statusDidChange(connection = connection, status = status)

            try {
                listeners.forEach { it.statusDidChange(status) }
            } catch (e: ConcurrentModificationException) {
                Timber.e(e)
            }

            // connected was just set to true, so this fires only on the first status after a
            // connect or disconnect.
            if (connection.connected != wasConnected) {
                Timber.d("will call connexion listener")
                try {
                    listeners.forEach {
                        Timber.d(it.toString())

                        it.connectedDidChange(connection.connected)
                    }
                } catch (e: ConcurrentModificationException) {
                    Timber.e(e)
                }
            }

            if (connection.connectedAsMaster != wasConnectedAsMaster) {
                try {
                    listeners.forEach { it.connectedAsMasterDidChange(connection.connectedAsMaster) }
                } catch (e: ConcurrentModificationException) {
                    Timber.e(e)
                }
            }

            // Tries to take control automatically when this device is connected but not master,
            // and either the connection is new or the telescope ID changed.
            if (!connection.connectedAsMaster && connection.connected && (!wasConnected || telescopeIdChanged)) {
                val filteredList = status.connectedDevices.filter { !it.id.startsWith("DebugUI") }
                // Control is taken when exactly one non-DebugUI device is connected, or when there
                // is no master and the telescope ID equals this device's ID. For example, devices
                // [phone, DebugUI-1] filter to one device, so control is taken.
                if (filteredList.size == 1 || (status.masterDeviceId == null && connection.lastKnownStatus?.telescopeId == appContext.getDeviceID())) {
                    GlobalScope.launch {
                        try {
                            connection.socketV2.takeControl()
                        } catch (e: Exception) {
                            Timber.e("Taking control failed - error: $e")
                        }
                    }
                }
            }
        }
    }

    fun toggleExtraContext(extra: StellinaContext) {
        GlobalScope.launch {
            preferencesRepository.saveValue(defaultInstrumentContext, extra)
            updateConnections(extra, "Context added")
        }
    }

    /**
     * Runs on the IO dispatcher. The connection is marked as listening only after socketV2.connect
     * returns.
     */
    suspend fun startListening(connection: InstrumentConnection) = withContext(Dispatchers.IO) {
        Timber.i(LogType.CONNECTION.log("Start listening to the context $connection"))
        connection.socketV2.connect(
            context = connection.context,
            deviceId = appContext.getDeviceID(),
            deviceName = appContext.getDeviceName(),
            countryCode = Locale.getDefault().country
        )
        connection.setListening(true)
    }

    suspend fun stopListening(connection: InstrumentConnection) {
        // Finds the connection by equality and logs an error if it is not in the list, so stopping
        // twice does no harm.
        val conn = connectionList.firstOrNull { it == connection }
        if (conn == null) {
            Timber.e("We do not have an existing connection for the context ${connection.context}")
            return
        }
        Timber.d(LogType.CONNECTION.log("Stop listening to ${conn.context}"))
        conn.socketV2.disconnect(connection.context)
        // The connection is removed only after its socket is told to disconnect.
        connectionList.remove(conn)
    }

}
