/*
 * Serializable image description holding width, height, size and format string.
 */
package com.briteren.barnard.data.model

import java.io.Serializable

data class OrionImage(
    val width: Int,
    val height: Int,
    val size: Int,
    val format: String
) : Serializable
