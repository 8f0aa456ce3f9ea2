/*
 * Stores one storage total per user in a Room table, and its update and delete statements match
 * rows by userId. Each write runs its adapter statement inside a transaction on Room's transaction
 * executor and suspends until it finishes. getStorage borrows a pooled query, reads at most one
 * row and then releases the query. An insert that conflicts with an existing row replaces that
 * row, so insert also works to overwrite a total.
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
import com.briteren.barnard.data.datasource.local.entities.ProfileStorageEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileStorageDao_Impl implements ProfileStorageDao {
  // Database the adapters are bound to and on which the write methods open their transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileStorageEntity> __insertionAdapterOfProfileStorageEntity;
  private final EntityDeletionOrUpdateAdapter<ProfileStorageEntity> __updateAdapterOfProfileStorageEntity;
  private final EntityDeletionOrUpdateAdapter<ProfileStorageEntity> __deletionAdapterOfProfileStorageEntity;

  public ProfileStorageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row whose key conflicts with a stored one replaces it rather than being
    // rejected.
    this.__insertionAdapterOfProfileStorageEntity = new EntityInsertionAdapter<ProfileStorageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `profileStorageEntity` (`userId`,`totalStorage`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileStorageEntity entity) {
        // userId fills the first placeholder and totalStorage the second, matching the column
        // list.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getTotalStorage());
      }
    };
    this.__updateAdapterOfProfileStorageEntity = new EntityDeletionOrUpdateAdapter<ProfileStorageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // userId is bound both as the new value and as the WHERE match, so an update only changes
        // totalStorage of an existing row. A userId with no row is skipped without an error.
        return "UPDATE OR ABORT `profileStorageEntity` SET `userId` = ?,`totalStorage` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileStorageEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getTotalStorage());
        statement.bindLong(3, entity.getUserId());
      }
    };
    this.__deletionAdapterOfProfileStorageEntity = new EntityDeletionOrUpdateAdapter<ProfileStorageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches by userId alone; the totalStorage of the passed entity is ignored.
        return "DELETE FROM `profileStorageEntity` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileStorageEntity entity) {
        statement.bindLong(1, entity.getUserId());
      }
    };
  }

  @Override
  public Object insert(final ProfileStorageEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The insert is committed only if setTransactionSuccessful is reached; an exception leaves
        // endTransaction to roll it back.
        __db.beginTransaction();
        try {
          // The returned Long is the row id SQLite reports for this insert.
          final Long _result = __insertionAdapterOfProfileStorageEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends ProfileStorageEntity> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so one failing row undoes all of them.
          final List<Long> _result = __insertionAdapterOfProfileStorageEntity.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ProfileStorageEntity[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each array element gets its own UPDATE inside the one transaction; the count of
          // changed rows is not passed back.
          __updateAdapterOfProfileStorageEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ProfileStorageEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Completes with Unit even when no row had that userId.
          __deletionAdapterOfProfileStorageEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStorage(final int userId, final Continuation<? super ProfileStorageEntity> $completion) {
    // The caller gets null rather than a zero total when the user has no row yet.
    final String _sql = "SELECT * FROM profileStorageEntity WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProfileStorageEntity>() {
      @Override
      public ProfileStorageEntity call() throws Exception {
        // Runs when the callable executes on Room's query executor, outside any transaction, since
        // execute was given false.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTotalStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStorage");
          final ProfileStorageEntity _result;
          // Only the first row is read; if no row exists, the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpTotalStorage;
            // totalStorage is read as a long, so totals beyond the int range survive the round
            // trip.
            _tmpTotalStorage = _cursor.getLong(_cursorIndexOfTotalStorage);
            _result = new ProfileStorageEntity(_tmpUserId,_tmpTotalStorage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled statement are freed on every path, including a failed read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converter is used by this DAO, so none needs to be supplied.
    return Collections.emptyList();
  }
}
