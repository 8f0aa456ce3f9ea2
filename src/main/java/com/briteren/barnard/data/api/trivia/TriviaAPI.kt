/*
 * Reads bundled JSON assets on the IO dispatcher and parses them with the injected Moshi into
 * trivia data, either as a list or as a single object.
 */
package com.briteren.barnard.data.api.trivia

import javax.inject.Inject
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.briteren.barnard.data.model.response.trivia.Trivia
import com.briteren.barnard.data.model.response.trivia.TriviaVersionAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TriviaAPI @Inject constructor(
    private val moshi: Moshi,
    val context: Context
) {
    suspend fun <T> loadFileList(file: String, classToParse: Class<T>): List<T>? = withContext(Dispatchers.IO) {
        // Builds a List<T> type so that Moshi parses each element as classToParse; the raw List
        // class alone would lose the element type.
        val parameterizedList = Types.newParameterizedType(List::class.java, classToParse)
        val adapter = moshi.adapter<List<T>>(parameterizedList)

        // The whole asset is read into memory and the reader is closed by use; a missing file
        // throws from open.
        val listObject = context.assets.open(file).bufferedReader().use { it.readText() }

        adapter.fromJson(listObject)
    }

    suspend fun <T> loadFileItem(file: String, classToParse: Class<T>): T? = withContext(Dispatchers.IO) {
        val adapter = moshi.adapter(classToParse)

        val itemObject = context.assets.open(file).bufferedReader().use { it.readText() }

        adapter.fromJson(itemObject)
    }

    suspend fun getTrivias(): List<Trivia> = withContext(Dispatchers.IO) {
        // The !! turns a JSON null result into a NullPointerException instead of returning null.
        loadFileList("trivia/trivia.json", Trivia::class.java)!!
    }

    suspend fun getVersion(): TriviaVersionAPI = withContext(Dispatchers.IO) {
        loadFileItem("trivia/trivia_version.json", TriviaVersionAPI::class.java)!!
    }

    companion object
}
