/*
 * Keeps store accessory entries in a Room table and reads them back either in full or filtered by
 * instrument model and language. Each entry has an id, a language, an instrument model and a data
 * string. The only insert uses INSERT OR IGNORE, so a row that conflicts with a stored one leaves
 * the stored one unchanged. There is no update statement here, so a stored entry can only be
 * replaced after it is deleted by id. Writes run in a transaction on Room's transaction executor;
 * reads borrow a pooled query, map every cursor row to an AccessoryEntity and release the query.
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
import com.briteren.barnard.data.datasource.local.entities.AccessoryEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreAccessoriesDao_Impl implements StoreAccessoriesDao {
  // Database the adapters are bound to and on which write transactions are opened.
  private final RoomDatabase __db;

  // Insert adapter whose SQL skips rows that hit a constraint, leaving the existing data in place.
  private final EntityInsertionAdapter<AccessoryEntity> __insertionAdapterOfAccessoryEntity_ignore;
  // Delete adapter that matches on id only.
  private final EntityDeletionOrUpdateAdapter<AccessoryEntity> __deletionAdapterOfAccessoryEntity;

  public StoreAccessoriesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessoryEntity_ignore = new EntityInsertionAdapter<AccessoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE drops a row that would break a uniqueness or NOT NULL constraint without
        // raising an error, so a conflicting insert keeps the stored language, model and data.
        return "INSERT OR IGNORE INTO `AccessoryEntity` (`id`,`language`,`instrumentModel`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AccessoryEntity entity) {
        // All four columns are bound as strings in the order of the column list.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getLanguage());
        statement.bindString(3, entity.getInstrumentModel());
        statement.bindString(4, entity.getData());
      }
    };
    this.__deletionAdapterOfAccessoryEntity = new EntityDeletionOrUpdateAdapter<AccessoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is matched, so an unknown id deletes nothing and the other fields of the
        // entity are ignored.
        return "DELETE FROM `AccessoryEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AccessoryEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final AccessoryEntity model, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction commits only if insert returns normally; a throw skips
        // setTransactionSuccessful and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // No row id is returned, so the caller cannot tell whether the row was written or
          // ignored.
          __insertionAdapterOfAccessoryEntity_ignore.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AccessoryEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Completes with Unit whether or not the id existed.
          __deletionAdapterOfAccessoryEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<AccessoryEntity>> $completion) {
    // Returns every stored entry for every model and language, in no set order.
    final String _sql = "SELECT * FROM AccessoryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccessoryEntity>>() {
      @Override
      public List<AccessoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfInstrumentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentModel");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // An empty table gives an empty list, not null.
          final List<AccessoryEntity> _result = new ArrayList<AccessoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccessoryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpInstrumentModel;
            _tmpInstrumentModel = _cursor.getString(_cursorIndexOfInstrumentModel);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item = new AccessoryEntity(_tmpId,_tmpLanguage,_tmpInstrumentModel,_tmpData);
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
  public Object getStoreForInstrument(final String model, final String language, final Continuation<? super List<AccessoryEntity>> $completion) {
    // Both values are compared with SQL equality. Placeholder 1 gets the model and placeholder 2
    // the language, the order in which they appear in the WHERE clause.
    final String _sql = "SELECT * FROM AccessoryEntity WHERE instrumentModel = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, model);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    // Coroutine cancellation reaches the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccessoryEntity>>() {
      @Override
      public List<AccessoryEntity> call() throws Exception {
        // The read runs outside a transaction, as the false flag to execute requests.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter;
          // a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfInstrumentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentModel");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<AccessoryEntity> _result = new ArrayList<AccessoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccessoryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpInstrumentModel;
            _tmpInstrumentModel = _cursor.getString(_cursorIndexOfInstrumentModel);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item = new AccessoryEntity(_tmpId,_tmpLanguage,_tmpInstrumentModel,_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement handed back on every exit path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converter is needed since every column is a string.
    return Collections.emptyList();
  }
}
