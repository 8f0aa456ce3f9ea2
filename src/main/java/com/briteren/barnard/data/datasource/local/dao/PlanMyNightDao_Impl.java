/*
 * Stores and reads planned-night rows in a Room database through suspend functions. Each write
 * runs its adapter statement inside its own transaction on Room's transaction executor. Each read
 * borrows a pooled query, maps the cursor rows into PlannedNightEntity objects and then releases
 * the query. Both dates pass through one shared RoomConverters instance: to timestamps on the way
 * in and back to Date on the way out. isSync is kept as the integer 1 or 0. A non-null deleteDate
 * marks a row as deleted without removing it: the per-user and unsynchronized reads skip such
 * rows, getDeletedPlannedNight returns only the synced ones among them, and getPlannedNight
 * ignores the mark.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briteren.barnard.data.datasource.local.entities.PlannedNightEntity;
import com.briteren.catalog.data.converters.RoomConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanMyNightDao_Impl implements PlanMyNightDao {
  // Database that every adapter and query runs against; the write methods open and close their
  // transactions on it directly.
  private final RoomDatabase __db;

  // Writes all six columns with INSERT OR REPLACE and backs both insert overloads.
  private final EntityInsertionAdapter<PlannedNightEntity> __insertionAdapterOfPlannedNightEntity;
  // Rewrites every column of the row whose id matches, binding the id twice: once as the new value
  // and once for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<PlannedNightEntity> __updateAdapterOfPlannedNightEntity;
  // Deletes by id only, so the other fields of the passed entity have no effect.
  private final EntityDeletionOrUpdateAdapter<PlannedNightEntity> __deletionAdapterOfPlannedNightEntity;

  // One converter instance, shared by the insert and update binders and by every read below, that
  // turns a Date into a nullable Long timestamp and back.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Builds the three write adapters once against the given database; each read method builds its
  // own query per call instead.
  public PlanMyNightDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlannedNightEntity = new EntityInsertionAdapter<PlannedNightEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // AbstractDao's insert replaces a row of the same id (the first commit's ObservationImageDao_Impl makes it
        // INSERT OR REPLACE): PlanMyNightRepository stores every update and synchronisation of a plan through insert.
        return "INSERT OR REPLACE INTO `PlannedNightEntity` (`id`,`userId`,`data`,`deleteDate`,`renameDate`,`isSync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlannedNightEntity entity) {
        // Placeholders are numbered from 1 in the column order of the SQL above: id, userId, data,
        // deleteDate, renameDate, isSync.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getData());
        // A null timestamp from the converter is written as SQL NULL, which is exactly what the
        // deleteDate is null filters in the reads look for.
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getDeleteDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // renameDate follows the same null rule as deleteDate, but no query in this DAO filters on
        // it.
        final Long _tmp_1 = __roomConverters.dateToTimestamp(entity.getRenameDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // SQLite has no boolean type, so isSync is stored as 1 for true and 0 for false; the reads
        // turn any non-zero value back into true.
        final int _tmp_2 = entity.isSync() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__updateAdapterOfPlannedNightEntity = new EntityDeletionOrUpdateAdapter<PlannedNightEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes its change. An entity
        // whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `PlannedNightEntity` SET `id` = ?,`userId` = ?,`data` = ?,`deleteDate` = ?,`renameDate` = ?,`isSync` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlannedNightEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getData());
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getDeleteDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __roomConverters.dateToTimestamp(entity.getRenameDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final int _tmp_2 = entity.isSync() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // The seventh placeholder is the WHERE id. Because the same id is also bound as the new
        // value, this statement never moves a row to a different id.
        statement.bindString(7, entity.getId());
      }
    };
    this.__deletionAdapterOfPlannedNightEntity = new EntityDeletionOrUpdateAdapter<PlannedNightEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is matched, so an unknown id deletes nothing. This removes the row for good,
        // unlike setting a deleteDate.
        return "DELETE FROM `PlannedNightEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlannedNightEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  // Seen from Java, a suspend function returns either its result or a marker that the coroutine
  // suspended. That is why the return type is Object and the continuation comes last.
  @Override
  public Object insert(final PlannedNightEntity obj, final Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable on its transaction executor while the caller
    // suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the adapter throws before setTransactionSuccessful, endTransaction in finally rolls
        // the insert back. Without setTransactionSuccessful the write would never be committed.
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row, not the string id. With OR REPLACE a
          // conflicting row is deleted before the new one goes in, so the row id of a replaced
          // plan can change.
          final Long _result = __insertionAdapterOfPlannedNightEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends PlannedNightEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are written in one transaction, so a failure on any of them rolls back
          // the whole list; the row ids come back in the order of objList.
          final List<Long> _result = __insertionAdapterOfPlannedNightEntity.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PlannedNightEntity[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per array element inside one transaction. The affected-row count
          // is not passed back, so callers cannot tell which entities matched a row.
          __updateAdapterOfPlannedNightEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PlannedNightEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Completes with Unit whether or not a row with that id existed.
          __deletionAdapterOfPlannedNightEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllPlannedNight(final int userId, final Continuation<? super List<PlannedNightEntity>> $completion) {
    // Rows with a deleteDate are left out. With no ORDER BY, the rows come back in whatever order
    // SQLite scans them.
    final String _sql = "SELECT * FROM PlannedNightEntity where deleteDate is null and userId = ?";
    // acquire takes a query object from Room's pool with room for one argument; it must be
    // released once the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The signal lets cancellation of the calling coroutine reach the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlannedNightEntity>>() {
      @Override
      public List<PlannedNightEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, so a missing column throws
          // here rather than partway through the rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          // getCount only presizes the list; an empty result gives an empty list, never null.
          final List<PlannedNightEntity> _result = new ArrayList<PlannedNightEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlannedNightEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Date _tmpDeleteDate;
            // isNull is checked first, so a NULL column becomes a null Date instead of being
            // passed through the converter as a number.
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmpDeleteDate = null;
            } else {
              _tmpDeleteDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfDeleteDate));
            }
            final Date _tmpRenameDate;
            if (_cursor.isNull(_cursorIndexOfRenameDate)) {
              _tmpRenameDate = null;
            } else {
              _tmpRenameDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfRenameDate));
            }
            final boolean _tmpIsSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
            // Any non-zero stored value counts as synced; only 0 reads as not synced.
            _tmpIsSync = _tmp_1 != 0;
            _item = new PlannedNightEntity(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws, which
          // returns the statement to the pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserPlannedNight(final int userId, final Continuation<? super List<PlannedNightEntity>> $completion) {
    // Selects the same rows as getAllPlannedNight, with the two conditions in the other order.
    final String _sql = "SELECT * FROM PlannedNightEntity where userId = ? and deleteDate is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlannedNightEntity>>() {
      @Override
      public List<PlannedNightEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final List<PlannedNightEntity> _result = new ArrayList<PlannedNightEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlannedNightEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Date _tmpDeleteDate;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmpDeleteDate = null;
            } else {
              _tmpDeleteDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfDeleteDate));
            }
            final Date _tmpRenameDate;
            if (_cursor.isNull(_cursorIndexOfRenameDate)) {
              _tmpRenameDate = null;
            } else {
              _tmpRenameDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfRenameDate));
            }
            final boolean _tmpIsSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp_1 != 0;
            _item = new PlannedNightEntity(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPlannedNight(final String planId, final Continuation<? super PlannedNightEntity> $completion) {
    // There is no deleteDate filter here, so a plan marked as deleted is still returned by its id.
    final String _sql = "SELECT * FROM PlannedNightEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // planId is bound as text because the id column holds strings.
    _statement.bindString(_argIndex, planId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlannedNightEntity>() {
      @Override
      public PlannedNightEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final PlannedNightEntity _result;
          // moveToFirst reads only the first matching row; when nothing matches, the result is
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Date _tmpDeleteDate;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmpDeleteDate = null;
            } else {
              _tmpDeleteDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfDeleteDate));
            }
            final Date _tmpRenameDate;
            if (_cursor.isNull(_cursorIndexOfRenameDate)) {
              _tmpRenameDate = null;
            } else {
              _tmpRenameDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfRenameDate));
            }
            final boolean _tmpIsSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp_1 != 0;
            _result = new PlannedNightEntity(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpIsSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnSynchronizedPlannedNight(final Continuation<? super List<PlannedNightEntity>> $completion) {
    // Picks rows with no deleteDate that are not yet marked synced, for every user, since no
    // userId is bound; acquire is therefore told zero arguments.
    final String _sql = "SELECT * FROM PlannedNightEntity where isSync = 0 and deleteDate is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlannedNightEntity>>() {
      @Override
      public List<PlannedNightEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final List<PlannedNightEntity> _result = new ArrayList<PlannedNightEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlannedNightEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Date _tmpDeleteDate;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmpDeleteDate = null;
            } else {
              _tmpDeleteDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfDeleteDate));
            }
            final Date _tmpRenameDate;
            if (_cursor.isNull(_cursorIndexOfRenameDate)) {
              _tmpRenameDate = null;
            } else {
              _tmpRenameDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfRenameDate));
            }
            final boolean _tmpIsSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp_1 != 0;
            _item = new PlannedNightEntity(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeletedPlannedNight(final Continuation<? super List<PlannedNightEntity>> $completion) {
    // The reverse of the live filter: rows that carry a deleteDate and are marked synced, across
    // all users.
    final String _sql = "SELECT * FROM PlannedNightEntity where isSync = 1 and deleteDate is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlannedNightEntity>>() {
      @Override
      public List<PlannedNightEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final List<PlannedNightEntity> _result = new ArrayList<PlannedNightEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlannedNightEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Date _tmpDeleteDate;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmpDeleteDate = null;
            } else {
              _tmpDeleteDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfDeleteDate));
            }
            final Date _tmpRenameDate;
            if (_cursor.isNull(_cursorIndexOfRenameDate)) {
              _tmpRenameDate = null;
            } else {
              _tmpRenameDate = __roomConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfRenameDate));
            }
            final boolean _tmpIsSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp_1 != 0;
            _item = new PlannedNightEntity(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // RoomConverters is constructed inside this class, so no converter instance has to be supplied
    // when the database is built.
    return Collections.emptyList();
  }
}
