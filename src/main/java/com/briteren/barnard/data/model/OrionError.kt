/*
 * Holds a list of error message strings under the orion_errors property.
 */
package com.briteren.barnard.data.model

data class OrionError(
    val orion_errors: List<String>
)
