/*
 * Hilt module binding the persistent image cache interface to its implementation, built from the
 * Context that ContextModule supplies. Unscoped, so each injection constructs a new
 * PersistentImagesCacheImpl.
 */
package com.briteren.barnard.di

import android.content.Context

import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class CacheModule {
    @Provides
    fun providePersistentImageCache(appContext: Context) : PersistentImagesCache =
        PersistentImagesCacheImpl(appContext)
}
