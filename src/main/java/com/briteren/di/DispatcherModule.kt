package com.briteren.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * Default suits CPU-bound work. IO suits blocking network or disk calls.
     */
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    // The injected dispatcher: the repositories and data sources that take one do disk and network work.
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

}
