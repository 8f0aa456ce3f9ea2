package com.briteren.barnard.data.repository

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors while fetching a remote user.
 */
object FetchRemoteUserErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only the throwable's string form is logged, so no stack trace is recorded.
        Timber.e("Error while fetching user information - $it")
    }
}
