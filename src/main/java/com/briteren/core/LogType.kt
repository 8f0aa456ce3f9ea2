package com.briteren.core

/**
 * Tags a log line with the part of the app it comes from: log("a", b) gives "[INSTRUMENT] a - b".
 */
enum class LogType {
    ACTIVITY,
    ASSETS,
    CONNECTION,
    FRAGMENTS,
    INSTRUMENT,
    INSTRUMENT_REQUEST,
    LEGAL,
    LOADER,
    OBSERVATIONS,
    OPERATION,
    PLAN_MY_NIGHT,
    PREFERENCES,
    SOCKET,
    VIEW_MODEL;

    fun log(vararg values: Any?): String = "[$name] " + values.joinToString(" - ")
}
