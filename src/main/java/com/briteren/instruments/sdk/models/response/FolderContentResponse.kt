/*
 * Reply envelope for a folder listing: success flag and folder tree.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaStorageFolderContent

@JsonClass(generateAdapter = true)
data class FolderContentResponse(
    val success: Boolean,
    val result: StellinaStorageFolderContent
)
