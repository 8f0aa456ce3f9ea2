/*
 * Implements ManualTargetsDao with Room over the ManualTarget table, whose columns are id, userId,
 * data, deleteDate, renameDate and synced. The constructor prepares three entity adapters that
 * bind an entity's fields into SQL for insert-or-replace, update and delete, each keyed on id. The
 * writers run those adapters inside a transaction on Room's coroutine executor. Each reader
 * acquires a pooled statement, binds its arguments and maps the cursor rows back into ManualTarget
 * objects, turning dates through RoomConverters and synced through 0 and 1. getUserManualTargets
 * returns a Flow that reruns its query whenever the table changes; the other queries and writes
 * suspend and resume their caller once with the result.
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
import com.briteren.barnard.data.datasource.local.entities.ManualTarget;
import com.briteren.catalog.data.converters.RoomConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManualTargetsDao_Impl implements ManualTargetsDao {
  // Supplies both the transaction calls and the query execution, and every adapter below is bound
  // to it.
  private final RoomDatabase __db;

  // One adapter per kind of write. Each holds its SQL from createQuery and reuses the compiled
  // statement across calls.
  private final EntityInsertionAdapter<ManualTarget> __insertionAdapterOfManualTarget;
  private final EntityDeletionOrUpdateAdapter<ManualTarget> __updateAdapterOfManualTarget;
  private final EntityDeletionOrUpdateAdapter<ManualTarget> __deletionAdapterOfManualTarget;

  // A single converter instance serves every bind and every row mapping, so writes and reads
  // convert Dates the same way.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Only prepares the adapters; nothing touches the database until a method is called.
  public ManualTargetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManualTarget = new EntityInsertionAdapter<ManualTarget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting an id that already exists removes the old row and writes the
        // new one, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `ManualTarget` (`id`,`userId`,`data`,`deleteDate`,`renameDate`,`synced`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManualTarget entity) {
        // Parameters follow the column list, id at 1 through synced at 6. id and data go through
        // bindString, so neither may be null.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getData());
        // A null Date converts to a null Long and is bound as SQL NULL. The IS NULL and IS NOT
        // NULL filters in the queries below depend on this.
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0, which is what the
        // synced = 0 filters test.
        final int _tmp_2 = entity.getSynced() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__updateAdapterOfManualTarget = new EntityDeletionOrUpdateAdapter<ManualTarget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a change that breaks a constraint, such as one that clashes with another
        // row's id, fails the statement instead of replacing anything.
        return "UPDATE OR ABORT `ManualTarget` SET `id` = ?,`userId` = ?,`data` = ?,`deleteDate` = ?,`renameDate` = ?,`synced` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManualTarget entity) {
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
        final int _tmp_2 = entity.getSynced() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // The seventh parameter is the WHERE id, bound from the same getId as the SET value, so an
        // update never changes a row's key. An entity whose id has no row updates nothing and
        // inserts nothing.
        statement.bindString(7, entity.getId());
      }
    };
    this.__deletionAdapterOfManualTarget = new EntityDeletionOrUpdateAdapter<ManualTarget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ManualTarget` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManualTarget entity) {
        // Only the id is bound, so the other fields of the entity passed in have no say in which
        // row is deleted.
        statement.bindString(1, entity.getId());
      }
    };
  }

  // Inserts or replaces one target and resumes the caller with the rowid that insertAndReturnId
  // reports.
  @Override
  public Object insert(final ManualTarget obj, final Continuation<? super Long> $completion) {
    // true selects Room's transaction path; the explicit begin and end below wrap the single
    // statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfManualTarget.insertAndReturnId(obj);
          // endTransaction rolls back unless this line was reached. An exception from the adapter
          // skips it, so a failed write leaves the table unchanged.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always runs, so the transaction is closed whether the insert committed or threw.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends ManualTarget> objList,
      final Continuation<? super List<Long>> $completion) {
    // All rows go in through one transaction, so one failing row rolls back the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids come back in the order of objList. An empty list runs no statement and returns
          // an empty list.
          final List<Long> _result = __insertionAdapterOfManualTarget.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ManualTarget[] obj, final Continuation<? super Unit> $completion) {
    // Takes an array so several targets can be updated together. An empty array runs no statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per element inside this transaction. The affected-row counts are
          // dropped, so the caller can't tell whether an id matched.
          __updateAdapterOfManualTarget.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ManualTarget obj, final Continuation<? super Unit> $completion) {
    // Removes one target by its id.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an id that is not in the table changes nothing and raises no error.
          __deletionAdapterOfManualTarget.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every unsynced row, whatever its dates. It suspends until the read finishes, and false
  // means no transaction is opened for it.
  @Override
  public Object getManualTargetsToSynchronize(final Continuation<? super List<ManualTarget>> $completion) {
    final String _sql = "SELECT * FROM ManualTarget WHERE synced = 0";
    // The statement has no arguments. It is taken from Room's pool and goes back through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The signal lets a cancelled calling coroutine stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManualTarget>>() {
      @Override
      public List<ManualTarget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, so the row loop doesn't depend on the
          // column order of SELECT *. A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // The list is sized to the row count. No rows gives an empty list, never null.
          final List<ManualTarget> _result = new ArrayList<ManualTarget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManualTarget _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpUserId;
            // userId is read as an int, matching the int userId that the per-user queries bind.
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Date _tmpDeleteDate;
            // NULL is checked before getLong because getLong can't signal NULL. Reading it
            // directly would give a number that converts to a real date instead of null.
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
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            // Any nonzero value reads as true, so only a stored 0 counts as unsynced.
            _tmpSynced = _tmp_1 != 0;
            _item = new ManualTarget(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally happens even if mapping a
          // row throws, so neither is leaked.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same mapping as above, narrowed by the WHERE clause.
  @Override
  public Object getManualTargetsToUpdate(final Continuation<? super List<ManualTarget>> $completion) {
    // Selects unsynced rows that have a delete date but no rename date. For example, a row with
    // synced 0, a deleteDate and a null renameDate matches, while the same row with a renameDate
    // set does not.
    final String _sql = "SELECT * FROM ManualTarget WHERE synced = 0 AND deleteDate IS NOT NULL AND renameDate IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManualTarget>>() {
      @Override
      public List<ManualTarget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<ManualTarget> _result = new ArrayList<ManualTarget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManualTarget _item;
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
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item = new ManualTarget(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpSynced);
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

  // Returns all of one user's targets, synced or not, in no guaranteed order because the query has
  // no ORDER BY.
  @Override
  public Object getUserTargets(final int userId, final Continuation<? super List<ManualTarget>> $completion) {
    final String _sql = "SELECT * FROM ManualTarget WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound as a long to the single placeholder, which is index 1.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManualTarget>>() {
      @Override
      public List<ManualTarget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<ManualTarget> _result = new ArrayList<ManualTarget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManualTarget _item;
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
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item = new ManualTarget(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released per call, unlike the Flow query, because this statement runs exactly once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserAllManualTargets(final int userId, final Continuation<? super List<ManualTarget>> $completion) {
    // Differs from getUserTargets only by its ordering. In ascending order SQLite puts NULLs
    // first, so rows without a renameDate come before renamed ones.
    final String _sql = "SELECT * FROM ManualTarget WHERE userId = ? ORDER BY renameDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManualTarget>>() {
      @Override
      public List<ManualTarget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<ManualTarget> _result = new ArrayList<ManualTarget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManualTarget _item;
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
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item = new ManualTarget(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpSynced);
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

  // Doesn't suspend: nothing is queried until the returned Flow is collected.
  @Override
  public Flow<List<ManualTarget>> getUserManualTargets(final int userId) {
    // Only rows that have a rename date, in ascending order of the stored renameDate value.
    final String _sql = "SELECT * FROM ManualTarget WHERE userId = ? AND renameDate IS NOT NULL ORDER BY renameDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The flow watches the ManualTarget table. Each committed insert, update or delete on it
    // reruns this Callable and emits a fresh list, so collectors stay current without polling.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ManualTarget"}, new Callable<List<ManualTarget>>() {
      @Override
      public List<ManualTarget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<ManualTarget> _result = new ArrayList<ManualTarget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManualTarget _item;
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
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item = new ManualTarget(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same bound statement is run again on every
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this Callable is finalized, once the Flow
        // can no longer rerun it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getManualTargetsToDelete(final Continuation<? super List<ManualTarget>> $completion) {
    // Both bracketed branches require deleteDate IS NOT NULL, and together they cover renameDate
    // both set and unset. So any unsynced row with a delete date matches, and every row
    // getManualTargetsToUpdate returns is also returned here.
    final String _sql = "SELECT * FROM ManualTarget WHERE synced = 0 AND ((renameDate IS NOT NULL AND deleteDate IS NOT NULL) OR (renameDate IS NULL AND deleteDate IS NOT NULL))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManualTarget>>() {
      @Override
      public List<ManualTarget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<ManualTarget> _result = new ArrayList<ManualTarget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManualTarget _item;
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
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item = new ManualTarget(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpSynced);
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

  // Looks up a single target by its id.
  @Override
  public Object getManualTarget(final String uuid, final Continuation<? super ManualTarget> $completion) {
    final String _sql = "SELECT * FROM ManualTarget WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Goes through bindString, so uuid must not be null.
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManualTarget>() {
      @Override
      public ManualTarget call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfRenameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "renameDate");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final ManualTarget _result;
          // Only the first row is read, and the match on id is exact. No match leaves the result
          // null, so the caller gets null rather than an exception.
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
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _result = new ManualTarget(_tmpId,_tmpUserId,_tmpData,_tmpDeleteDate,_tmpRenameDate,_tmpSynced);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO creates its own RoomConverters at construction and needs none
    // supplied by the database.
    return Collections.emptyList();
  }
}
