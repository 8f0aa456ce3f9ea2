/*
 * Room migration from database version 32 to 33 that adds the catalogObjectEntity table, keyed by
 * a non-null text id.
 */
package com.briteren.barnard.data.datasource.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_AutoMigration_32_33_Impl extends Migration {
  public AppDatabase_AutoMigration_32_33_Impl() {
    super(32, 33);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // IF NOT EXISTS turns this into a no-op when the table is already present, so it does not fail
    // on an existing table. Only id, category and duration reject NULL; every other column accepts
    // it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `catalogObjectEntity` (`id` TEXT NOT NULL, `idMessier` TEXT, `idNgc` TEXT, `idIC` TEXT, `type` TEXT, `nameEn` TEXT, `nameFr` TEXT, `shortTitleEn` TEXT, `shortTitleFr` TEXT, `constellation` TEXT, `category` TEXT NOT NULL, `appVersion` TEXT, `grade` REAL, `ra` REAL, `de` REAL, `duration` INTEGER NOT NULL, `orientation` REAL, `magnitude` REAL, `size` REAL, `realSize` REAL, `realSizeUnit` TEXT, `distance` REAL, `distanceUnit` TEXT, `discoveredBy` TEXT, `discoveredIn` TEXT, PRIMARY KEY(`id`))");
  }
}
