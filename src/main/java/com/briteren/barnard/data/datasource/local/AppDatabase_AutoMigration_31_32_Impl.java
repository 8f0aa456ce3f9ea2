/*
 * Room migration from database version 31 to 32 that runs no SQL, so applying it only moves the
 * schema version forward.
 */
package com.briteren.barnard.data.datasource.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_AutoMigration_31_32_Impl extends Migration {
  public AppDatabase_AutoMigration_31_32_Impl() {
    super(31, 32);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
