/*
 * Fetches article lists and article images from the Orion articles API. Lists come from a suspend
 * call that returns a NetworkResponse, and images come as an Rx Single of the raw body.
 */
package com.briteren.barnard.data.datasource.remote

import javax.inject.Inject

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.api.OrionArticlesAPI
import com.briteren.barnard.data.model.response.ArticlesResponse
import com.briteren.barnard.data.model.response.OrionResponse
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody

class ArticlesRemoteDataSource @Inject constructor(val articlesAPI: OrionArticlesAPI) {

    suspend fun fetchRemoteArticles(
        token: String,
        date: Date,
        language: String
    ): NetworkResponse<ArticlesResponse, OrionResponse.ErrorResponse> {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // output keeps minutes, drops seconds and uses the device's default time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return articlesAPI.getArticles(
            token,
            formatter.format(date),
            language
        )
    }

    fun getArticleImage(token: String, articleId: String): Single<ResponseBody> {
        return articlesAPI.getArticleImage(token, articleId)
    }
}
