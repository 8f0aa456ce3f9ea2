/*
 * Room database class that gives one abstract getter per data access object. Room generates the
 * bodies, so callers get each DAO from the built database rather than creating DAOs themselves.
 * The getters cover observatories, night planning, store accessories, articles, operation reports,
 * observation images, instrument connections, manual targets, trivia, profile storage and object
 * preferences.
 */
package com.briteren.barnard.data.datasource.local

import androidx.room.RoomDatabase

import com.briteren.barnard.data.datasource.local.dao.ArticlesDao
import com.briteren.barnard.data.datasource.local.dao.InstrumentConnexionsDao
import com.briteren.barnard.data.datasource.local.dao.ManualTargetsDao
import com.briteren.barnard.data.datasource.local.dao.ObjectPreferenceDao
import com.briteren.barnard.data.datasource.local.dao.ObservationImageDao
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDao
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDaoV2
import com.briteren.barnard.data.datasource.local.dao.OperationReportDao
import com.briteren.barnard.data.datasource.local.dao.PlanMyNightDao
import com.briteren.barnard.data.datasource.local.dao.ProfileStorageDao
import com.briteren.barnard.data.datasource.local.dao.StoreAccessoriesDao
import com.briteren.barnard.data.datasource.local.dao.TriviaDao
import com.briteren.barnard.data.datasource.local.dao.TriviaHistoryDao
import com.briteren.catalog.data.ICatalogDatabase

/**
 * Implements ICatalogDatabase for the catalog DAOs. Room
 * generates the body of every abstract DAO getter; they must stay abstract and take no parameters.
 */
abstract class AppDatabase : RoomDatabase(), ICatalogDatabase {

    /**
     * ObservatoryDao and ObservatoryDaoV2 below are separate types, each with its own getter.
     */
    abstract fun observatoryDao(): ObservatoryDao
    abstract fun planMyNightDao(): PlanMyNightDao
    abstract fun storeAccessoriesDao(): StoreAccessoriesDao

    abstract fun articleDao(): ArticlesDao

    abstract fun operationReportsDao(): OperationReportDao

    abstract fun observationImageDao(): ObservationImageDao

    abstract fun instrumentConnexionsDao(): InstrumentConnexionsDao
    abstract fun manualTargetsDao(): ManualTargetsDao

    abstract fun observatoryDaoV2(): ObservatoryDaoV2
    /**
     * Trivia questions and trivia history are reached through two separate DAOs.
     */
    abstract fun triviaDao(): TriviaDao

    abstract fun triviaHistoryDao(): TriviaHistoryDao

    abstract fun profileStorageDao(): ProfileStorageDao

    abstract fun objectPreferenceDao(): ObjectPreferenceDao

}
