/*
 * Hilt module that opens one Room database and hands out its DAOs and two managers built on them.
 * The database is singleton-scoped; every other provider here is unscoped, so Dagger reruns it per
 * injection, asking the shared database for a DAO or wrapping DAOs in a new manager.
 */
package com.briteren.barnard.di

import android.content.Context

import androidx.room.Room

import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.MIGRATION_33_34
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDao
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDaoV2
import com.briteren.barnard.data.datasource.local.manager.TriviaDatabaseManager
import com.briteren.catalog.data.domain.usecase.GetDistanceBetweenObject
import com.briteren.catalog.data.manager.MosaicDatabaseManager
import com.briteren.catalog.data.manager.MosaicManager

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import kotlinx.coroutines.Dispatchers

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataBaseModule {

    /**
     * Room applies MIGRATION_33_34 when upgrading from schema 33 to 34; for any other version
     * change without a registered migration path, fallbackToDestructiveMigration makes Room drop
     * and recreate the tables, losing stored data instead of throwing.
     */
    @Provides
    @Singleton
    fun provideDatabase(appContext: Context) : AppDatabase {
        // Singleton-scoped, so every injection shares one AppDatabase instance for the
        // database file.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "SingularityDatabase"
        )
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATION_33_34)
            .build()
    }

    /**
     * These DAO providers omit the return type, so Dagger binds whatever the accessor returns;
     * changing an accessor's type changes what callers must inject.
     */
    @Provides
    fun provideInstrumentConnexionsDao(appDatabase: AppDatabase) = appDatabase.instrumentConnexionsDao()

    @Provides
    fun provideOperationReportsDao(appDatabase: AppDatabase) = appDatabase.operationReportsDao()

    @Provides
    fun provideObservationImageDao(appDatabase: AppDatabase) = appDatabase.observationImageDao()

    @Provides
    fun provideObservatoryDao(appDatabase: AppDatabase) : ObservatoryDao = appDatabase.observatoryDao()

    @Provides
    fun provideObservatoryDaoV2(appDatabase: AppDatabase) : ObservatoryDaoV2 = appDatabase.observatoryDaoV2()

    @Provides
    fun provideArticleDao(appDatabase: AppDatabase) = appDatabase.articleDao()

    @Provides
    fun provideCatalogObjectDao(appDatabase: AppDatabase) = appDatabase.catalogObjectDao()

    @Provides
    fun provideObjectPreferenceDao(appDatabase: AppDatabase) = appDatabase.objectPreferenceDao()

    @Provides
    fun provideConstellationDao(appDatabase: AppDatabase) = appDatabase.constellationDao()

    @Provides
    fun provideManualTargetsDao(appDatabase: AppDatabase) = appDatabase.manualTargetsDao()

    @Provides
    fun providePlanMyNightDao(appDatabase: AppDatabase) = appDatabase.planMyNightDao()

    @Provides
    fun provideProfileStorage(appDatabase: AppDatabase) = appDatabase.profileStorageDao()

    /**
     * Each injection gets a new MosaicDatabaseManager, though its two DAOs come from the shared
     * database; Dispatchers.IO is passed as its dispatcher.
     */
    @Provides
    fun provideMosaicManager(appDatabase: AppDatabase): MosaicManager =
        MosaicDatabaseManager(
            mosaicCatalogDao = appDatabase.mosaicCatalogDao(),
            mosaicPathDao = appDatabase.mosaicPathDao(),
            distanceUseCase = GetDistanceBetweenObject(),
            dispatcher = Dispatchers.IO
        )

    @Provides
    fun provideStoreAccessories(appDatabase: AppDatabase) = appDatabase.storeAccessoriesDao()


    /**
     * The explicit return type binds the concrete TriviaDatabaseManager class itself; like the
     * mosaic manager it is rebuilt per injection over the shared trivia and history DAOs, with
     * Dispatchers.IO.
     */
    @Provides
    fun provideTriviaManager(appDatabase: AppDatabase) : TriviaDatabaseManager =
        TriviaDatabaseManager(
            triviaDao = appDatabase.triviaDao(),
            historyDao = appDatabase.triviaHistoryDao(),
            dispatcher = Dispatchers.IO,
        )
}
