/*
 * Hilt module in the singleton component that turns one injected Retrofit into each remote API
 * interface by calling Retrofit.create on it. It takes the unqualified Retrofit binding, not the
 * one named instrument, so every API here shares that instance's client, converters and base URL
 * for relative paths.
 */
package com.briteren.barnard.di

import com.briteren.barnard.data.api.OpenWeatherAPI
import com.briteren.barnard.data.api.OrionArticlesAPI
import com.briteren.barnard.data.api.OrionDeviceInstrumentAPI
import com.briteren.barnard.data.api.OrionManualTargetAPI
import com.briteren.barnard.data.api.OrionObservationAPI
import com.briteren.barnard.data.api.OrionPlanMyNightAPI
import com.briteren.barnard.data.api.OrionUserAPI
import com.briteren.barnard.data.api.OrionUserAPIV2
import com.briteren.barnard.data.api.StoreAPI

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import retrofit2.Retrofit

/**
 * No provider is scoped, so Dagger calls the method on each injection, and each call returns a
 * fresh proxy over the same Retrofit.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    @Provides
    fun provideOrionUserAPI(retrofit: Retrofit) : OrionUserAPI {
        return retrofit.create(OrionUserAPI::class.java)
    }

    @Provides
    fun provideOrionUserAPIV2(retrofit: Retrofit) : OrionUserAPIV2 {
        return retrofit.create(OrionUserAPIV2::class.java)
    }

    @Provides
    fun provideOrionDeviceInstrumentAPI(retrofit: Retrofit) : OrionDeviceInstrumentAPI {
        return retrofit.create(OrionDeviceInstrumentAPI::class.java)
    }

    @Provides
    fun provideOrionObservationAPI(retrofit: Retrofit) : OrionObservationAPI {
        return retrofit.create(OrionObservationAPI::class.java)
    }

    @Provides
    fun provideOpenWeatherAPI(retrofit: Retrofit) : OpenWeatherAPI {
        return retrofit.create(OpenWeatherAPI::class.java)
    }

    @Provides
    fun provideOrionArticlesAPI(retrofit: Retrofit) : OrionArticlesAPI {
        return retrofit.create(OrionArticlesAPI::class.java)
    }

    @Provides
    fun provideOrionManualTargetAPI(retrofit: Retrofit) : OrionManualTargetAPI {
        return retrofit.create(OrionManualTargetAPI::class.java)
    }

    @Provides
    fun provideOrionPlanMyNightAPI(retrofit: Retrofit) : OrionPlanMyNightAPI {
        return retrofit.create(OrionPlanMyNightAPI::class.java)
    }

    /**
     * The method name says Orion but the returned type is StoreAPI; callers inject StoreAPI, since
     * Dagger matches on the return type, not the method name.
     */
    @Provides
    fun provideOrionStoreAPI(retrofit: Retrofit): StoreAPI {
        return retrofit.create(StoreAPI::class.java)
    }

}
