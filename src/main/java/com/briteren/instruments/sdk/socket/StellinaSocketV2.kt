/*
 * Runs a Socket.IO connection to an instrument, turning its events into listener calls and sending
 * commands as "message" events. connect first tears down any earlier socket, builds the URL from
 * the context's ip and socketPort, registers its handlers, and only then opens the connection.
 * Incoming STATUS_UPDATED payloads are parsed with Moshi into StellinaStatus, falling back to
 * FallbackStellinaStatus. The connect, disconnect and reconnect handlers and disconnect() all
 * share the connected flag, so the listener hears only real state changes.
 */
package com.briteren.instruments.sdk.socket

import com.squareup.moshi.Moshi
import com.briteren.core.LogType
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.models.status.FallbackStellinaStatus
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaStatus
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import timber.log.Timber
import java.net.URI
import java.net.URLEncoder

class StellinaSocketV2(private val listener: InstrumentSocketListener, private val moshi: Moshi) :
    UnitSocket {

    /**
     * Holds the last state reported to the listener; setConnected compares against it so that
     * repeated events don't notify twice.
     */
    private var connected: Boolean = false
    private var socket: Socket? = null

    override suspend fun connect(
        context: StellinaContext,
        deviceId: String,
        deviceName: String,
        countryCode: String
    ) {
        // Tearing down first keeps a single socket per instance and reports a disconnect if one
        // was live, before the new handlers are attached.
        disconnect(context)
        val url = context.getUrlFromContext()
        val uri = URI(url)
        Timber.i(LogType.SOCKET.log("socket will try to connect to - $url"))
        val opt = IO.Options()
        opt.path = context.socketPath
        opt.query = getQuery(deviceId, deviceName, countryCode)
        // Connection timeout in milliseconds, as Socket.IO options define it.
        opt.timeout = 8000
        socket = IO.socket(uri, opt)
        socket?.on(Socket.EVENT_CONNECT) {
            Timber.i("socket connected")
            setConnected(context, true)
        }
        socket?.on(Socket.EVENT_DISCONNECT) {
            Timber.i("socket disconnected")
            setConnected(context, false)
        }
        // A reconnect event is treated as not connected; the next EVENT_CONNECT flips the flag
        // back and notifies the listener again.
        socket?.on("reconnect") {
            Timber.i("socket reconnect")
            setConnected(context, false)
        }
        socket?.on("error") {
            Timber.e("socket error: $it")
        }
        socket?.on("STATUS_UPDATED") {
            try {
                // The first event argument must be a JSONObject; any other type throws, and the
                // catch below logs it and drops the update.
                val statusFromSocket = it[0] as JSONObject
                val json = statusFromSocket.toString()
                InstrumentFilter.NONE.flagError = false
                // When this adapter yields null, the same JSON is parsed again as
                // FallbackStellinaStatus and converted, so the listener still gets a
                // StellinaStatus.
                val stellinaStatus = moshi.adapter(StellinaStatus::class.java).fromJson(json)
                if (stellinaStatus != null) {
                    listener.onSocketStatus(context, stellinaStatus)
                } else {
                    val fallback = moshi.adapter(FallbackStellinaStatus::class.java).fromJson(json)
                    if (fallback != null) {
                        listener.onSocketStatus(context, fallback.asStellinaStatus())
                    } else {
                        Timber.w(LogType.SOCKET.log("FallbackStellinaStatus Wrong format: watch PARSING"))
                    }
                }
            } catch (e: Exception) {
                // Cast or parse failures only drop this one update; the socket and its handlers
                // stay in place.
                Timber.e("socket error: $e ${e.message}")
            }
        }
        socket?.on("CONTROL_ERROR") {
            Timber.e("socket control error")
        }
        socket?.connect()
    }

    override suspend fun disconnect(context: StellinaContext) {
        Timber.i("Socket will disconnect")
        // Removing all handlers first keeps disconnect() from firing EVENT_DISCONNECT into
        // setConnected; the explicit call below reports the change instead.
        socket?.off()
        socket?.disconnect()
        socket = null
        setConnected(context, false)
    }

    override suspend fun takeControl() {
        Timber.i("Socket will take control")
        emitOnSocket("message", "takeControl")
    }

    override suspend fun releaseControl() {
        Timber.i("Socket will release control")
        emitOnSocket("message", "releaseControl")
    }

    override fun setUserName(username: String?, deviceId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("device", deviceId)
        // A null username is sent as the literal string "null".
        jsonObject.put("user", username ?: "null")
        Timber.i("Socket will set user to : $deviceId - $username")
        emitOnSocket("message", "setUserName", jsonObject)
    }

    override suspend fun setSystemTime(timeMs: Long) {
        Timber.i("Socket will set system time to : $timeMs")
        emitOnSocket(
            "message",
            "setSystemTime",
            timeMs
        )
    }

    /**
     * Does nothing when no socket exists, for example before connect or after disconnect. A null
     * value sends only the key, so the server receives one argument instead of two.
     */
    private fun emitOnSocket(event: String, key: String, value: Any? = null) {
        if (value == null) {
            socket?.emit(event, key)
        } else {
            socket?.emit(event, key, value)
        }
    }

    // Notifies the listener only when the connection state actually changes
    private fun setConnected(context: StellinaContext, newValue: Boolean) {
        if (newValue != connected) {
            connected = newValue
            if (newValue) {
                listener.onSocketConnected(context)
            } else {
                listener.onSocketDisconnected(context)
            }
        }
    }

    /**
     * The device name is percent-encoded; other values are joined as is, e.g. "id=a1&name=Tab&countryCode=FR".
     */
    private fun getQuery(deviceId: String, deviceName: String, countryCode: String): String =
        "id=$deviceId" +
            "&name=${URLEncoder.encode(deviceName, "UTF-8").replace("+", "%20")}" +
            "&countryCode=$countryCode"

    /**
     * Plain http with host and port only; the socket path is supplied separately through opt.path.
     */
    private fun StellinaContext.getUrlFromContext() =
        "http://$ip:$socketPort"

    companion object
}
