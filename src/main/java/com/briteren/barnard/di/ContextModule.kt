/*
 * Re-exposes the Hilt application context as an unqualified Context, so the other modules here can
 * take a plain Context parameter without the qualifier.
 */
package com.briteren.barnard.di

import android.content.Context

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class ContextModule {
    @Provides
    fun provideContext(@ApplicationContext appContext: Context) : Context {
        return appContext
    }
}
