/*
 * Describes where to reach an instrument: its host, HTTP port and root, socket port and path, plus
 * a custom-port flag. Every named preset except direct goes through custom, which only forwards
 * its arguments to the constructor.
 */
package com.briteren.instruments.sdk.models

import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter falls back to the constructor defaults for fields missing from the
 * JSON.
 */
@JsonClass(generateAdapter = true)
class StellinaContext(
    val ip: String = DEFAULT_IP,
    val httpPort: Int = DEFAULT_HTTP_PORT,
    val socketPort: Int = DEFAULT_SOCKET_PORT,
    val socketPath: String = DEFAULT_SOCKET_IO_PATH,
    val httpRoot: String = DEFAULT_HTTP_ROOT,
    val customPort: Boolean = false
) {

    /**
     * Only the host, HTTP port and httpRoot feed this value. httpRoot goes between the port and
     * /v1/, so stellinaSim's root /stellina/http gives the path /stellina/http/v1/.
     */
    val baseUrl get() = "http://$ip:$httpPort$httpRoot/v1/"

    /**
     * Prints only the base URL, so InstrumentConnection's toString shows that and not the socket
     * settings.
     */
    override fun toString(): String = baseUrl

    /**
     * customPort is left out, so contexts that differ only in that flag are equal. hashCode uses
     * the same five fields to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StellinaContext

        if (ip != other.ip) return false
        if (httpPort != other.httpPort) return false
        if (socketPort != other.socketPort) return false
        if (socketPath != other.socketPath) return false
        if (httpRoot != other.httpRoot) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ip.hashCode()
        result = 31 * result + httpPort.hashCode()
        result = 31 * result + socketPort.hashCode()
        result = 31 * result + socketPath.hashCode()
        result = 31 * result + httpRoot.hashCode()
        return result
    }

    companion object {

        const val DEFAULT_IP = "10.0.0.1"
        const val DEFAULT_HTTP_PORT = 8082
        const val DEFAULT_SOCKET_PORT = 8083
        private const val DEFAULT_HTTP_ROOT = ""
        private const val DEFAULT_SOCKET_IO_PATH = "/socket.io"

        fun direct(): StellinaContext {
            return StellinaContext()
        }

        fun Chili(): StellinaContext {
            return StellinaContext.custom(
                ip = "vpn.example",
                customPort = true
            )
        }

        /**
         * Shares its host with AigoualVPRO; only httpPort differs, 9082 versus 8082, so the two
         * are unequal.
         */
        fun AigoualVII(): StellinaContext {
            return StellinaContext.custom(
                ip = "10.142.164.2",
                httpPort = 9082,
                customPort = true
            )
        }

        /**
         * Its httpPort matches the default, and equals ignores customPort, so it equals custom
         * called with this ip and all other defaults.
         */
        fun AigoualVPRO(): StellinaContext {
            return StellinaContext.custom(
                ip = "10.142.164.2",
                httpPort = 8082,
                customPort = true
            )
        }

        /**
         * The simulator presets put HTTP and socket on port 80 and tell them apart by path;
         * customPort keeps its false default.
         */
        fun vesperaSim(): StellinaContext {
            return StellinaContext.custom(
                ip = "sim.example",
                httpPort = 80,
                socketPort = 80,
                socketPath = "/vespera/socket",
                httpRoot = "/vespera/http"
            )
        }

        fun stellinaSim(): StellinaContext {
            return StellinaContext.custom(
                ip = "sim.example",
                httpPort = 80,
                socketPort = 80,
                socketPath = "/stellina/socket",
                httpRoot = "/stellina/http"
            )
        }

        fun custom(
            ip: String = DEFAULT_IP,
            httpPort: Int = DEFAULT_HTTP_PORT,
            socketPort: Int = DEFAULT_SOCKET_PORT,
            socketPath: String = DEFAULT_SOCKET_IO_PATH,
            httpRoot: String = DEFAULT_HTTP_ROOT,
            customPort: Boolean = false
        ): StellinaContext {
            return StellinaContext(ip, httpPort, socketPort, socketPath, httpRoot, customPort)
        }
    }
}
