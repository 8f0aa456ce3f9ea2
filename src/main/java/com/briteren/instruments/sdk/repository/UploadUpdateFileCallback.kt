/*
 * Turns the result of a Retrofit upload call into one Boolean callback and logs each outcome. The
 * callback gets true only for HTTP 200, and false for any other status or a transport failure.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.core.LogType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UploadUpdateFileCallback(
    private val callback: (Boolean) -> Unit
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Timber.e(LogType.INSTRUMENT_REQUEST.log("uploadUpdate - Fail", t))
        callback.invoke(false)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only an exact 200 counts as success, so another 2xx code such as 204 still reports
        // false.
        if (response.code() == 200) {
            Timber.i(LogType.INSTRUMENT_REQUEST.log("uploadUpdate - Success"))
            callback.invoke(true)
        } else {
            Timber.e(LogType.INSTRUMENT_REQUEST.log("uploadUpdate - It's a fail", "Code ${response.code()}", "Message ${response.message()}"))
            callback.invoke(false)
        }
    }

}
