/*
 * FileProvider subclass that turns a database file, found by its name, into a content URI under
 * the authority "<packageName>.fileprovider".
 */
package com.briteren.barnard.data.datasource.local

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class DBFileProvider : FileProvider() {

    fun getDatabaseURI(c: Context, dbName: String): Uri {
        // Database file in the app's internal storage
        val databasePath = c.getDatabasePath(dbName)
        return getFileUri(c, databasePath)
    }

    fun getFileUri(context: Context, file: File?): Uri {
        // The file must not be null, because !! throws. Its path must also be covered by the
        // provider's configured paths, or getUriForFile throws.
        return getUriForFile(context, "${context.packageName}.fileprovider", file!!)
    }

}
