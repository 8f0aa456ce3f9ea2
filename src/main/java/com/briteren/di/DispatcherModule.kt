package com.briteren.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {

    /**
     * Default suits CPU-bound work. IO suits blocking network or disk calls.
     */
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

}
