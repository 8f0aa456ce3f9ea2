/*
 * Holds a single Int count of used storage as a data value.
 */
package com.briteren.barnard.data.model.response

data class StorageResponse(
    val used_storage: Int,
)
