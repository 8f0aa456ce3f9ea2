/*
 * Prints HTTP log lines containing "--" to standard output in debug builds only, each prefixed
 * with TAG_HTTP.
 */
package com.briteren.barnard.utils

import com.briteren.barnard.BuildConfig
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpLogger: HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (BuildConfig.DEBUG) {
            if (message.contains("--")) {
                println("TAG_HTTP $message")
            }
        }
    }
}
