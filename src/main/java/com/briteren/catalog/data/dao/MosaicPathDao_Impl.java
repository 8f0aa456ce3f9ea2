/*
 * Stores and reads the mosaic path list of each catalog object in the mosaicPathEntity table
 * through Room. The constructor builds two reusable statements on the given database: an INSERT OR
 * REPLACE adapter that binds id, catalogObjectId and the path list turned into JSON, and a DELETE
 * of every row. insert and deleteTable are suspend functions that hand their work to
 * CoroutinesRoom.execute and wrap it in an explicit transaction. getPath is a blocking query keyed
 * by catalogObjectId. The same PathsConverters instance serializes the list on write and parses it
 * back on read.
 */
package com.briteren.catalog.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briteren.catalog.data.converters.PathsConverters;
import com.briteren.catalog.data.entities.MosaicPathEntity;
import com.briteren.catalog.data.entities.subs.MosaicDatabasePath;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MosaicPathDao_Impl implements MosaicPathDao {
  private final RoomDatabase __db;

  // With REPLACE, a row that clashes with an existing key replaces the old row instead of failing
  // the insert.
  private final EntityInsertionAdapter<MosaicPathEntity> __insertionAdapterOfMosaicPathEntity_replace;
  // A single compiled DELETE shared across calls; deleteTable must acquire it and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  private final PathsConverters __pathsConverters = new PathsConverters();

  public MosaicPathDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMosaicPathEntity_replace = new EntityInsertionAdapter<MosaicPathEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indices used below: 1 is id, 2 is catalogObjectId,
        // 3 is path.
        return "INSERT OR REPLACE INTO `mosaicPathEntity` (`id`,`catalogObjectId`,`path`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MosaicPathEntity entity) {
        // getId returns a boxed Long, so a null id is bound as SQL NULL; unboxing it for bindLong
        // would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Bound with no null check, so catalogObjectId must not be null.
        statement.bindString(2, entity.getCatalogObjectId());
        // The path list is stored as one JSON string, and a null conversion result is stored as
        // NULL.
        final String _tmp = __pathsConverters.modelToJson(entity.getPath());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mosaicPathEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<MosaicPathEntity> model, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the list all-or-nothing: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty
        // list writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMosaicPathEntity_replace.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public MosaicPathEntity getPath(final String id) {
    // The id argument is matched against catalogObjectId, not the id column.
    final String _sql = "SELECT * FROM mosaicPathEntity WHERE catalogObjectId = ?";
    // Takes a pooled query with one argument slot; the finally block hands it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Throws when called from inside a suspending transaction, because this query blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatalogObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogObjectId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final MosaicPathEntity _result;
      // Only the first row is read: several rows with the same catalogObjectId give the first one,
      // and no row gives null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCatalogObjectId;
        _tmpCatalogObjectId = _cursor.getString(_cursorIndexOfCatalogObjectId);
        final List<MosaicDatabasePath> _tmpPath;
        // Parses the stored JSON back into the path list.
        _tmpPath = __pathsConverters.jsonToModel(_cursor.getString(_cursorIndexOfPath));
        _result = new MosaicPathEntity(_tmpId,_tmpCatalogObjectId,_tmpPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the query always
      // returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer finally releases the shared statement whether or not the transaction succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because PathsConverters is created inside this class rather than supplied from
    // outside.
    return Collections.emptyList();
  }
}
