/*
 * Moshi-parsed log state: file count, buffer position and buffer size, visible only within the
 * module.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StellinaLogs(
    internal val numFiles: Int,
    internal val bufferPosition: Int,
    internal val bufferSize: Int,
) {}
