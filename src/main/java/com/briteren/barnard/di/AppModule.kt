/*
 * Tells Hilt how to build the networking stack for the application component. Retrofit sits on the
 * OkHttp client and Moshi instance provided here, and the client in turn takes the 401 flow. Of
 * these providers only the flow is a singleton, so every client built from this module reports
 * into the one flow that observers collect. The preferences file is named after the package, in
 * private mode.
 */
package com.briteren.barnard.di

import android.content.Context
import android.content.SharedPreferences
import com.briteren.barnard.BuildConfig
import com.briteren.barnard.data.model.response.UnauthorizedEvent
import com.briteren.barnard.utils.JSONObjectAdapter
import com.briteren.barnard.utils.OkHttpLogger
import com.briteren.barnard.utils.UUIDJsonAdapter
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The backend side of the app: its Retrofit (base URL [BuildConfig.BACKEND_URL]), Moshi, OkHttp client, the shared
 * preferences and the flow on which a 401 answer is announced.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Retrofit asks call adapter factories in the order they were added, so the RxJava3 factory
     * gets the first chance at each return type; Moshi converts every body.
     */
    @Provides
    fun provideMainApi(client: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .baseUrl(BuildConfig.BACKEND_URL)
        .client(client)
        .build()

    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(UUIDJsonAdapter())
        .add(JSONObjectAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /** Every answer with status 401 (token refused) is announced on [event]; the answer still reaches its caller. */
    @Provides
    fun provideOkHttpClient(event: MutableSharedFlow<UnauthorizedEvent>): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor(OkHttpLogger()).apply {
            // BASIC logs only request and response lines, never headers or bodies, and only in
            // debug builds; release builds log nothing.
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        })
        .addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.code == 401) {
                // tryEmit never suspends inside the interceptor. With one buffered slot and
                // DROP_OLDEST, a burst of 401s keeps only the newest pending event for slow
                // collectors.
                event.tryEmit(UnauthorizedEvent())
            }
            response
        }
        .build()

    @Provides
    fun provideSharedPreference(appContext: Context): SharedPreferences =
        appContext.getSharedPreferences("${appContext.packageName}_preferences", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideUnauthorizedEvent(): MutableSharedFlow<UnauthorizedEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
