/*
 * Wrap a suspending block so that failures reach callers in a chosen form, and @file:JvmName
 * exposes these helpers to Java as static methods of AbstractRepositoryKt. catchExceptions turns
 * any Exception into null, while the other two let every exception through except
 * UnknownHostException, which they turn into one of two no-internet exceptions.
 */
@file:JvmName("AbstractRepositoryKt")

package com.briteren.barnard.data.repository

import com.squareup.moshi.JsonDataException
import com.briteren.barnard.data.errors.DisplayableNoInternetException
import com.briteren.barnard.data.errors.NoInternetException

import java.net.UnknownHostException

import retrofit2.HttpException

suspend fun <T> catchExceptions(block: suspend () -> T): T? {
    return try {
        // Only Exception subclasses are caught, so Errors thrown by the block still propagate.
        block()
    } catch (exception: Exception
    ) {
        null
    }
}

// A missing host means there is no connection.
@Throws(JsonDataException::class, HttpException::class, NoInternetException::class, Exception::class)
suspend fun <T> catchCommonExceptions(block: suspend () -> T): T {
    return try {
        block()
    } catch (exception: UnknownHostException) {
        throw NoInternetException()
    }
}

// Same as catchCommonExceptions, with an exception meant to be shown to the user.
@Throws(JsonDataException::class, HttpException::class, DisplayableNoInternetException::class, Exception::class)
suspend fun <T> catchCommonSyncExceptions(block: suspend () -> T): T {
    return try {
        block()
    } catch (exception: UnknownHostException) {
        throw DisplayableNoInternetException()
    }
}
