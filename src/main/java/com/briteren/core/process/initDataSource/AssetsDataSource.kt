/*
 * Gives asset-backed data sources a helper that reads a JSON array from the app's bundled assets
 * and parses it with Moshi into a typed list. The work runs on the IO dispatcher, whatever
 * dispatcher the caller uses.
 */
package com.briteren.core.process.initDataSource

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.briteren.core.LogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class AssetsDataSource(private val moshi: Moshi, val context: Context) : InitDataSource() {

    suspend fun <T> loadFileList(file: String, classToParse: Class<T>): List<T> {
        return withContext(Dispatchers.IO) {
            val type = Types.newParameterizedType(MutableList::class.java, classToParse)
            val adapter = moshi.adapter<List<T>>(type)

            val stream = context.assets.open(file)
            // Reads the whole asset into one string; use closes the reader and the asset stream. A
            // null parse result, such as a JSON null, throws.
            val res = adapter.fromJson(stream.bufferedReader().use { it.readText() })!!

            Timber.i(LogType.ASSETS.log("AssetDataLoader#loadFileList", "$file >> ${res.size} objects"))

            res
        }
    }
}
