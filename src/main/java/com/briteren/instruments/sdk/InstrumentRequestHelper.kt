/*
 * Runs an instrument request block and turns its failures into the SDK's error types. The request
 * is logged first, and a blocked instrument fails before the block runs. Malformed JSON or an
 * early end of stream becomes InvalidResponseSdkException, and socket or timeout failures become
 * SilenceSdkException. HTTP errors with a body become StellinaError. Anything else is logged and
 * replaced by StellinaError.UnknownError.
 */
package com.briteren.instruments.sdk

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.briteren.core.LogType
import com.briteren.instruments.sdk.errors.InvalidResponseSdkException
import com.briteren.instruments.sdk.errors.NotConnectedSdkException
import com.briteren.instruments.sdk.errors.RequestPendingSdkException
import com.briteren.instruments.sdk.errors.SilenceSdkException
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaError
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.io.EOFException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

@Throws(
    InvalidResponseSdkException::class,
    NotConnectedSdkException::class,
    RequestPendingSdkException::class,
    SilenceSdkException::class,
    StellinaError::class,
    Exception::class
)
suspend inline fun <T> Instrument.catchInstrumentExceptions(operationName: String, block: suspend () -> T): T {
    try {
        Timber.i(LogType.INSTRUMENT_REQUEST.log(operationName))

        // This UnknownError is caught by the handler below and falls into the else branch, so
        // callers receive StellinaError.UnknownError.
        if (blocked) throw UnknownError("Instrumentlocked")
        return block()
    } catch (throwable: Throwable) {
        when (throwable) {
            is EOFException, is JsonEncodingException, is JsonDataException -> {
                throw InvalidResponseSdkException()
            }
            is SocketException, is TimeoutException, is SocketTimeoutException -> {
                Timber.w(LogType.INSTRUMENT_REQUEST.log("${throwable::class.java.simpleName}: ${throwable.message}"))
                throw SilenceSdkException()
            }
            is HttpException -> {
                // An HTTP error with a body becomes a StellinaError built from the body's
                // error.name field, or from the whole body text if that lookup throws. With no
                // body, the HttpException is rethrown unchanged.
                val errorBodyString = throwable.response()?.errorBody()?.string()
                if (errorBodyString != null) {
                    try {
                        throw StellinaError(JSONObject(errorBodyString).getJSONObject("error").getString("name"))
                    } catch (e: Exception) {
                        throw StellinaError(errorBodyString)
                    }
                } else throw throwable
            }
            is StellinaError -> throw throwable
            else -> {
                println("tag_prout ici helper")
                Timber.e(LogType.INSTRUMENT_REQUEST.log("catchInstrumentExceptions", throwable))
                throw StellinaError.UnknownError()
            }
        }
    }
}
