/*
 * Moshi request body with a list of folder paths, which defaults to null when not given.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteUserStorageFolderBody(
    val folderPaths: List<String>? = null
)
