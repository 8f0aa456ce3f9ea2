/*
 * Defines an 18-table SQLite schema at version 35, opens it through a RoomOpenHelper, and hands
 * out one lazily built DAO implementation per accessor. createOpenHelper wires in a delegate whose
 * callbacks create, drop, validate and announce the tables, and the open-helper factory from the
 * DatabaseConfiguration builds the SQLite helper around it. onOpen stores the database in
 * mDatabase and starts the invalidation tracker from createInvalidationTracker, whose table list
 * names the same tables that createAllTables makes. The DAO accessors share this object's monitor
 * and their volatile cache fields. clearAllTables, getRequiredTypeConverters and the two migration
 * getters supply the maintenance, converter and migration data the base RoomDatabase asks for.
 */
package com.briteren.barnard.data.datasource.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.briteren.barnard.data.datasource.local.dao.ArticlesDao;
import com.briteren.barnard.data.datasource.local.dao.ArticlesDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.InstrumentConnexionsDao;
import com.briteren.barnard.data.datasource.local.dao.InstrumentConnexionsDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.ManualTargetsDao;
import com.briteren.barnard.data.datasource.local.dao.ManualTargetsDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.ObjectPreferenceDao;
import com.briteren.barnard.data.datasource.local.dao.ObjectPreferenceDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.ObservationImageDao;
import com.briteren.barnard.data.datasource.local.dao.ObservationImageDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDao;
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDaoV2;
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDaoV2_Impl;
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.OperationReportDao;
import com.briteren.barnard.data.datasource.local.dao.OperationReportDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.PlanMyNightDao;
import com.briteren.barnard.data.datasource.local.dao.PlanMyNightDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.ProfileStorageDao;
import com.briteren.barnard.data.datasource.local.dao.ProfileStorageDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.StoreAccessoriesDao;
import com.briteren.barnard.data.datasource.local.dao.StoreAccessoriesDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.TriviaDao;
import com.briteren.barnard.data.datasource.local.dao.TriviaDao_Impl;
import com.briteren.barnard.data.datasource.local.dao.TriviaHistoryDao;
import com.briteren.barnard.data.datasource.local.dao.TriviaHistoryDao_Impl;
import com.briteren.catalog.data.dao.CatalogObjectDao;
import com.briteren.catalog.data.dao.CatalogObjectDao_Impl;
import com.briteren.catalog.data.dao.ConstellationDao;
import com.briteren.catalog.data.dao.ConstellationDao_Impl;
import com.briteren.catalog.data.dao.MosaicCatalogDao;
import com.briteren.catalog.data.dao.MosaicCatalogDao_Impl;
import com.briteren.catalog.data.dao.MosaicPathDao;
import com.briteren.catalog.data.dao.MosaicPathDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase whose schema version, table set and DAO implementations are all fixed in
 * this class. The base RoomDatabase calls createOpenHelper, createInvalidationTracker and the
 * converter and migration getters while it initializes, and callers reach data only through the
 * DAO accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its accessor. Being volatile, the
  // unsynchronized first read in the accessor sees a fully constructed instance even when another
  // thread wrote it.
  public volatile MosaicCatalogDao _mosaicCatalogDao;

  public volatile MosaicPathDao _mosaicPathDao;

  public volatile ConstellationDao _constellationDao;

  public volatile CatalogObjectDao _catalogObjectDao;

  public volatile InstrumentConnexionsDao _instrumentConnexionsDao;

  public volatile OperationReportDao _operationReportDao;

  public volatile ObservationImageDao _observationImageDao;

  public volatile ObservatoryDao _observatoryDao;

  // Kept apart from _observatoryDao, so each of the two observatory DAO types gets its own cached
  // instance over the same database.
  public volatile ObservatoryDaoV2 _observatoryDaoV2;

  public volatile ArticlesDao _articlesDao;

  public volatile ObjectPreferenceDao _objectPreferenceDao;

  public volatile ManualTargetsDao _manualTargetsDao;

  public volatile ProfileStorageDao _profileStorageDao;

  public volatile PlanMyNightDao _planMyNightDao;

  public volatile StoreAccessoriesDao _storeAccessoriesDao;

  public volatile TriviaDao _triviaDao;

  public volatile TriviaHistoryDao _triviaHistoryDao;

  // Builds the SQLite open helper for this database. A RoomOpenHelper wraps the delegate below and
  // becomes the SQLite callback, so every create, upgrade, downgrade and open of the file passes
  // through it before any DAO query runs.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 35 is the schema version this class describes. RoomOpenHelper compares it with the file's
    // stored version to choose between onCreate, migrations and destructive recreation. It also
    // compares the first hash string passed after the delegate with the value in
    // room_master_table, which detects a schema changed without a version bump; the second string
    // is accepted as an older-format hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(35) {
      // Runs on a brand-new file and again after dropAllTables during destructive recreation. IF
      // NOT EXISTS keeps a rerun from failing on tables that already exist. Every statement must
      // agree with the expectations in onValidateSchema column by column, or the next validation
      // fails.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Composite key (instrument, profile) gives one row per instrument per profile. Saving the
        // same instrument for a second profile adds a row, while saving it again for the same
        // profile collides on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstrumentConnexion` (`instrument` TEXT NOT NULL, `model` TEXT NOT NULL, `device` TEXT NOT NULL, `profile` INTEGER NOT NULL, `version` TEXT NOT NULL, `connexionDate` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`instrument`, `profile`))");
        // Single-column text key; timestamp and data are both required, so every report row
        // carries both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OperationReport` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Three-part key: rows differ by user, capture and image position, so images 0 and 1 of
        // one capture for user 7 are two rows. Only localImageName and deleteDate may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavedObservationImage` (`userId` INTEGER NOT NULL, `captureId` TEXT NOT NULL, `imageIndex` INTEGER NOT NULL, `localImageName` TEXT, `data` TEXT NOT NULL, `deleteDate` INTEGER, `localImage` INTEGER NOT NULL, `localThumbnail` INTEGER NOT NULL, PRIMARY KEY(`userId`, `captureId`, `imageIndex`))");
        // The text id is the only key, so userId is an ordinary column and two users cannot hold
        // rows with the same id. deleteDate and renameDate may be NULL, while synced is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Observatory` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `data` TEXT NOT NULL, `deleteDate` INTEGER, `renameDate` INTEGER, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id alone. english_id, subtitle, link, image_updated_at and date may be NULL,
        // while updated_at must always be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrionArticle` (`id` TEXT NOT NULL, `english_id` TEXT, `type` TEXT NOT NULL, `language` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `link` TEXT, `updated_at` INTEGER NOT NULL, `image_updated_at` INTEGER, `date` INTEGER, PRIMARY KEY(`id`))");
        // 26 columns with only id as key. Besides id, category and duration are the only NOT NULL
        // columns, so every other attribute of a catalog row may be absent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalogObjectEntity` (`id` TEXT NOT NULL, `idMessier` TEXT, `idNgc` TEXT, `idIC` TEXT, `type` TEXT, `nameEn` TEXT, `nameFr` TEXT, `shortTitleEn` TEXT, `shortTitleFr` TEXT, `constellation` TEXT, `category` TEXT NOT NULL, `appVersion` TEXT, `grade` REAL, `ra` REAL, `de` REAL, `duration` INTEGER NOT NULL, `orientation` REAL, `magnitude` REAL, `size` REAL, `realSize` REAL, `realSizeUnit` TEXT, `distance` REAL, `distanceUnit` TEXT, `discoveredBy` TEXT, `discoveredIn` TEXT, `gravity` INTEGER, PRIMARY KEY(`id`))");
        // All five columns are required, including the two REAL target coordinates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Constellation` (`id` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameFr` TEXT NOT NULL, `targetRa` REAL NOT NULL, `targetDe` REAL NOT NULL, PRIMARY KEY(`id`))");
        // constellationId is nullable and not a foreign key, so a star may belong to no
        // constellation, or name one that has no Constellation row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Star` (`id` TEXT NOT NULL, `constellationId` TEXT, `absoluteMagnitude` REAL NOT NULL, `visualMagnitude` REAL NOT NULL, `de` REAL NOT NULL, `ra` REAL NOT NULL, `distance` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The key (star1, star2) is ordered, so (A, B) and (B, A) are distinct rows. The same
        // ordered pair cannot be stored twice, even under two different constellationId values,
        // because constellationId is not in the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Shape` (`constellationId` TEXT, `star1` TEXT NOT NULL, `star2` TEXT NOT NULL, PRIMARY KEY(`star1`, `star2`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ObjectPreference` (`userId` INTEGER NOT NULL, `objectId` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `synced` INTEGER, PRIMARY KEY(`userId`, `objectId`))");
        // Same columns and nullability as Observatory; validation still checks the two tables
        // separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManualTarget` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `data` TEXT NOT NULL, `deleteDate` INTEGER, `renameDate` INTEGER, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same layout as Observatory and ManualTarget, except that the sync flag column is named
        // isSync rather than synced; validation checks that exact name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlannedNightEntity` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `data` TEXT NOT NULL, `deleteDate` INTEGER, `renameDate` INTEGER, `isSync` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per userId, holding a single required integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profileStorageEntity` (`userId` INTEGER NOT NULL, `totalStorage` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // id is an AUTOINCREMENT rowid declared without NOT NULL, so inserting NULL lets SQLite
        // pick the next id, and ids are not reused after deletes. If the highest id ever used was
        // 57, the next insert normally gets 58.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mosaicCatalogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `catalogId` TEXT NOT NULL, `idNgc` TEXT NOT NULL, `idIC` TEXT NOT NULL, `commonName` TEXT, `ra` REAL NOT NULL, `de` REAL NOT NULL, `simbadType` TEXT, `ellipse` TEXT, `category` TEXT, `magnitude` REAL, `hasPath` INTEGER NOT NULL)");
        // Same auto-assigned id scheme as the previous table. catalogObjectId and path are
        // required, and no constraint ties catalogObjectId to any other table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mosaicPathEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `catalogObjectId` TEXT NOT NULL, `path` TEXT NOT NULL)");
        // language and instrumentModel are required columns but not part of the key, so one id
        // cannot appear once per language or per model.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AccessoryEntity` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `instrumentModel` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only id and themes are required; the other five TEXT columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TriviaEntity` (`id` TEXT NOT NULL, `themes` TEXT NOT NULL, `constellations` TEXT, `categories` TEXT, `subCategories` TEXT, `objectIds` TEXT, `keywords` TEXT, PRIMARY KEY(`id`))");
        // One counter row per triviaId, with count required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TriviaHistoryEntity` (`triviaId` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`triviaId`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens. Its single row holds the
        // hash string that must equal the first hash passed to RoomOpenHelper, or opening the file
        // is refused.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row for that id, even when this method runs again
        // after a destructive recreation.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abd39b180b856e9bea85e114156f3210')");
      }

      // Drops every entity table so that createAllTables can rebuild them. RoomOpenHelper reaches
      // this when the configuration permits destructive migration for the version change and no
      // migration path applies. No table has foreign keys, so the drop order does not matter.
      // room_master_table is left in place, and createAllTables overwrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `InstrumentConnexion`");
        db.execSQL("DROP TABLE IF EXISTS `OperationReport`");
        db.execSQL("DROP TABLE IF EXISTS `SavedObservationImage`");
        db.execSQL("DROP TABLE IF EXISTS `Observatory`");
        db.execSQL("DROP TABLE IF EXISTS `OrionArticle`");
        db.execSQL("DROP TABLE IF EXISTS `catalogObjectEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Constellation`");
        db.execSQL("DROP TABLE IF EXISTS `Star`");
        db.execSQL("DROP TABLE IF EXISTS `Shape`");
        db.execSQL("DROP TABLE IF EXISTS `ObjectPreference`");
        db.execSQL("DROP TABLE IF EXISTS `ManualTarget`");
        db.execSQL("DROP TABLE IF EXISTS `PlannedNightEntity`");
        db.execSQL("DROP TABLE IF EXISTS `profileStorageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `mosaicCatalogEntity`");
        db.execSQL("DROP TABLE IF EXISTS `mosaicPathEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AccessoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TriviaEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TriviaHistoryEntity`");
        // mCallbacks is read into a local once, so the null check (no callbacks registered) and
        // the loop use the same reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks are told after all entity tables are gone but before createAllTables runs,
            // so they cannot expect any entity table to exist yet.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so registered callbacks see
      // the full, empty schema and can seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have succeeded.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first because the tracker setup and the callbacks that follow both work
        // through the open database.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker. Without it, observed queries would not learn about writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any FTS synchronization triggers before migrations touch the tables. The
      // shadow-table map in createInvalidationTracker is empty, so this schema declares no FTS
      // tables of its own.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: nothing is recreated after migrations run.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the live file against the expected schema after migrations, and also when opening a
      // file that has no stored hash. It returns on the first table that differs, so the check
      // order decides which table gets reported. A false result makes RoomOpenHelper abort with
      // the message built here, so a migration that gets any column type, nullability or key
      // position wrong fails at open rather than during later reads.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each table follows the same pattern: list the expected columns, build a TableInfo, read
        // the actual one with TableInfo.read, and compare with equals. The map capacity is the
        // column count, 7 here.
        final HashMap<String, TableInfo.Column> _columnsInstrumentConnexion = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the column's position in the primary key, with 0 meaning not part
        // of it. Here instrument is 1 and profile is 2, matching PRIMARY KEY(`instrument`,
        // `profile`). Swapping them in only one of the two places fails validation.
        _columnsInstrumentConnexion.put("instrument", new TableInfo.Column("instrument", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentConnexion.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentConnexion.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentConnexion.put("profile", new TableInfo.Column("profile", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentConnexion.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentConnexion.put("connexionDate", new TableInfo.Column("connexionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrumentConnexion.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets state that this table is expected to declare none; the
        // same holds for every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstrumentConnexion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstrumentConnexion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstrumentConnexion = new TableInfo("InstrumentConnexion", _columnsInstrumentConnexion, _foreignKeysInstrumentConnexion, _indicesInstrumentConnexion);
        // TableInfo.read builds the description from the file itself. A table absent from the file
        // yields no columns, which cannot equal the expected info.
        final TableInfo _existingInstrumentConnexion = TableInfo.read(db, "InstrumentConnexion");
        if (!_infoInstrumentConnexion.equals(_existingInstrumentConnexion)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // failure report shows exactly which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "InstrumentConnexion(com.briteren.barnard.data.datasource.local.entities.InstrumentConnexion).\n"
                  + " Expected:\n" + _infoInstrumentConnexion + "\n"
                  + " Found:\n" + _existingInstrumentConnexion);
        }
        // Only id carries a key position; the other two columns are required but lie outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsOperationReport = new HashMap<String, TableInfo.Column>(3);
        _columnsOperationReport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationReport.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationReport.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperationReport = new TableInfo("OperationReport", _columnsOperationReport, _foreignKeysOperationReport, _indicesOperationReport);
        final TableInfo _existingOperationReport = TableInfo.read(db, "OperationReport");
        if (!_infoOperationReport.equals(_existingOperationReport)) {
          return new RoomOpenHelper.ValidationResult(false, "OperationReport(com.briteren.barnard.data.datasource.local.entities.OperationReport).\n"
                  + " Expected:\n" + _infoOperationReport + "\n"
                  + " Found:\n" + _existingOperationReport);
        }
        // Key positions 1, 2 and 3 follow PRIMARY KEY(`userId`, `captureId`, `imageIndex`) in that
        // order.
        final HashMap<String, TableInfo.Column> _columnsSavedObservationImage = new HashMap<String, TableInfo.Column>(8);
        _columnsSavedObservationImage.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedObservationImage.put("captureId", new TableInfo.Column("captureId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedObservationImage.put("imageIndex", new TableInfo.Column("imageIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedObservationImage.put("localImageName", new TableInfo.Column("localImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedObservationImage.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedObservationImage.put("deleteDate", new TableInfo.Column("deleteDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedObservationImage.put("localImage", new TableInfo.Column("localImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedObservationImage.put("localThumbnail", new TableInfo.Column("localThumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedObservationImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedObservationImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedObservationImage = new TableInfo("SavedObservationImage", _columnsSavedObservationImage, _foreignKeysSavedObservationImage, _indicesSavedObservationImage);
        final TableInfo _existingSavedObservationImage = TableInfo.read(db, "SavedObservationImage");
        if (!_infoSavedObservationImage.equals(_existingSavedObservationImage)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedObservationImage(com.briteren.barnard.data.datasource.local.entities.SavedObservationImage).\n"
                  + " Expected:\n" + _infoSavedObservationImage + "\n"
                  + " Found:\n" + _existingSavedObservationImage);
        }
        // userId has key position 0 here, unlike the tables keyed by user, so a file that made it
        // part of the key would be rejected.
        final HashMap<String, TableInfo.Column> _columnsObservatory = new HashMap<String, TableInfo.Column>(6);
        _columnsObservatory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObservatory.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObservatory.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObservatory.put("deleteDate", new TableInfo.Column("deleteDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObservatory.put("renameDate", new TableInfo.Column("renameDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObservatory.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObservatory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObservatory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObservatory = new TableInfo("Observatory", _columnsObservatory, _foreignKeysObservatory, _indicesObservatory);
        final TableInfo _existingObservatory = TableInfo.read(db, "Observatory");
        if (!_infoObservatory.equals(_existingObservatory)) {
          return new RoomOpenHelper.ValidationResult(false, "Observatory(com.briteren.barnard.data.datasource.local.entities.Observatory).\n"
                  + " Expected:\n" + _infoObservatory + "\n"
                  + " Found:\n" + _existingObservatory);
        }
        // Ten columns; the three INTEGER ones are updated_at, image_updated_at and date, and only
        // updated_at is required.
        final HashMap<String, TableInfo.Column> _columnsOrionArticle = new HashMap<String, TableInfo.Column>(10);
        _columnsOrionArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("english_id", new TableInfo.Column("english_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("image_updated_at", new TableInfo.Column("image_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrionArticle.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrionArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrionArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrionArticle = new TableInfo("OrionArticle", _columnsOrionArticle, _foreignKeysOrionArticle, _indicesOrionArticle);
        final TableInfo _existingOrionArticle = TableInfo.read(db, "OrionArticle");
        if (!_infoOrionArticle.equals(_existingOrionArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "OrionArticle(com.briteren.barnard.data.datasource.local.entities.OrionArticle).\n"
                  + " Expected:\n" + _infoOrionArticle + "\n"
                  + " Found:\n" + _existingOrionArticle);
        }
        // Capacity 26 equals the number of columns declared for this table; only id, category and
        // duration are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCatalogObjectEntity = new HashMap<String, TableInfo.Column>(26);
        _columnsCatalogObjectEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("idMessier", new TableInfo.Column("idMessier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("idNgc", new TableInfo.Column("idNgc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("idIC", new TableInfo.Column("idIC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("nameFr", new TableInfo.Column("nameFr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("shortTitleEn", new TableInfo.Column("shortTitleEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("shortTitleFr", new TableInfo.Column("shortTitleFr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("constellation", new TableInfo.Column("constellation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("grade", new TableInfo.Column("grade", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("ra", new TableInfo.Column("ra", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("de", new TableInfo.Column("de", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("orientation", new TableInfo.Column("orientation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("magnitude", new TableInfo.Column("magnitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("size", new TableInfo.Column("size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("realSize", new TableInfo.Column("realSize", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("realSizeUnit", new TableInfo.Column("realSizeUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("distanceUnit", new TableInfo.Column("distanceUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("discoveredBy", new TableInfo.Column("discoveredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("discoveredIn", new TableInfo.Column("discoveredIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogObjectEntity.put("gravity", new TableInfo.Column("gravity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogObjectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogObjectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogObjectEntity = new TableInfo("catalogObjectEntity", _columnsCatalogObjectEntity, _foreignKeysCatalogObjectEntity, _indicesCatalogObjectEntity);
        final TableInfo _existingCatalogObjectEntity = TableInfo.read(db, "catalogObjectEntity");
        if (!_infoCatalogObjectEntity.equals(_existingCatalogObjectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogObjectEntity(com.briteren.catalog.data.entities.CatalogObjectEntity).\n"
                  + " Expected:\n" + _infoCatalogObjectEntity + "\n"
                  + " Found:\n" + _existingCatalogObjectEntity);
        }
        // Every column is expected NOT NULL, matching the DDL; relaxing one side alone fails the
        // check.
        final HashMap<String, TableInfo.Column> _columnsConstellation = new HashMap<String, TableInfo.Column>(5);
        _columnsConstellation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstellation.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstellation.put("nameFr", new TableInfo.Column("nameFr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstellation.put("targetRa", new TableInfo.Column("targetRa", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstellation.put("targetDe", new TableInfo.Column("targetDe", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstellation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstellation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstellation = new TableInfo("Constellation", _columnsConstellation, _foreignKeysConstellation, _indicesConstellation);
        final TableInfo _existingConstellation = TableInfo.read(db, "Constellation");
        if (!_infoConstellation.equals(_existingConstellation)) {
          return new RoomOpenHelper.ValidationResult(false, "Constellation(com.briteren.catalog.data.entities.Constellation).\n"
                  + " Expected:\n" + _infoConstellation + "\n"
                  + " Found:\n" + _existingConstellation);
        }
        // Star and Shape are checked as tables of their own, even though the failure messages name
        // them as nested classes of Constellation.
        final HashMap<String, TableInfo.Column> _columnsStar = new HashMap<String, TableInfo.Column>(7);
        _columnsStar.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStar.put("constellationId", new TableInfo.Column("constellationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStar.put("absoluteMagnitude", new TableInfo.Column("absoluteMagnitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStar.put("visualMagnitude", new TableInfo.Column("visualMagnitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStar.put("de", new TableInfo.Column("de", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStar.put("ra", new TableInfo.Column("ra", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStar.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStar = new TableInfo("Star", _columnsStar, _foreignKeysStar, _indicesStar);
        final TableInfo _existingStar = TableInfo.read(db, "Star");
        if (!_infoStar.equals(_existingStar)) {
          return new RoomOpenHelper.ValidationResult(false, "Star(com.briteren.catalog.data.entities.Constellation.Star).\n"
                  + " Expected:\n" + _infoStar + "\n"
                  + " Found:\n" + _existingStar);
        }
        // constellationId has key position 0 and may be NULL; star1 and star2 carry positions 1
        // and 2.
        final HashMap<String, TableInfo.Column> _columnsShape = new HashMap<String, TableInfo.Column>(3);
        _columnsShape.put("constellationId", new TableInfo.Column("constellationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShape.put("star1", new TableInfo.Column("star1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShape.put("star2", new TableInfo.Column("star2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShape = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShape = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShape = new TableInfo("Shape", _columnsShape, _foreignKeysShape, _indicesShape);
        final TableInfo _existingShape = TableInfo.read(db, "Shape");
        if (!_infoShape.equals(_existingShape)) {
          return new RoomOpenHelper.ValidationResult(false, "Shape(com.briteren.catalog.data.entities.Constellation.Shape).\n"
                  + " Expected:\n" + _infoShape + "\n"
                  + " Found:\n" + _existingShape);
        }
        // userId and objectId form the key. synced is nullable here, unlike the NOT NULL sync
        // flags of other tables, and validation insists on that difference.
        final HashMap<String, TableInfo.Column> _columnsObjectPreference = new HashMap<String, TableInfo.Column>(4);
        _columnsObjectPreference.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectPreference.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectPreference.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectPreference.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectPreference = new TableInfo("ObjectPreference", _columnsObjectPreference, _foreignKeysObjectPreference, _indicesObjectPreference);
        final TableInfo _existingObjectPreference = TableInfo.read(db, "ObjectPreference");
        if (!_infoObjectPreference.equals(_existingObjectPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "ObjectPreference(com.briteren.barnard.data.datasource.local.entities.ObjectPreference).\n"
                  + " Expected:\n" + _infoObjectPreference + "\n"
                  + " Found:\n" + _existingObjectPreference);
        }
        // Checked independently of Observatory, even though the layout is the same.
        final HashMap<String, TableInfo.Column> _columnsManualTarget = new HashMap<String, TableInfo.Column>(6);
        _columnsManualTarget.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTarget.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTarget.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTarget.put("deleteDate", new TableInfo.Column("deleteDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTarget.put("renameDate", new TableInfo.Column("renameDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTarget.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManualTarget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManualTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManualTarget = new TableInfo("ManualTarget", _columnsManualTarget, _foreignKeysManualTarget, _indicesManualTarget);
        final TableInfo _existingManualTarget = TableInfo.read(db, "ManualTarget");
        if (!_infoManualTarget.equals(_existingManualTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "ManualTarget(com.briteren.barnard.data.datasource.local.entities.ManualTarget).\n"
                  + " Expected:\n" + _infoManualTarget + "\n"
                  + " Found:\n" + _existingManualTarget);
        }
        // Expects the sync column under the name isSync, not synced.
        final HashMap<String, TableInfo.Column> _columnsPlannedNightEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPlannedNightEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedNightEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedNightEntity.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedNightEntity.put("deleteDate", new TableInfo.Column("deleteDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedNightEntity.put("renameDate", new TableInfo.Column("renameDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlannedNightEntity.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlannedNightEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlannedNightEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlannedNightEntity = new TableInfo("PlannedNightEntity", _columnsPlannedNightEntity, _foreignKeysPlannedNightEntity, _indicesPlannedNightEntity);
        final TableInfo _existingPlannedNightEntity = TableInfo.read(db, "PlannedNightEntity");
        if (!_infoPlannedNightEntity.equals(_existingPlannedNightEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlannedNightEntity(com.briteren.barnard.data.datasource.local.entities.PlannedNightEntity).\n"
                  + " Expected:\n" + _infoPlannedNightEntity + "\n"
                  + " Found:\n" + _existingPlannedNightEntity);
        }
        // Two required columns, with userId as the only key.
        final HashMap<String, TableInfo.Column> _columnsProfileStorageEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsProfileStorageEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileStorageEntity.put("totalStorage", new TableInfo.Column("totalStorage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileStorageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileStorageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileStorageEntity = new TableInfo("profileStorageEntity", _columnsProfileStorageEntity, _foreignKeysProfileStorageEntity, _indicesProfileStorageEntity);
        final TableInfo _existingProfileStorageEntity = TableInfo.read(db, "profileStorageEntity");
        if (!_infoProfileStorageEntity.equals(_existingProfileStorageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "profileStorageEntity(com.briteren.barnard.data.datasource.local.entities.ProfileStorageEntity).\n"
                  + " Expected:\n" + _infoProfileStorageEntity + "\n"
                  + " Found:\n" + _existingProfileStorageEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMosaicCatalogEntity = new HashMap<String, TableInfo.Column>(12);
        // id is expected nullable (notNull false) with key position 1, matching DDL that declares
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Adding NOT NULL in only one of the
        // two places would fail validation.
        _columnsMosaicCatalogEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("catalogId", new TableInfo.Column("catalogId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("idNgc", new TableInfo.Column("idNgc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("idIC", new TableInfo.Column("idIC", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("commonName", new TableInfo.Column("commonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("ra", new TableInfo.Column("ra", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("de", new TableInfo.Column("de", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("simbadType", new TableInfo.Column("simbadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("ellipse", new TableInfo.Column("ellipse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("magnitude", new TableInfo.Column("magnitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicCatalogEntity.put("hasPath", new TableInfo.Column("hasPath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMosaicCatalogEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMosaicCatalogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMosaicCatalogEntity = new TableInfo("mosaicCatalogEntity", _columnsMosaicCatalogEntity, _foreignKeysMosaicCatalogEntity, _indicesMosaicCatalogEntity);
        final TableInfo _existingMosaicCatalogEntity = TableInfo.read(db, "mosaicCatalogEntity");
        if (!_infoMosaicCatalogEntity.equals(_existingMosaicCatalogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "mosaicCatalogEntity(com.briteren.catalog.data.entities.MosaicCatalogEntity).\n"
                  + " Expected:\n" + _infoMosaicCatalogEntity + "\n"
                  + " Found:\n" + _existingMosaicCatalogEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMosaicPathEntity = new HashMap<String, TableInfo.Column>(3);
        // Same nullable, auto-assigned key expectation as the previous table.
        _columnsMosaicPathEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicPathEntity.put("catalogObjectId", new TableInfo.Column("catalogObjectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMosaicPathEntity.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMosaicPathEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMosaicPathEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMosaicPathEntity = new TableInfo("mosaicPathEntity", _columnsMosaicPathEntity, _foreignKeysMosaicPathEntity, _indicesMosaicPathEntity);
        final TableInfo _existingMosaicPathEntity = TableInfo.read(db, "mosaicPathEntity");
        if (!_infoMosaicPathEntity.equals(_existingMosaicPathEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "mosaicPathEntity(com.briteren.catalog.data.entities.MosaicPathEntity).\n"
                  + " Expected:\n" + _infoMosaicPathEntity + "\n"
                  + " Found:\n" + _existingMosaicPathEntity);
        }
        // Only id has key position 1; language and instrumentModel have 0.
        final HashMap<String, TableInfo.Column> _columnsAccessoryEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAccessoryEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessoryEntity.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessoryEntity.put("instrumentModel", new TableInfo.Column("instrumentModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessoryEntity.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessoryEntity = new TableInfo("AccessoryEntity", _columnsAccessoryEntity, _foreignKeysAccessoryEntity, _indicesAccessoryEntity);
        final TableInfo _existingAccessoryEntity = TableInfo.read(db, "AccessoryEntity");
        if (!_infoAccessoryEntity.equals(_existingAccessoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccessoryEntity(com.briteren.barnard.data.datasource.local.entities.AccessoryEntity).\n"
                  + " Expected:\n" + _infoAccessoryEntity + "\n"
                  + " Found:\n" + _existingAccessoryEntity);
        }
        // themes is the only required column besides id.
        final HashMap<String, TableInfo.Column> _columnsTriviaEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsTriviaEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriviaEntity.put("themes", new TableInfo.Column("themes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriviaEntity.put("constellations", new TableInfo.Column("constellations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriviaEntity.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriviaEntity.put("subCategories", new TableInfo.Column("subCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriviaEntity.put("objectIds", new TableInfo.Column("objectIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriviaEntity.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTriviaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTriviaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTriviaEntity = new TableInfo("TriviaEntity", _columnsTriviaEntity, _foreignKeysTriviaEntity, _indicesTriviaEntity);
        final TableInfo _existingTriviaEntity = TableInfo.read(db, "TriviaEntity");
        if (!_infoTriviaEntity.equals(_existingTriviaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TriviaEntity(com.briteren.barnard.data.datasource.local.entities.TriviaEntity).\n"
                  + " Expected:\n" + _infoTriviaEntity + "\n"
                  + " Found:\n" + _existingTriviaEntity);
        }
        // Final table checked; capacity 2 for its two required columns.
        final HashMap<String, TableInfo.Column> _columnsTriviaHistoryEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTriviaHistoryEntity.put("triviaId", new TableInfo.Column("triviaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriviaHistoryEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTriviaHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTriviaHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTriviaHistoryEntity = new TableInfo("TriviaHistoryEntity", _columnsTriviaHistoryEntity, _foreignKeysTriviaHistoryEntity, _indicesTriviaHistoryEntity);
        final TableInfo _existingTriviaHistoryEntity = TableInfo.read(db, "TriviaHistoryEntity");
        if (!_infoTriviaHistoryEntity.equals(_existingTriviaHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TriviaHistoryEntity(com.briteren.barnard.data.datasource.local.entities.TriviaHistoryEntity).\n"
                  + " Expected:\n" + _infoTriviaHistoryEntity + "\n"
                  + " Found:\n" + _existingTriviaHistoryEntity);
        }
        // Reached only when all 18 tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "abd39b180b856e9bea85e114156f3210", "8093374746f95d46d998f3ea21b5d0b1");
    // config.name becomes the database file name. The configuration carries the RoomOpenHelper as
    // its callback, so the helper's lifecycle events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the DatabaseConfiguration, so the concrete SQLite helper is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. Every table made in createAllTables appears
  // here; a table left out would not invalidate observed queries, and observing it by name would
  // be rejected.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InstrumentConnexion","OperationReport","SavedObservationImage","Observatory","OrionArticle","catalogObjectEntity","Constellation","Star","Shape","ObjectPreference","ManualTarget","PlannedNightEntity","profileStorageEntity","mosaicCatalogEntity","mosaicPathEntity","AccessoryEntity","TriviaEntity","TriviaHistoryEntity");
  }

  // Empties every entity table in one transaction, then checkpoints and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    // Opens or reuses the writable database before the transaction starts, so a file that cannot
    // be opened fails here before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase.beginTransaction rather than the raw database, so the
      // invalidation tracker syncs its triggers first and observers hear about the cleared tables
      // once the transaction ends.
      super.beginTransaction();
      // DELETE removes rows but leaves the schema and room_master_table untouched. It also does
      // not reset AUTOINCREMENT counters, so new mosaic rows continue numbering after the highest
      // id used before clearing.
      _db.execSQL("DELETE FROM `InstrumentConnexion`");
      _db.execSQL("DELETE FROM `OperationReport`");
      _db.execSQL("DELETE FROM `SavedObservationImage`");
      _db.execSQL("DELETE FROM `Observatory`");
      _db.execSQL("DELETE FROM `OrionArticle`");
      _db.execSQL("DELETE FROM `catalogObjectEntity`");
      _db.execSQL("DELETE FROM `Constellation`");
      _db.execSQL("DELETE FROM `Star`");
      _db.execSQL("DELETE FROM `Shape`");
      _db.execSQL("DELETE FROM `ObjectPreference`");
      _db.execSQL("DELETE FROM `ManualTarget`");
      _db.execSQL("DELETE FROM `PlannedNightEntity`");
      _db.execSQL("DELETE FROM `profileStorageEntity`");
      _db.execSQL("DELETE FROM `mosaicCatalogEntity`");
      _db.execSQL("DELETE FROM `mosaicPathEntity`");
      _db.execSQL("DELETE FROM `AccessoryEntity`");
      _db.execSQL("DELETE FROM `TriviaEntity`");
      _db.execSQL("DELETE FROM `TriviaHistoryEntity`");
      // Success is marked only after all 18 deletes. If any statement throws, endTransaction in
      // finally rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction never stays open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables runs within an outer
      // transaction, the deletes commit with that transaction and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. The base class
  // checks these against the converters supplied when the database was built, so a missing
  // converter fails at initialization rather than at query time.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry for each of the 17 DAO types that have an accessor in this class; a DAO type
    // without an entry here is not covered by that check.
    _typeConvertersMap.put(MosaicCatalogDao.class, MosaicCatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MosaicPathDao.class, MosaicPathDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConstellationDao.class, ConstellationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogObjectDao.class, CatalogObjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstrumentConnexionsDao.class, InstrumentConnexionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperationReportDao.class, OperationReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObservationImageDao.class, ObservationImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObservatoryDao.class, ObservatoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObservatoryDaoV2.class, ObservatoryDaoV2_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticlesDao.class, ArticlesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObjectPreferenceDao.class, ObjectPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManualTargetsDao.class, ManualTargetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileStorageDao.class, ProfileStorageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanMyNightDao.class, PlanMyNightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreAccessoriesDao.class, StoreAccessoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TriviaDao.class, TriviaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TriviaHistoryDao.class, TriviaHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto migration here needs a spec object, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns four automatic steps: 29 to 30, 30 to 31, 31 to 32 and 32 to 33. The specs argument is
  // ignored because none of these steps takes a spec. A file at version 30 would be carried to 33
  // by the last three steps, and reaching 35 from 33 depends on other migrations supplied in the
  // configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // List order does not decide execution; Room chains steps by their start and end versions.
    _autoMigrations.add(new AppDatabase_AutoMigration_29_30_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_30_31_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_31_32_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_32_33_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation: the volatile field is read without a lock first, and only a miss
  // takes the lock and re-checks. Concurrent first calls therefore build exactly one
  // MosaicCatalogDao_Impl, and later calls never lock.
  @Override
  public MosaicCatalogDao mosaicCatalogDao() {
    if (_mosaicCatalogDao != null) {
      return _mosaicCatalogDao;
    } else {
      // Locks on the database object itself, which every accessor here shares, so creating two
      // different DAOs at the same moment makes one wait briefly for the other.
      synchronized(this) {
        // Re-check under the lock, because another thread may have created the instance after the
        // unlocked read above.
        if(_mosaicCatalogDao == null) {
          _mosaicCatalogDao = new MosaicCatalogDao_Impl(this);
        }
        return _mosaicCatalogDao;
      }
    }
  }

  // Same lazy pattern; the instance lives as long as this database object, so all callers share
  // one MosaicPathDao_Impl.
  @Override
  public MosaicPathDao mosaicPathDao() {
    if (_mosaicPathDao != null) {
      return _mosaicPathDao;
    } else {
      synchronized(this) {
        if(_mosaicPathDao == null) {
          _mosaicPathDao = new MosaicPathDao_Impl(this);
        }
        return _mosaicPathDao;
      }
    }
  }

  // Cached after the first call; the implementation receives this database, and its queries run
  // through it.
  @Override
  public ConstellationDao constellationDao() {
    if (_constellationDao != null) {
      return _constellationDao;
    } else {
      synchronized(this) {
        if(_constellationDao == null) {
          _constellationDao = new ConstellationDao_Impl(this);
        }
        return _constellationDao;
      }
    }
  }

  // Created lazily, then reused for the lifetime of this database.
  @Override
  public CatalogObjectDao catalogObjectDao() {
    if (_catalogObjectDao != null) {
      return _catalogObjectDao;
    } else {
      synchronized(this) {
        if(_catalogObjectDao == null) {
          _catalogObjectDao = new CatalogObjectDao_Impl(this);
        }
        return _catalogObjectDao;
      }
    }
  }

  // Nothing happens here beyond constructing the implementation on the first call and returning
  // the cached one afterwards.
  @Override
  public InstrumentConnexionsDao instrumentConnexionsDao() {
    if (_instrumentConnexionsDao != null) {
      return _instrumentConnexionsDao;
    } else {
      synchronized(this) {
        if(_instrumentConnexionsDao == null) {
          _instrumentConnexionsDao = new InstrumentConnexionsDao_Impl(this);
        }
        return _instrumentConnexionsDao;
      }
    }
  }

  // The method name comes from the overridden declaration in AppDatabase and differs from the DAO
  // type name.
  @Override
  public OperationReportDao operationReportsDao() {
    if (_operationReportDao != null) {
      return _operationReportDao;
    } else {
      synchronized(this) {
        if(_operationReportDao == null) {
          _operationReportDao = new OperationReportDao_Impl(this);
        }
        return _operationReportDao;
      }
    }
  }

  // Single instance, built on the first request.
  @Override
  public ObservationImageDao observationImageDao() {
    if (_observationImageDao != null) {
      return _observationImageDao;
    } else {
      synchronized(this) {
        if(_observationImageDao == null) {
          _observationImageDao = new ObservationImageDao_Impl(this);
        }
        return _observationImageDao;
      }
    }
  }

  // Returns the first observatory DAO type; observatoryDaoV2 below caches a separate instance of a
  // different type.
  @Override
  public ObservatoryDao observatoryDao() {
    if (_observatoryDao != null) {
      return _observatoryDao;
    } else {
      synchronized(this) {
        if(_observatoryDao == null) {
          _observatoryDao = new ObservatoryDao_Impl(this);
        }
        return _observatoryDao;
      }
    }
  }

  // Independent of observatoryDao: the two fields and their instances share no state in this
  // class.
  @Override
  public ObservatoryDaoV2 observatoryDaoV2() {
    if (_observatoryDaoV2 != null) {
      return _observatoryDaoV2;
    } else {
      synchronized(this) {
        if(_observatoryDaoV2 == null) {
          _observatoryDaoV2 = new ObservatoryDaoV2_Impl(this);
        }
        return _observatoryDaoV2;
      }
    }
  }

  // The name articleDao comes from AppDatabase, while the cached type is ArticlesDao_Impl.
  @Override
  public ArticlesDao articleDao() {
    if (_articlesDao != null) {
      return _articlesDao;
    } else {
      synchronized(this) {
        if(_articlesDao == null) {
          _articlesDao = new ArticlesDao_Impl(this);
        }
        return _articlesDao;
      }
    }
  }

  // Same double-checked creation; a null field only means no caller has asked yet.
  @Override
  public ObjectPreferenceDao objectPreferenceDao() {
    if (_objectPreferenceDao != null) {
      return _objectPreferenceDao;
    } else {
      synchronized(this) {
        if(_objectPreferenceDao == null) {
          _objectPreferenceDao = new ObjectPreferenceDao_Impl(this);
        }
        return _objectPreferenceDao;
      }
    }
  }

  // Created under the shared lock once, then read without locking.
  @Override
  public ManualTargetsDao manualTargetsDao() {
    if (_manualTargetsDao != null) {
      return _manualTargetsDao;
    } else {
      synchronized(this) {
        if(_manualTargetsDao == null) {
          _manualTargetsDao = new ManualTargetsDao_Impl(this);
        }
        return _manualTargetsDao;
      }
    }
  }

  // The first call constructs the DAO, and later calls return the same object.
  @Override
  public ProfileStorageDao profileStorageDao() {
    if (_profileStorageDao != null) {
      return _profileStorageDao;
    } else {
      synchronized(this) {
        if(_profileStorageDao == null) {
          _profileStorageDao = new ProfileStorageDao_Impl(this);
        }
        return _profileStorageDao;
      }
    }
  }

  // The method name comes from AppDatabase; the cached object is a PlanMyNightDao_Impl.
  @Override
  public PlanMyNightDao planMyNightDao() {
    if (_planMyNightDao != null) {
      return _planMyNightDao;
    } else {
      synchronized(this) {
        if(_planMyNightDao == null) {
          _planMyNightDao = new PlanMyNightDao_Impl(this);
        }
        return _planMyNightDao;
      }
    }
  }

  // Cached single instance, created on demand under this object's lock.
  @Override
  public StoreAccessoriesDao storeAccessoriesDao() {
    if (_storeAccessoriesDao != null) {
      return _storeAccessoriesDao;
    } else {
      synchronized(this) {
        if(_storeAccessoriesDao == null) {
          _storeAccessoriesDao = new StoreAccessoriesDao_Impl(this);
        }
        return _storeAccessoriesDao;
      }
    }
  }

  // Lazily built and then shared by every caller of this database.
  @Override
  public TriviaDao triviaDao() {
    if (_triviaDao != null) {
      return _triviaDao;
    } else {
      synchronized(this) {
        if(_triviaDao == null) {
          _triviaDao = new TriviaDao_Impl(this);
        }
        return _triviaDao;
      }
    }
  }

  // Like the other accessors, it never returns null: a miss always constructs the instance before
  // returning.
  @Override
  public TriviaHistoryDao triviaHistoryDao() {
    if (_triviaHistoryDao != null) {
      return _triviaHistoryDao;
    } else {
      synchronized(this) {
        if(_triviaHistoryDao == null) {
          _triviaHistoryDao = new TriviaHistoryDao_Impl(this);
        }
        return _triviaHistoryDao;
      }
    }
  }
}
