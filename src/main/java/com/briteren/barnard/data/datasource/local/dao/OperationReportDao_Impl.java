/*
 * Persists OperationReport rows (id, timestamp, data) through Room using Kotlin coroutines: each
 * write is a suspend function whose work CoroutinesRoom.execute runs and then hands back through
 * the Continuation. The constructor prepares insert-or-replace, update and delete adapters that
 * the write methods share, and every write wraps its adapter call in an explicit transaction.
 * readOperationReports instead returns a Flow that re-reads the whole table whenever Room reports
 * a change to OperationReport. No type converters are involved, since the timestamp is already a
 * long.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briteren.barnard.data.datasource.local.entities.OperationReport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperationReportDao_Impl implements OperationReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OperationReport> __insertionAdapterOfOperationReport;
  private final EntityDeletionOrUpdateAdapter<OperationReport> __updateAdapterOfOperationReport;
  private final EntityDeletionOrUpdateAdapter<OperationReport> __deletionAdapterOfOperationReport;

  public OperationReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperationReport = new EntityInsertionAdapter<OperationReport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A report whose key conflicts with an existing row replaces that row instead of failing,
        // so inserting the same id again acts as an overwrite.
        return "INSERT OR REPLACE INTO `OperationReport` (`id`,`timestamp`,`data`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OperationReport entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getData());
      }
    };
    this.__updateAdapterOfOperationReport = new EntityDeletionOrUpdateAdapter<OperationReport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `OperationReport` SET `id` = ?,`timestamp` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OperationReport entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getData());
        // The id is bound twice: the fourth parameter is the WHERE id, so a report is matched by
        // its current id.
        statement.bindString(4, entity.getId());
      }
    };
    this.__deletionAdapterOfOperationReport = new EntityDeletionOrUpdateAdapter<OperationReport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `OperationReport` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OperationReport entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final OperationReport obj, final Continuation<? super Long> $completion) {
    // The true argument asks CoroutinesRoom to run the callable in a transaction context, while
    // the explicit begin and end calls below decide commit or rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row; with REPLACE this is the id of the new
          // row, not of the row it removed.
          final Long _result = __insertionAdapterOfOperationReport.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends OperationReport> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id comes back per report, in the same order as objList, and all reports share one
          // transaction, so a failure on any of them rolls back the rest.
          final List<Long> _result = __insertionAdapterOfOperationReport.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final OperationReport[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs one UPDATE per array element; a report whose id matches no row
          // changes nothing and does not fail.
          __updateAdapterOfOperationReport.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final OperationReport obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only getId is used, so a report holding a stale timestamp or stale data still deletes
          // its row.
          __deletionAdapterOfOperationReport.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<OperationReport>> readOperationReports() {
    final String _sql = "SELECT * FROM OperationReport";
    // The query takes zero bind arguments, and the same statement is reused every time the Flow
    // runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The table-name array is what the Flow watches: any committed write to OperationReport,
    // including writes from this DAO's other methods, triggers a fresh read and a new emission of
    // the full list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OperationReport"}, new Callable<List<OperationReport>>() {
      @Override
      public List<OperationReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // The list is presized to the row count, so an empty table yields an empty list rather
          // than null; rows arrive in whatever order SQLite returns, because the query has no
          // ORDER BY.
          final List<OperationReport> _result = new ArrayList<OperationReport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OperationReport _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item = new OperationReport(_tmpId,_tmpTimestamp,_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected, after the Flow
        // no longer holds it.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteList(final List<OperationReport> reports, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All reports in the list are deleted in one transaction, matched by id; an empty list
          // deletes nothing and still completes.
          __deletionAdapterOfOperationReport.handleMultiple(reports);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
