/*
 * Keeps one history row per trivia id, holding a count, in a Room table. getTriviaHistory binds
 * the id into a one-parameter query and returns the first matching row, or null when there is
 * none. createTriviaHistory inserts a row inside a transaction with INSERT OR IGNORE, so it cannot
 * change a row that already conflicts. Both operations are suspend functions run through
 * CoroutinesRoom.execute; the read can be cancelled through a CancellationSignal.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briteren.barnard.data.datasource.local.entities.TriviaHistoryEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TriviaHistoryDao_Impl implements TriviaHistoryDao {
  private final RoomDatabase __db;

  // With OR IGNORE, inserting an entity that conflicts with an existing row leaves the stored
  // count unchanged, so this adapter never overwrites a count.
  private final EntityInsertionAdapter<TriviaHistoryEntity> __insertionAdapterOfTriviaHistoryEntity_ignore;

  public TriviaHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTriviaHistoryEntity_ignore = new EntityInsertionAdapter<TriviaHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `TriviaHistoryEntity` (`triviaId`,`count`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TriviaHistoryEntity entity) {
        statement.bindString(1, entity.getTriviaId());
        // The int count widens to a long for binding; getTriviaHistory reads it back with getInt.
        statement.bindLong(2, entity.getCount());
      }
    };
  }

  @Override
  public Object getTriviaHistory(final String triviaId, final Continuation<? super TriviaHistoryEntity> $completion) {
    final String _sql = "SELECT * FROM TriviaHistoryEntity Where triviaId = ?";
    // One placeholder is reserved and filled at index 1 from triviaId just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, triviaId);
    // Cancelling the awaiting coroutine also cancels the running lookup.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TriviaHistoryEntity>() {
      @Override
      public TriviaHistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTriviaId = CursorUtil.getColumnIndexOrThrow(_cursor, "triviaId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final TriviaHistoryEntity _result;
          // Only the first matching row is read; when no row matches, the coroutine resumes with
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpTriviaId;
            _tmpTriviaId = _cursor.getString(_cursorIndexOfTriviaId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new TriviaHistoryEntity(_tmpTriviaId,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object createTriviaHistory(final TriviaHistoryEntity model, final Continuation<? super Unit> $completion) {
    // Passing true runs the insert as a transactional write on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, endTransaction in the finally block rolls back because
        // setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTriviaHistoryEntity_ignore.insert(model);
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
