/*
 * Hilt module building a separate networking stack for the instrument SDK. The instrument
 * qualifier keeps its Moshi, OkHttpClient and Retrofit apart from other bindings; Moshi and the
 * client feed Retrofit, Retrofit yields StellinaAPI, and that API plus a singleton
 * InstrumentConnector feed a singleton InstrumentRepository.
 */
package com.briteren.barnard.di

import android.content.Context

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.briteren.barnard.core.network.interceptor.HostSelectionInterceptor
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.StellinaAPI
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.utils.getDeviceID

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class InstrumentModule {
    /**
     * Unscoped, so each injection builds a new Moshi from the SDK builder.
     */
    @Provides
    @Named("instrument")
    fun provideInstrumentMoshi(): Moshi = MoshiBuilderSdk.builder().build()

    /**
     * Application interceptors run in the order added, so the logger, at HEADERS level, records
     * each request before HostSelectionInterceptor sees it; all three timeouts are 60 seconds.
     */
    @Provides
    @Named("instrument")
    fun provideInstrumentOkHttpClient(interceptor: HostSelectionInterceptor) = HttpLoggingInterceptor()
        .apply { level = HttpLoggingInterceptor.Level.HEADERS }
        .let {
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(it) // for logging
                .addInterceptor(interceptor) // for dynamic StellinaAPI base url
                .build()
        }

    /**
     * The base URL is read from StellinaContext.direct() once, when this Retrofit is built.
     * Retrofit tries call adapter factories in the order added, so the RxJava3 factory gets first
     * pick of each return type.
     */
    @Provides
    @Named("instrument")
    fun provideInstrumentRetrofit(@Named("instrument") client: OkHttpClient, @Named("instrument") moshi: Moshi): Retrofit = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .baseUrl(StellinaContext.direct().baseUrl)
        .client(client)
        .build()

    @Provides
    fun provideInstrumentAPI(@Named("instrument") retrofit: Retrofit): StellinaAPI = retrofit
        .create(StellinaAPI::class.java)

    @Provides
    @Singleton
    fun provideInstrumentConnector(context: Context, @Named("instrument") moshi: Moshi, preferencesRepository: PreferencesRepository) =
        InstrumentConnector(appContext = context, moshi = moshi, preferencesRepository = preferencesRepository)

    /**
     * Singleton, so only the first injection resolves StellinaAPI and the device ID; later
     * injections reuse that repository.
     */
    @Provides
    @Singleton
    fun provideInstrumentRepository(context: Context, instrumentAPI: StellinaAPI, instrumentConnector: InstrumentConnector) =
        InstrumentRepository(deviceId = context.getDeviceID(), instrumentAPI = instrumentAPI, connector = instrumentConnector)
}
