/*
 * Wraps a single Boolean success flag as an immutable data value.
 */
package com.briteren.barnard.data.model.response

data class LogResponse(
    val success: Boolean
)
