/*
 * Lets Hilt supply FirebaseAnalytics from the application context. The provider has no scope, so
 * each injection calls getInstance again, which returns the library's shared instance.
 */
package com.briteren.barnard.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The app's analytics, injected into every navigation fragment.
 */
@Module
@InstallIn(SingletonComponent::class)
class FirebaseModule {
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
