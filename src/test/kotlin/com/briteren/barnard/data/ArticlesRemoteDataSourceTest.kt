/*
 * Runs the app's article fetch through the OkHttp client, Moshi and Retrofit API that AppModule
 * builds, against the backend that StandIns starts on port 18080. The client is built with the
 * same unauthorized event that the second test collects, so a 401 from the backend can be seen
 * both in the response and on that flow. The first test creates a user and an article with raw
 * posts, then expects the data source to return that article. The second expects a refused token
 * to come back as a 401 NetworkResponse.ServerError and as an UnauthorizedEvent.
 */
package com.briteren.barnard.data

import com.briteren.barnard.data.api.OrionArticlesAPI
import com.briteren.barnard.data.datasource.remote.ArticlesRemoteDataSource
import com.briteren.barnard.data.model.response.UnauthorizedEvent
import com.briteren.barnard.di.AppModule
import com.briteren.testing.StandIns
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.util.Date

/** The backend side as AppModule joins it (Retrofit, Moshi, 401 watch, NetworkResponse), against the stand-in. */
class ArticlesRemoteDataSourceTest {

    companion object {
        /**
         * Runs once before any test instance exists, so the backend is up before the fields below
         * build a client; post() uses the same fixed port.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = StandIns.start("backend", 18080)
    }

    private val module = AppModule()
    private val unauthorized = module.provideUnauthorizedEvent()
    private val client = module.provideOkHttpClient(unauthorized)
    private val dataSource = ArticlesRemoteDataSource(
        module.provideMainApi(client, module.provideMoshi()).create(OrionArticlesAPI::class.java)
    )

    /**
     * Sends raw setup requests through the app's own client, closes the response with use, and
     * parses the body as JSON; the !! throws if the response has no body.
     */
    private fun post(path: String, body: okhttp3.RequestBody): JSONObject =
        client.newCall(Request.Builder().url("http://127.0.0.1:18080/$path").post(body).build()).execute()
            .use { JSONObject(it.body!!.string()) }

    @Test
    fun articlesPublishedSinceTheDateAreFetchedWithTheUsersToken() = runBlocking {
        // The nanoTime suffix gives each run its own username and email, so registering again
        // against a backend that keeps its data does not collide.
        val name = "reader" + System.nanoTime()
        val token = post("auth/register/", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("email", "$name@example.org").addFormDataPart("username", name)
            .addFormDataPart("password", "secret").build()).getString("token")
        val json = "application/json".toMediaType()
        // The article id carries the run's name, so the check below can pick this article out of
        // any others the backend already holds.
        post("articles/", """{"id":"a-$name","type":"wp-journal","language":"en","title":"Full moon"}""".toRequestBody(json))

        // Date(0) is the epoch, so any article published since then qualifies; the token is passed
        // as "token <value>".
        val response = dataSource.fetchRemoteArticles("token $token", Date(0), "en")

        assertTrue(response.toString(), response is NetworkResponse.Success)
        val titles = (response as NetworkResponse.Success).body.articles.filter { it.id == "a-$name" }.map { it.title }
        assertEquals(listOf("Full moon"), titles)
    }

    @Test
    fun aRefusedTokenIsAServerErrorAndAnnouncedAsUnauthorized() = runBlocking {
        // UNDISPATCHED runs the collector at once until it suspends in first(), so it is
        // subscribed before the request below is made; otherwise, under runBlocking, it would
        // start only after the fetch and could miss an event that is not replayed. The 10 s
        // timeout fails the test instead of hanging it.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { unauthorized.first() } }

        val response = dataSource.fetchRemoteArticles("token not-a-token", Date(0), "en")

        // The cast throws if the response is any other NetworkResponse variant, which also fails
        // the test.
        assertEquals(401, (response as NetworkResponse.ServerError).code)
        assertTrue(event.await() is UnauthorizedEvent)
    }
}
