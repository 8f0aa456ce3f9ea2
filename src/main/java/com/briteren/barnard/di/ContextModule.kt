package com.briteren.barnard.di

import android.content.Context

import dagger.Module
import dagger.Provides

@Module
class ContextModule {
    /**
     * Hands back the same Context it receives, without wrapping it.
     */
    @Provides
    fun provideContext(appContext: Context) : Context {
        return appContext
    }
}
