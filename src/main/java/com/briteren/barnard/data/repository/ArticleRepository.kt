/*
 * Keeps locally stored articles in step with the server and exposes stored events to readers.
 * synchronize runs fetchRemoteArticles on the IO dispatcher through invokeCall.
 * fetchRemoteArticles picks a language, asks the server for changes since that language's last
 * fetch time, inserts or deletes articles through the DAO and downloads images for journal
 * articles. After a successful fetch it records the new fetch time, and readEvent reads the stored
 * events back from the DAO.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.datasource.cache.image.temporary.article.ImageCacheTmp
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.ArticlesDao
import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import com.briteren.barnard.data.datasource.remote.ArticlesRemoteDataSource
import com.briteren.barnard.data.model.response.ArticlesResponse

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

@Singleton
class ArticleRepository @Inject constructor(
    userLocalDataSource: UserLocalDataSource,
    val articlesDao: ArticlesDao,
    val articleImagesCache: ImageCacheTmp,
    val articlesRemoteDataSource: ArticlesRemoteDataSource,
) : SynchronisedRepository(userLocalDataSource) {


    /**
     * Synchronize local data with remote one.
     */
    override suspend fun synchronize() {
        withContext(Dispatchers.IO) {
            invokeCall { fetchRemoteArticles() }
        }
    }

    // Dates are stored in seconds in orion
    suspend fun fetchRemoteArticles(): Any? = withContext(Dispatchers.IO) {

        // Without a stored token the method returns null and makes no network call.
        val token = userLocalDataSource.orionToken ?: return@withContext null



        // Locale equality compares language and country, so fr and fr_FR give "fr" while fr_CA
        // gives "en".
        val language =
            if (Locale.getDefault() == Locale.FRENCH || Locale.getDefault() == Locale.FRANCE) "fr" else "en"
        // Each language keeps its own last-fetch time, so a fetch in one language does not move
        // the other's starting point.
        val lastDate = if (language == "fr") userLocalDataSource.lastArticleFetchFR else userLocalDataSource.lastArticleFetchEN
        // The stored time is in seconds and Date expects milliseconds, so 60 becomes Date(60000);
        // the !! requires a stored value.
        when (val response = articlesRemoteDataSource.fetchRemoteArticles("token $token", Date(lastDate!! * 1000), language)) {
            is NetworkResponse.Success -> {

                response.body.articles.forEach {
                    // Each insert is started with subscribe() and the loop does not wait for it to
                    // finish.
                    articlesDao.insert(it).subscribe()

                    if (it.type == "wp-journal") {
                        articleImagesCache.downloadImageForArticle(it)
                    }
                }
                // Deletions are applied after the inserts are started, following the server's
                // deleted list.
                response.body.deleted_articles.forEach {
                    articlesDao.delete(it).subscribe()
                }

                // Stores seconds, matching the ×1000 conversion above; it runs only on success, so
                // any failed fetch retries from the same time.
                userLocalDataSource.updateLastFetchDate(System.currentTimeMillis() / 1000, language).subscribe()

            }
            is NetworkResponse.ServerError -> {
                // On any error outcome the failure is only logged, and the last-fetch time stays
                // as it was.
                Timber.e(response.error, "Server Error")
            }
            is NetworkResponse.NetworkError -> {
                Timber.e(response.error, "Network error")
            }
            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
            }
        }

    }

    /**
     * Reads straight from the DAO for the given language and does no network work.
     */
    fun readEvent(language: String): Flow<List<OrionArticle>> {
        return articlesDao.fetchEvent(language)
    }
}
