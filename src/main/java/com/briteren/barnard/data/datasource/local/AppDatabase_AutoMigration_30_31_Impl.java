/*
 * Room migration from database version 30 to 31 that runs no SQL, so applying it only moves the
 * schema version forward.
 */
package com.briteren.barnard.data.datasource.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_AutoMigration_30_31_Impl extends Migration {
  public AppDatabase_AutoMigration_30_31_Impl() {
    super(30, 31);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
