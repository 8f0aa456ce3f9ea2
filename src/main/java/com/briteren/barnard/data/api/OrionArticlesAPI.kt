/*
 * Declares the article endpoints: a suspend call that lists articles filtered by start date and
 * language, with failures wrapped in NetworkResponse, and an RxJava Single that yields one
 * article's raw image bytes.
 */
package com.briteren.barnard.data.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.model.response.ArticlesResponse
import com.briteren.barnard.data.model.response.OrionResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface OrionArticlesAPI {

    @GET("/articles/")
    suspend fun getArticles(
            @Header("Authorization") orionToken: String,
            @Query("from_date") fromDate: String,
            @Query("language") language: String,
    ): NetworkResponse<ArticlesResponse, OrionResponse.ErrorResponse>

    /**
     * This call is not suspend, so it needs an RxJava 3 call adapter, and errors reach the
     * Single's onError instead of being wrapped.
     */
    @GET("/articles/{article_id}/image/")
    fun getArticleImage(
            @Header("Authorization") orionToken: String,
            @Path("article_id") articleId: String,
    ): Single<ResponseBody>
}
