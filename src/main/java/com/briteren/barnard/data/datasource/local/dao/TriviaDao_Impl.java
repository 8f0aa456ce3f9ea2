/*
 * Stores and reads TriviaEntity rows in a Room database, where each of the six list fields is kept
 * as one JSON text column. The constructor builds the insert adapter and the shared delete
 * statement once, and every call reuses them together with a single RoomConverters instance.
 * Writes serialise lists with toJson, and getAllTrivia rebuilds them with toStringList from the
 * same columns. Every operation is a suspend function handed to CoroutinesRoom.execute, and insert
 * and deleteTable each wrap their statement in an explicit transaction.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briteren.barnard.data.datasource.local.entities.TriviaEntity;
import com.briteren.catalog.data.converters.RoomConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TriviaDao_Impl implements TriviaDao {
  // The database that every statement, cursor and transaction in this class runs against.
  private final RoomDatabase __db;

  // Because the statement is INSERT OR IGNORE, a row that breaks a uniqueness constraint of the
  // table is skipped silently, and the row already stored stays unchanged rather than being
  // replaced.
  private final EntityInsertionAdapter<TriviaEntity> __insertionAdapterOfTriviaEntity_ignore;
  // Compiled once and then borrowed and returned on each deleteTable call instead of being rebuilt
  // every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // A single converter serves both directions, so the JSON written by bind is the JSON that
  // getAllTrivia parses back.
  private final RoomConverters __roomConverters = new RoomConverters();

  public TriviaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTriviaEntity_ignore = new EntityInsertionAdapter<TriviaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match the 1-based bind indexes below: id is 1, themes is 2,
        // and so on up to keywords at 7.
        return "INSERT OR IGNORE INTO `TriviaEntity` (`id`,`themes`,`constellations`,`categories`,`subCategories`,`objectIds`,`keywords`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TriviaEntity entity) {
        // SQLite parameter indexes start at 1, not 0.
        statement.bindString(1, entity.getId());
        // Each list becomes one JSON string before binding, so one row holds all seven values with
        // no child tables.
        final String _tmp = __roomConverters.toJson(entity.getThemes());
        statement.bindString(2, _tmp);
        final String _tmp_1 = __roomConverters.toJson(entity.getConstellations());
        statement.bindString(3, _tmp_1);
        final String _tmp_2 = __roomConverters.toJson(entity.getCategories());
        statement.bindString(4, _tmp_2);
        final String _tmp_3 = __roomConverters.toJson(entity.getSubCategories());
        statement.bindString(5, _tmp_3);
        final String _tmp_4 = __roomConverters.toJson(entity.getObjectIds());
        statement.bindString(6, _tmp_4);
        final String _tmp_5 = __roomConverters.toJson(entity.getKeywords());
        statement.bindString(7, _tmp_5);
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TriviaEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TriviaEntity model, final Continuation<? super Unit> $completion) {
    // Passing true marks the block as a transactional write, so Room runs it on its transaction
    // executor rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached, and endTransaction in the
        // finally block then rolls the transaction back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTriviaEntity_ignore.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllTrivia(final Continuation<? super List<TriviaEntity>> $completion) {
    final String _sql = "SELECT * FROM TriviaEntity";
    // The query takes no arguments, so zero placeholders are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Lets cancelling the awaiting coroutine also cancel a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means a plain read that does not need the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TriviaEntity>>() {
      @Override
      public List<TriviaEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
          final int _cursorIndexOfConstellations = CursorUtil.getColumnIndexOrThrow(_cursor, "constellations");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
          final int _cursorIndexOfObjectIds = CursorUtil.getColumnIndexOrThrow(_cursor, "objectIds");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          // The list is sized to the row count, and an empty table yields an empty list, never
          // null.
          final List<TriviaEntity> _result = new ArrayList<TriviaEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TriviaEntity _item;
            final String _tmpId;
            // The id is read as it is stored, while the six list columns below are parsed back
            // from their JSON text.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpThemes;
            _tmpThemes = __roomConverters.toStringList(_cursor.getString(_cursorIndexOfThemes));
            final List<String> _tmpConstellations;
            _tmpConstellations = __roomConverters.toStringList(_cursor.getString(_cursorIndexOfConstellations));
            final List<String> _tmpCategories;
            _tmpCategories = __roomConverters.toStringList(_cursor.getString(_cursorIndexOfCategories));
            final List<String> _tmpSubCategories;
            _tmpSubCategories = __roomConverters.toStringList(_cursor.getString(_cursorIndexOfSubCategories));
            final List<String> _tmpObjectIds;
            _tmpObjectIds = __roomConverters.toStringList(_cursor.getString(_cursorIndexOfObjectIds));
            final List<String> _tmpKeywords;
            _tmpKeywords = __roomConverters.toStringList(_cursor.getString(_cursorIndexOfKeywords));
            _item = new TriviaEntity(_tmpId,_tmpThemes,_tmpConstellations,_tmpCategories,_tmpSubCategories,_tmpObjectIds,_tmpKeywords);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when parsing a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is borrowed here and given back in the outer finally, after the
        // transaction has ended, whether the delete succeeded or not.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row but keeps the table itself.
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
    return Collections.emptyList();
  }
}
