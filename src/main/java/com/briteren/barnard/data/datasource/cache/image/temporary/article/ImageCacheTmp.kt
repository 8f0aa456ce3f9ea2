/*
 * Downloads article images into a "persistent-cache" folder under the app cache directory, storing
 * one "<article id>.jpg" file per article. The folder is created when the object is built. Each
 * download asks the remote source for the image bytes on the IO scheduler, sending the stored
 * token, and writes the bytes to the file on success.
 */
package com.briteren.barnard.data.datasource.cache.image.temporary.article

import javax.inject.Inject
import android.content.Context

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import com.briteren.barnard.data.datasource.remote.ArticlesRemoteDataSource

import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import timber.log.Timber

class ImageCacheTmp @Inject constructor(val ctx: Context, private val articlesRemoteDataSource: ArticlesRemoteDataSource, private val userLocalDataSource: UserLocalDataSource,) {

    /**
     * Built from ctx on first access, which the init block triggers during construction.
     */
    val rootFolder by lazy {
        File(ctx.cacheDir, "persistent-cache")
    }

    init {
        initFolder()
    }

    fun initFolder() {
        Timber.i("Init Folder")
        if (!rootFolder.exists()) {
            rootFolder.mkdir()
        }
    }
    
    fun downloadImageForArticle(article: OrionArticle) {

        val file = File(rootFolder, "${article.id}.jpg")
        // An existing file is never fetched again, so a cached image is not refreshed.
        if(file.exists()){ return }

        // The token must already be stored: the !! throws on the caller's thread if getOrionToken
        // returns null, before any request starts.
        articlesRemoteDataSource.getArticleImage("token ${userLocalDataSource.getOrionToken()!!}", article.id)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    try {
                        file.writeBytes(it.bytes())
                    } catch (e: Exception) {
                        // Write failures drop the partial file so a later call fetches it again
                        file.delete()
                    }
                }, {
                    // Download errors are ignored
                })
    }
    
}
