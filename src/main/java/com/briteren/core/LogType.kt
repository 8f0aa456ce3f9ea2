package com.briteren.core

/**
 * Tags a log line with the part of the app it comes from: `LogType.ASSETS.log("loadFileList", "objects.json >> 12")`
 * gives "[ASSETS] loadFileList | objects.json >> 12".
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

    fun log(vararg parts: Any?): String = "[$name] " + parts.joinToString(" | ")
}
