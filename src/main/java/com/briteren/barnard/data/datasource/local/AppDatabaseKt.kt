/*
 * Holds the Room migration from schema version 33 to 34, which only drops the catalogObject table.
 */
@file:JvmName("AppDatabaseKt")

package com.briteren.barnard.data.datasource.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS catalogObject")
    }
}
