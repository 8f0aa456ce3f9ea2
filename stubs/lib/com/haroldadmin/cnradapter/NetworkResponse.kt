// Stand-in for com.haroldadmin.cnradapter (NetworkResponse), which no registry here serves: only the members the app uses.
package com.haroldadmin.cnradapter

import okhttp3.Headers
import retrofit2.Response
import java.io.IOException

/** The outcome of a Retrofit call: a body of type [S] on success, an error body of type [E] on an HTTP error. */
sealed class NetworkResponse<out S : Any, out E : Any> {

    /** A 2xx response and its converted body. */
    data class Success<S : Any>(val body: S, val response: Response<*>) : NetworkResponse<S, Nothing>() {
        val code: Int get() = response.code()
        val headers: Headers get() = response.headers()
    }

    /** A non-2xx response; [body] is the converted error body, or null if it could not be read. */
    data class ServerError<E : Any>(val body: E?, val response: Response<*>?) : NetworkResponse<Nothing, E>() {
        val code: Int? get() = response?.code()
        val headers: Headers? get() = response?.headers()
        /** The failure as a throwable, for logging: the status line. */
        val error: Throwable get() = RuntimeException("HTTP $code ${response?.message().orEmpty()}")
    }

    /** The request did not reach the server or its answer was cut (an [IOException]). */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /** Any other failure, such as a body that could not be converted. */
    data class UnknownError(val error: Throwable, val response: Response<*>? = null) : NetworkResponse<Nothing, Nothing>()
}
