/*
 * Implements ObjectPreference storage on a Room database. Three statement adapters are built once
 * in the constructor and turn entities into bound SQL for delete, insert-or-replace and update.
 * Each write wraps its adapter call in a transaction inside a deferred Completable. Reads bind a
 * user id into a SELECT and map each cursor row back to an ObjectPreference. They return the list
 * once as a Single, or repeatedly as a Flowable that re-runs the query whenever Room reports a
 * change to the ObjectPreference table. Nothing touches the database until the returned Rx type is
 * subscribed.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briteren.barnard.data.datasource.local.entities.ObjectPreference;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjectPreferenceDao_Impl implements ObjectPreferenceDao {
  // Shared by every adapter and query; all transactions, cursors and invalidation observers go
  // through this database.
  private final RoomDatabase __db;

  // Deletes match on the pair userId and objectId only, so favorite and synced in the passed
  // entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ObjectPreference> __deletionAdapterOfObjectPreference;
  // With INSERT OR REPLACE, a row that clashes on a unique constraint is removed and the new one
  // is written, so inserting an existing preference overwrites it instead of failing.
  private final EntityInsertionAdapter<ObjectPreference> __insertionAdapterOfObjectPreference_replace;
  // With UPDATE OR ABORT, a constraint violation aborts the statement and throws. The surrounding
  // transaction is then never marked successful, so it rolls back.
  private final EntityDeletionOrUpdateAdapter<ObjectPreference> __updateAdapterOfObjectPreference;

  public ObjectPreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfObjectPreference = new EntityDeletionOrUpdateAdapter<ObjectPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ObjectPreference` WHERE `userId` = ? AND `objectId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ObjectPreference entity) {
        // Binding indexes are 1-based and must follow the order of the ? placeholders in
        // createQuery.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getObjectId());
      }
    };
    this.__insertionAdapterOfObjectPreference_replace = new EntityInsertionAdapter<ObjectPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ObjectPreference` (`userId`,`objectId`,`favorite`,`synced`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ObjectPreference entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getObjectId());
        // SQLite has no boolean type, so favorite is stored as 1 or 0.
        final int _tmp = entity.getFavorite() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // synced is a nullable Boolean with three states: null binds SQL NULL, true binds 1 and
        // false binds 0. A row stored with NULL is not matched by the synced = 0 query further
        // down.
        final Integer _tmp_1 = entity.getSynced() == null ? null : (entity.getSynced() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfObjectPreference = new EntityDeletionOrUpdateAdapter<ObjectPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ObjectPreference` SET `userId` = ?,`objectId` = ?,`favorite` = ?,`synced` = ? WHERE `userId` = ? AND `objectId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ObjectPreference entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getObjectId());
        final int _tmp = entity.getFavorite() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final Integer _tmp_1 = entity.getSynced() == null ? null : (entity.getSynced() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Placeholders 5 and 6 form the WHERE key and come from the same entity, so the key
        // columns are rewritten with their own values and only favorite and synced can change. An
        // entity with no matching row updates nothing and does not throw.
        statement.bindLong(5, entity.getUserId());
        statement.bindString(6, entity.getObjectId());
      }
    };
  }

  @Override
  public Completable delete(final ObjectPreference obj) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Deferred by fromCallable: the transaction opens on the subscribing thread, and again on
        // every new subscription.
        __db.beginTransaction();
        try {
          __deletionAdapterOfObjectPreference.handle(obj);
          // Marking success before endTransaction makes it commit. If handle throws, this step is
          // skipped and endTransaction in finally rolls back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final ObjectPreference... obj) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities of the varargs go in one transaction, so either every row is written or
          // none is; an empty array commits nothing.
          __insertionAdapterOfObjectPreference_replace.insert(obj);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ObjectPreference... obj) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated by its own key, all inside the single transaction.
          __updateAdapterOfObjectPreference.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<ObjectPreference>> fetchObjectPreferenceForUser(final int user) {
    final String _sql = "SELECT * FROM ObjectPreference WHERE userId = ?";
    // Acquired from Room's statement pool with one argument slot. It is released in the callable's
    // finalize rather than after one run, because the Flowable reuses the callable for every
    // re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user);
    final Callable<List<ObjectPreference>> _callable = new Callable<List<ObjectPreference>>() {
      @Override
      public List<ObjectPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // getCount presizes the list; no matching rows yields an empty list, never null.
          final List<ObjectPreference> _result = new ArrayList<ObjectPreference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObjectPreference _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            // Any nonzero stored value reads back as true.
            _tmpFavorite = _tmp_1 != 0;
            final Boolean _tmpSynced;
            // isNull is checked first so a NULL synced column comes back as null rather than
            // false, keeping the three states the adapters write.
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
            }
            _item = new ObjectPreference(_tmpUserId,_tmpObjectId,_tmpFavorite,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, since every invalidation reuses
        // this same bound statement.
        _statement.release();
      }
    };
    // LATEST keeps only the newest list when the subscriber falls behind, dropping older
    // snapshots.
    return Flowable.create(new FlowableOnSubscribe<List<ObjectPreference>>() {
      @Override
      public void subscribe(@NonNull final FlowableEmitter<List<ObjectPreference>> _emitter) throws Exception {
        // Watches the whole ObjectPreference table, so a write for any user triggers a re-query,
        // which may emit a list equal to the previous one.
        final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer(new String[] {"ObjectPreference"}) {
          @Override
          public void onInvalidated(@NonNull final Set<String> tables) {
            try {
              _emitter.onNext(_callable.call());
            } catch (Exception e) {
              // tryOnError ends the stream with the error, and does not throw if the subscriber
              // has already gone.
              _emitter.tryOnError(e);
            }
          }
        };
        // The observer is registered before the first query, so a write that lands during that
        // query still causes a later emission.
        __db.getInvalidationTracker().addObserver(_observer);
        // Disposing the subscription unregisters the observer; without this the tracker would keep
        // calling into an emitter nobody listens to.
        _emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(_observer));
        _emitter.onNext(_callable.call());
      }
    }, BackpressureStrategy.LATEST);
  }

  @Override
  public Single<List<ObjectPreference>> getObjectPreferenceForUser(final int user) {
    final String _sql = "SELECT * FROM ObjectPreference WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user);
    // Unlike the Flowable version, the query runs once per subscription; subscribing again re-runs
    // it against current data.
    return Single.fromCallable(new Callable<List<ObjectPreference>>() {
      @Override
      public List<ObjectPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<ObjectPreference> _result = new ArrayList<ObjectPreference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObjectPreference _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            final Boolean _tmpSynced;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
            }
            _item = new ObjectPreference(_tmpUserId,_tmpObjectId,_tmpFavorite,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ObjectPreference>> getObjectPreferenceToUpdateForUser(final int user) {
    // synced = 0 matches only rows stored as false; NULL rows are excluded because NULL = 0 is not
    // true in SQL. Example for user 5 with objects a (synced false), b (synced NULL) and c (synced
    // true): only a is returned.
    final String _sql = "SELECT * FROM ObjectPreference WHERE userId = ? AND synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user);
    return Single.fromCallable(new Callable<List<ObjectPreference>>() {
      @Override
      public List<ObjectPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<ObjectPreference> _result = new ArrayList<ObjectPreference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObjectPreference _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            final Boolean _tmpSynced;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
            }
            _item = new ObjectPreference(_tmpUserId,_tmpObjectId,_tmpFavorite,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to an int, String or
    // boolean.
    return Collections.emptyList();
  }
}
