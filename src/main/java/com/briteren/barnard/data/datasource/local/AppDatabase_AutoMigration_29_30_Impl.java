/*
 * Room migration from database version 29 to 30 that runs no SQL, so applying it only moves the
 * schema version forward.
 */
package com.briteren.barnard.data.datasource.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_AutoMigration_29_30_Impl extends Migration {
  public AppDatabase_AutoMigration_29_30_Impl() {
    super(29, 30);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
