/*
 * Parsed dark record whose date and version stay private.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StellinaDark(private val date: Long, private val version: String)
