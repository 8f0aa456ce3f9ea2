package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

/**
 * A folder of the user storage: its name, its size in kB, its sub-folders and how many files of
 * each type it holds.
 */
@JsonClass(generateAdapter = true)
data class StellinaStorageFolderContent(
    val name: String,
    val size: Long,
    val folders: List<StellinaStorageFolderContent>?,
    val fileCountPerType: Map<FileType, Int>?,
) {
    enum class FileType {
        JPG,
        PNG,
        TIFF,
        FITS,
        OTHER
    }
}
