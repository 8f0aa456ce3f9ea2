/*
 * Creates a user on the backend through the app's own data classes, each built from the same DI
 * module methods the app calls. The fields wire one Moshi instance and one main-API Retrofit into
 * the user repository. signUp then registers, optionally accepts the terms and, when observatory
 * names are given, creates them in a throwaway in-memory database and synchronizes them. All of it
 * blocks the calling thread, so the account is usable as soon as signUp returns.
 */
package com.briteren.testing

import android.content.Context
import androidx.room.Room
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.core.preferences.PreferencesRepository
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking

/** An account on the backend stand-in, made through the app's own user repository, as the register screen makes one. */
class Account(private val context: Context, val name: String = "user" + System.nanoTime()) {
    /**
     * Shared by the Retrofit converter, the local data source and the preferences repository
     * below.
     */
    private val moshi = AppModule().provideMoshi()
    /**
     * Each AppModule() is a fresh module; the OkHttp client is given the module's unauthorized
     * event before Retrofit is built over it.
     */
    private val retrofit = AppModule().let { it.provideMainApi(it.provideOkHttpClient(it.provideUnauthorizedEvent()), moshi) }
    /**
     * Public, and reused by signUp for the observatory repository, so both repositories use the
     * same shared-preference storage.
     */
    val local = UserLocalDataSource(AppModule().provideSharedPreference(context), moshi)
    /**
     * Two user APIs (the V2 one and the older one) over the same Retrofit, plus a UserManager, an
     * image cache and preferences, all on the given context.
     */
    val users = UserRepository(
        ApiModule().provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(ApiModule().provideOrionUserAPI(retrofit)),
        local, PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
    )

    /**
     * Registers and signs this device in, the terms accepted (else MainActivity opens the terms screen), with
     * [observatories] at [latitude] on the backend.
     */
    fun signUp(vararg observatories: String, latitude: Double = 43.6, acceptTerms: Boolean = true): Account = apply {
        // Blocks until every suspend step has finished, including each creation flow, so callers
        // can chain on the returned account at once.
        runBlocking {
            users.register(name, "$name@example.org", "secret12", "Ada", "Star")
            if (acceptTerms) users.saveAcceptedTerms()
            // With no observatory names given, no database is opened and nothing is created.
            if (observatories.isEmpty()) return@runBlocking
            // A fresh in-memory Room database for each call, closed at the end, so nothing is
            // shared between accounts.
            val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
            val repository = ObservatoryRepositoryV2(local, db.observatoryDaoV2(), ApiModule().provideOrionUserAPIV2(retrofit), moshi, Dispatchers.IO)
            observatories.forEach {
                // Each observatory gets a random id, the signed-in user's id, the given latitude
                // and the same remaining fields. collect() drains the flow, so each creation
                // finishes before the next one starts.
                repository.createObservatory(OrionObservatory(UUID.randomUUID(), users.getUserId(), latitude, 3.9, 30.0, 4, it, "FR", "Montpellier", null, Date())).collect()
            }
            // Runs once, after all creations and before db.close(), because the repository's DAO
            // belongs to that database.
            repository.synchronize()
            db.close()
        }
    }
}
