/*
 * Stores InstrumentConnexion rows in a Room table keyed by the instrument and profile pair. Writes
 * are exposed as RxJava Completables, and reads as a Kotlin Flow or as a suspend-style call. Three
 * statement adapters, built in the constructor, hold the SQL and bind entity fields to numbered
 * placeholders. The write methods run those adapters inside a transaction when the Completable is
 * subscribed. Reads turn each cursor row back into an entity, converting the stored Long to a Date
 * through the shared converter and the 0/1 integer to a boolean, so a column change must be
 * mirrored in every bind and read block.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briteren.barnard.data.datasource.local.entities.InstrumentConnexion;
import com.briteren.catalog.data.converters.RoomConverters;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstrumentConnexionsDao_Impl implements InstrumentConnexionsDao {
  // Database that every adapter and query runs against; it also owns the transactions opened by
  // the write methods.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<InstrumentConnexion> __insertionAdapterOfInstrumentConnexion;

  public final EntityDeletionOrUpdateAdapter<InstrumentConnexion> __deletionAdapterOfInstrumentConnexion;

  public final EntityDeletionOrUpdateAdapter<InstrumentConnexion> __updateAdapterOfInstrumentConnexion;

  // One instance serves binding and reading, so a Date written as a Long is read back through the
  // matching inverse conversion.
  public final RoomConverters __roomConverters = new RoomConverters();

  public InstrumentConnexionsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstrumentConnexion = new EntityInsertionAdapter<InstrumentConnexion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key, such as the instrument and
        // profile pair used by delete and update, is replaced instead of rejected.
        return "INSERT OR REPLACE INTO `InstrumentConnexion` (`instrument`,`model`,`device`,`profile`,`version`,`connexionDate`,`synced`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InstrumentConnexion entity) {
        // Placeholder indexes are 1-based and must follow the column order in the INSERT text
        // above.
        statement.bindString(1, entity.getInstrument());
        statement.bindString(2, entity.getModel());
        statement.bindString(3, entity.getDevice());
        statement.bindLong(4, entity.getProfile());
        statement.bindString(5, entity.getVersion());
        // The converter may return null, in which case column 6 gets SQL NULL instead of a number.
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getConnexionDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // SQLite has no boolean type, so synced is stored as 1 or 0, and
        // readUnSyncInstrumentConnexions relies on this when it filters on synced = 0.
        final int _tmp_1 = entity.getSynced() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfInstrumentConnexion = new EntityDeletionOrUpdateAdapter<InstrumentConnexion>(__db) {
      @Override
      public String createQuery() {
        // Only the key columns identify the row, so the other fields of the passed entity are
        // ignored, and an entity with no matching row deletes nothing.
        return "DELETE FROM `InstrumentConnexion` WHERE `instrument` = ? AND `profile` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InstrumentConnexion entity) {
        statement.bindString(1, entity.getInstrument());
        statement.bindLong(2, entity.getProfile());
      }
    };
    this.__updateAdapterOfInstrumentConnexion = new EntityDeletionOrUpdateAdapter<InstrumentConnexion>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing a row.
        return "UPDATE OR ABORT `InstrumentConnexion` SET `instrument` = ?,`model` = ?,`device` = ?,`profile` = ?,`version` = ?,`connexionDate` = ?,`synced` = ? WHERE `instrument` = ? AND `profile` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InstrumentConnexion entity) {
        statement.bindString(1, entity.getInstrument());
        statement.bindString(2, entity.getModel());
        statement.bindString(3, entity.getDevice());
        statement.bindLong(4, entity.getProfile());
        statement.bindString(5, entity.getVersion());
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getConnexionDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final int _tmp_1 = entity.getSynced() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // The WHERE key at positions 8 and 9 comes from the same entity as the new values, so
        // changing instrument or profile on the entity makes it match a different row, or none,
        // rather than moving the row.
        statement.bindString(8, entity.getInstrument());
        statement.bindLong(9, entity.getProfile());
      }
    };
  }

  @Override
  public Completable insert(final InstrumentConnexion... connexions) {
    // Nothing runs until the Completable is subscribed, and each subscription repeats the insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All varargs entities are written in one transaction. If any bind or insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back every row, and the
        // Completable signals that error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInstrumentConnexion.insert(connexions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final InstrumentConnexion connexion) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is discarded here, so deleting a missing
          // row still completes normally.
          __deletionAdapterOfInstrumentConnexion.handle(connexion);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final InstrumentConnexion... connexions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple updates each entity in turn inside this transaction, so an abort on one
          // entity rolls back the ones already updated.
          __updateAdapterOfInstrumentConnexion.handleMultiple(connexions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flow<List<InstrumentConnexion>> readUnSyncInstrumentConnexions() {
    // The lowercase table name matches InstrumentConnexion because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM instrumentconnexion WHERE synced = 0";
    // The statement is reused on every re-query of the flow, so it is released in finalize rather
    // than after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Collectors get a fresh list each time the table is invalidated, for example after insert,
    // update or delete through this DAO, because the flow re-runs call on every invalidation. The
    // false argument means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"instrumentconnexion"}, new Callable<List<InstrumentConnexion>>() {
      @Override
      public List<InstrumentConnexion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInstrument = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfConnexionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connexionDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // Presized to the row count; with no unsynced rows the flow emits an empty list, not
          // null.
          final List<InstrumentConnexion> _result = new ArrayList<InstrumentConnexion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstrumentConnexion _item;
            final String _tmpInstrument;
            _tmpInstrument = _cursor.getString(_cursorIndexOfInstrument);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpDevice;
            _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            final int _tmpProfile;
            _tmpProfile = _cursor.getInt(_cursorIndexOfProfile);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final Date _tmpConnexionDate;
            final Long _tmp;
            // getLong on an SQL NULL would give 0, so null is checked explicitly and handed to the
            // converter as null.
            if (_cursor.isNull(_cursorIndexOfConnexionDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfConnexionDate);
            }
            final Date _tmp_1 = __roomConverters.fromTimestamp(_tmp);
            if (_tmp_1 == null) {
              // A null connexionDate, or one the converter maps to null, makes the whole query
              // throw instead of emitting a partial list.
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpConnexionDate = _tmp_1;
            }
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            // Any nonzero stored value reads as true, not only 1.
            _tmpSynced = _tmp_2 != 0;
            _item = new InstrumentConnexion(_tmpInstrument,_tmpModel,_tmpDevice,_tmpProfile,_tmpVersion,_tmpConnexionDate,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getConnexion(final String instrument, final int userId,
      final Continuation<? super InstrumentConnexion> continuation) {
    // With both key columns bound, at most one row is expected; moveToFirst below takes only the
    // first row if several match.
    final String _sql = "SELECT * FROM instrumentconnexion WHERE instrument = ? AND profile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments bind in placeholder order: instrument goes to position 1, and userId goes to the
    // profile placeholder at position 2.
    int _argIndex = 1;
    _statement.bindString(_argIndex, instrument);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Allows the query to be interrupted if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Object return and trailing Continuation follow Kotlin's suspend-function calling
    // convention; the entity, or null, is delivered through continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InstrumentConnexion>() {
      @Override
      public InstrumentConnexion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInstrument = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfConnexionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connexionDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final InstrumentConnexion _result;
          if (_cursor.moveToFirst()) {
            final String _tmpInstrument;
            _tmpInstrument = _cursor.getString(_cursorIndexOfInstrument);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpDevice;
            _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            final int _tmpProfile;
            _tmpProfile = _cursor.getInt(_cursorIndexOfProfile);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final Date _tmpConnexionDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfConnexionDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfConnexionDate);
            }
            final Date _tmp_1 = __roomConverters.fromTimestamp(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpConnexionDate = _tmp_1;
            }
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            _result = new InstrumentConnexion(_tmpInstrument,_tmpModel,_tmpDevice,_tmpProfile,_tmpVersion,_tmpConnexionDate,_tmpSynced);
          } else {
            // No matching row yields null rather than an exception, so callers must handle a
            // missing connexion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the flow's statement, this one is used only once, so it is released right after
          // the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty, immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
