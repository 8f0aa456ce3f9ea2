/*
 * Stores SavedObservationImage rows in a Room-managed SQLite table and reads them back as entity
 * objects. Each method hands its work to Room's coroutine helper, which suspends the caller until
 * the work is done. Writes go through adapters built once in the constructor. Each adapter binds
 * an entity's eight columns, or just its three key columns, to a reusable statement and runs
 * inside a transaction that is committed only if the adapter call returns normally. Reads bind
 * their arguments to a pooled query, walk the cursor, and rebuild each row into an entity. The
 * shared converter handles the delete date and 0/1 integers become the two flags; the cursor is
 * closed and the query returned to the pool afterwards.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage;
import com.briteren.catalog.data.converters.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ObservationImageDao_Impl implements ObservationImageDao {
  // Database that every adapter and query runs against; each write method begins and ends its
  // transaction on it.
  public final RoomDatabase __db;

  // One converter instance shared by both write adapters and every read. It turns deleteDate into
  // a nullable Long for storage and turns the stored Long back into a Date.
  public final RoomConverters __roomConverters = new RoomConverters();

  // Insert adapter whose statement uses OR REPLACE, so a row that conflicts with the new one is
  // removed and replaced instead of the insert failing.
  public final EntityInsertionAdapter<SavedObservationImage> __insertionAdapterOfSavedObservationImage;

  // Delete adapter that matches rows by userId, captureId and imageIndex only; every other field
  // of the passed entity is ignored.
  public final EntityDeletionOrUpdateAdapter<SavedObservationImage> __deletionAdapterOfSavedObservationImage;

  // Update adapter that finds the row by the same three columns and then overwrites all eight
  // columns.
  public final EntityDeletionOrUpdateAdapter<SavedObservationImage> __updateAdapterOfSavedObservationImage;

  // Delete-by-key statement built with the same three-column WHERE clause as the delete adapter.
  public final SharedSQLiteStatement __preparedStmtOfDeleteObservationImage;

  // Creates every write adapter and shared statement up front against the given database, so later
  // calls reuse them instead of building them per call.
  public ObservationImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedObservationImage = new EntityInsertionAdapter<SavedObservationImage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 8 used in bind below. Reordering one
        // without the other would put values into the wrong columns.
        return "INSERT OR REPLACE INTO `SavedObservationImage` (`userId`,`captureId`,`imageIndex`,`localImageName`,`data`,`deleteDate`,`localImage`,`localThumbnail`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final SavedObservationImage entity) {
        // Key columns come first: userId and imageIndex are bound as integers and captureId as
        // text. captureId is bound with no null check, so it must be non-null.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getCaptureId());
        statement.bindLong(3, entity.getImageIndex());
        // localImageName is the nullable text column and is stored as SQL NULL when absent. A
        // non-null name is what makes getObservationImagesThatNeedToBeUploaded return the row.
        if (entity.getLocalImageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalImageName());
        }
        // data is bound with bindString and no null check, so it must be non-null when the entity
        // is inserted.
        statement.bindString(5, entity.getData());
        // The converter's Long for deleteDate. A null result is stored as NULL, which
        // readUserObservation keeps and getObservationImagesThatNeedToBeDeletedOnTheServer skips.
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getDeleteDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // SQLite has no boolean type, so each flag is stored as an integer: 1 for true and 0 for
        // false.
        final int _tmp_1 = entity.getLocalImage() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getLocalThumbnail() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
      }
    };
    this.__deletionAdapterOfSavedObservationImage = new EntityDeletionOrUpdateAdapter<SavedObservationImage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the three key columns are needed to pick the row to remove.
        return "DELETE FROM `SavedObservationImage` WHERE `userId` = ? AND `captureId` = ? AND `imageIndex` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final SavedObservationImage entity) {
        // These three binds fill the three placeholders in the same order as the WHERE clause.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getCaptureId());
        statement.bindLong(3, entity.getImageIndex());
      }
    };
    this.__updateAdapterOfSavedObservationImage = new EntityDeletionOrUpdateAdapter<SavedObservationImage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters 1 to 8 set every column, and 9 to 11 select the row by its key. OR ABORT
        // makes a constraint violation end the statement with an exception, and the transaction in
        // update is then rolled back.
        return "UPDATE OR ABORT `SavedObservationImage` SET `userId` = ?,`captureId` = ?,`imageIndex` = ?,`localImageName` = ?,`data` = ?,`deleteDate` = ?,`localImage` = ?,`localThumbnail` = ? WHERE `userId` = ? AND `captureId` = ? AND `imageIndex` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final SavedObservationImage entity) {
        // Indexes 1 to 8 mirror the insert binding exactly, including the null handling for
        // localImageName and deleteDate.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getCaptureId());
        statement.bindLong(3, entity.getImageIndex());
        if (entity.getLocalImageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalImageName());
        }
        statement.bindString(5, entity.getData());
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getDeleteDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final int _tmp_1 = entity.getLocalImage() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getLocalThumbnail() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // The WHERE values come from the same entity as the SET values, so the key written equals
        // the key matched. An entity with no stored row matches nothing and changes nothing.
        statement.bindLong(9, entity.getUserId());
        statement.bindString(10, entity.getCaptureId());
        statement.bindLong(11, entity.getImageIndex());
      }
    };
    this.__preparedStmtOfDeleteObservationImage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same three-column match as the delete adapter, but with the values supplied as separate
        // arguments instead of taken from an entity.
        final String _query = "DELETE FROM SavedObservationImage WHERE userId = ? and captureId = ? and imageIndex = ?";
        return _query;
      }
    };
  }

  // Inserts one entity on Room's transaction path and resumes the caller with the new row id.
  // setTransactionSuccessful is reached only if insertAndReturnId returns, so a throwing insert is
  // rolled back when endTransaction runs in finally.
  @Override
  public Object insert(final SavedObservationImage obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSavedObservationImage.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every entity in one transaction, so if any insert throws, none of the list is
  // committed. The returned ids follow the order of objList.
  @Override
  public Object insert(final List<? extends SavedObservationImage> objList,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction around the whole list instead of one per row. A failure part way through
        // therefore rolls back the rows already written.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSavedObservationImage.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose key matches obj, inside a transaction. A key with no stored row deletes
  // nothing and raises no error; the Unit result only signals completion.
  @Override
  public Object delete(final SavedObservationImage obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSavedObservationImage.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every entity in the array within one transaction. The count of changed rows from
  // handleMultiple is not passed on, and an abort on any element rolls back the whole batch.
  @Override
  public Object update(final SavedObservationImage[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSavedObservationImage.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every row with a non-null localImageName, across all users. The false flag runs the
  // read without a transaction.
  @Override
  public Object getObservationImagesThatNeedToBeUploaded(
      final Continuation<? super List<SavedObservationImage>> $completion) {
    final String _sql = "SELECT * FROM SavedObservationImage WHERE localImageName is not null";
    // Takes a pooled query with zero arguments. It must be released after use, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedObservationImage>>() {
      @Override
      @NonNull
      public List<SavedObservationImage> call() throws Exception {
        // The false flag means the cursor's rows are read directly, without first copying them
        // into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, by name, before the loop. A missing column throws
          // instead of letting the loop read the wrong data.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCaptureId = CursorUtil.getColumnIndexOrThrow(_cursor, "captureId");
          final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
          final int _cursorIndexOfLocalImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageName");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localImage");
          final int _cursorIndexOfLocalThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbnail");
          // Presized to the row count. With no matching rows the loop never runs, and an empty
          // list, not null, is returned.
          final List<SavedObservationImage> _result = new ArrayList<SavedObservationImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedObservationImage _item;
            final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCaptureId = _cursor.getString(_cursorIndexOfCaptureId);
            final int _tmpImageIndex = _cursor.getInt(_cursorIndexOfImageIndex);
            final String _tmpLocalImageName;
            // isNull is checked first so that a NULL name becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfLocalImageName)) {
              _tmpLocalImageName = null;
            } else {
              _tmpLocalImageName = _cursor.getString(_cursorIndexOfLocalImageName);
            }
            final String _tmpData = _cursor.getString(_cursorIndexOfData);
            final Long _tmp;
            // getLong on a NULL column does not give a Java null, so deleteDate is tested with
            // isNull first. This keeps a missing date distinct from a stored 0.
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeleteDate);
            }
            final Date _tmpDeleteDate = __roomConverters.fromTimestamp(_tmp);
            final boolean _tmpLocalImage;
            // Any nonzero stored value reads back as true: 1 gives true, and so would 2, while 0
            // gives false.
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfLocalImage);
            _tmpLocalImage = _tmp_1 != 0;
            final boolean _tmpLocalThumbnail;
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfLocalThumbnail);
            _tmpLocalThumbnail = _tmp_2 != 0;
            // Constructor arguments follow the same order as the insert statement's columns.
            _item = new SavedObservationImage(_tmpUserId,_tmpCaptureId,_tmpImageIndex,_tmpLocalImageName,_tmpData,_tmpDeleteDate,_tmpLocalImage,_tmpLocalThumbnail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, whether the loop finishes or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same read path as the upload query, but it selects rows for all users whose deleteDate is set.
  @Override
  public Object getObservationImagesThatNeedToBeDeletedOnTheServer(
      final Continuation<? super List<SavedObservationImage>> $completion) {
    final String _sql = "SELECT * FROM SavedObservationImage WHERE deleteDate is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedObservationImage>>() {
      @Override
      @NonNull
      public List<SavedObservationImage> call() throws Exception {
        // Runs the fixed, argument-free query and maps each row exactly as the upload query does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCaptureId = CursorUtil.getColumnIndexOrThrow(_cursor, "captureId");
          final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
          final int _cursorIndexOfLocalImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageName");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localImage");
          final int _cursorIndexOfLocalThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbnail");
          // No rows with a deleteDate gives an empty list.
          final List<SavedObservationImage> _result = new ArrayList<SavedObservationImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedObservationImage _item;
            final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCaptureId = _cursor.getString(_cursorIndexOfCaptureId);
            final int _tmpImageIndex = _cursor.getInt(_cursorIndexOfImageIndex);
            final String _tmpLocalImageName;
            if (_cursor.isNull(_cursorIndexOfLocalImageName)) {
              _tmpLocalImageName = null;
            } else {
              _tmpLocalImageName = _cursor.getString(_cursorIndexOfLocalImageName);
            }
            final String _tmpData = _cursor.getString(_cursorIndexOfData);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeleteDate);
            }
            // The possibly-null Long goes to the shared converter to become the entity's
            // deleteDate.
            final Date _tmpDeleteDate = __roomConverters.fromTimestamp(_tmp);
            final boolean _tmpLocalImage;
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfLocalImage);
            _tmpLocalImage = _tmp_1 != 0;
            final boolean _tmpLocalThumbnail;
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfLocalThumbnail);
            _tmpLocalThumbnail = _tmp_2 != 0;
            _item = new SavedObservationImage(_tmpUserId,_tmpCaptureId,_tmpImageIndex,_tmpLocalImageName,_tmpData,_tmpDeleteDate,_tmpLocalImage,_tmpLocalThumbnail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing here returns the query to Room's pool even if mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns all rows for one user, including those whose deleteDate is set. readUserObservation is
  // the variant that leaves those rows out.
  @Override
  public Object getUserObservation(final int userId,
      final Continuation<? super List<SavedObservationImage>> $completion) {
    final String _sql = "SELECT * FROM SavedObservationImage WHERE userId = ?";
    // Pooled query with one argument slot. userId is bound at index 1 before the callable runs, so
    // the value is fixed when the method is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedObservationImage>>() {
      @Override
      @NonNull
      public List<SavedObservationImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCaptureId = CursorUtil.getColumnIndexOrThrow(_cursor, "captureId");
          final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
          final int _cursorIndexOfLocalImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageName");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localImage");
          final int _cursorIndexOfLocalThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbnail");
          // An unknown userId yields an empty list, not null.
          final List<SavedObservationImage> _result = new ArrayList<SavedObservationImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedObservationImage _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCaptureId;
            _tmpCaptureId = _cursor.getString(_cursorIndexOfCaptureId);
            final int _tmpImageIndex;
            _tmpImageIndex = _cursor.getInt(_cursorIndexOfImageIndex);
            final String _tmpLocalImageName;
            if (_cursor.isNull(_cursorIndexOfLocalImageName)) {
              _tmpLocalImageName = null;
            } else {
              _tmpLocalImageName = _cursor.getString(_cursorIndexOfLocalImageName);
            }
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeleteDate);
            }
            final Date _tmpDeleteDate;
            _tmpDeleteDate = __roomConverters.fromTimestamp(_tmp);
            final boolean _tmpLocalImage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocalImage);
            _tmpLocalImage = _tmp_1 != 0;
            final boolean _tmpLocalThumbnail;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocalThumbnail);
            _tmpLocalThumbnail = _tmp_2 != 0;
            _item = new SavedObservationImage(_tmpUserId,_tmpCaptureId,_tmpImageIndex,_tmpLocalImageName,_tmpData,_tmpDeleteDate,_tmpLocalImage,_tmpLocalThumbnail);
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

  // Looks up one image by userId, captureId and imageIndex, and resumes with that image or with
  // null when no row matches.
  @Override
  public Object getObservationImage(final int userId, final String captureId, final int imageIndex,
      final Continuation<? super SavedObservationImage> $completion) {
    final String _sql = "SELECT * FROM SavedObservationImage WHERE userId = ? and captureId = ? and imageIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // captureId is bound with bindString, so the caller must pass a non-null value.
    _statement.bindString(_argIndex, captureId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, imageIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedObservationImage>() {
      @Override
      @Nullable
      public SavedObservationImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCaptureId = CursorUtil.getColumnIndexOrThrow(_cursor, "captureId");
          final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
          final int _cursorIndexOfLocalImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageName");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localImage");
          final int _cursorIndexOfLocalThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbnail");
          final SavedObservationImage _result;
          // Only the first row is read. The three bound values are the columns that key the delete
          // and update statements, so user 7, capture "a", index 0 gives that one image or
          // nothing.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCaptureId;
            _tmpCaptureId = _cursor.getString(_cursorIndexOfCaptureId);
            final int _tmpImageIndex;
            _tmpImageIndex = _cursor.getInt(_cursorIndexOfImageIndex);
            final String _tmpLocalImageName;
            if (_cursor.isNull(_cursorIndexOfLocalImageName)) {
              _tmpLocalImageName = null;
            } else {
              _tmpLocalImageName = _cursor.getString(_cursorIndexOfLocalImageName);
            }
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeleteDate);
            }
            final Date _tmpDeleteDate;
            _tmpDeleteDate = __roomConverters.fromTimestamp(_tmp);
            final boolean _tmpLocalImage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocalImage);
            _tmpLocalImage = _tmp_1 != 0;
            final boolean _tmpLocalThumbnail;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocalThumbnail);
            _tmpLocalThumbnail = _tmp_2 != 0;
            _result = new SavedObservationImage(_tmpUserId,_tmpCaptureId,_tmpImageIndex,_tmpLocalImageName,_tmpData,_tmpDeleteDate,_tmpLocalImage,_tmpLocalThumbnail);
          } else {
            // An empty cursor makes moveToFirst return false, so the caller receives null instead
            // of an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether or not a row was found.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns one user's rows whose deleteDate is null, skipping the rows that
  // getObservationImagesThatNeedToBeDeletedOnTheServer would return.
  @Override
  public Object readUserObservation(final int userId,
      final Continuation<? super List<SavedObservationImage>> $completion) {
    final String _sql = "SELECT * FROM SavedObservationImage WHERE userId = ? and deleteDate is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId fills the single placeholder. The deleteDate filter is fixed in the SQL and needs no
    // argument.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedObservationImage>>() {
      @Override
      @NonNull
      public List<SavedObservationImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCaptureId = CursorUtil.getColumnIndexOrThrow(_cursor, "captureId");
          final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
          final int _cursorIndexOfLocalImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageName");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localImage");
          final int _cursorIndexOfLocalThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbnail");
          // No matching rows for the user, or only rows with a deleteDate, gives an empty list.
          final List<SavedObservationImage> _result = new ArrayList<SavedObservationImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedObservationImage _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCaptureId;
            _tmpCaptureId = _cursor.getString(_cursorIndexOfCaptureId);
            final int _tmpImageIndex;
            _tmpImageIndex = _cursor.getInt(_cursorIndexOfImageIndex);
            final String _tmpLocalImageName;
            if (_cursor.isNull(_cursorIndexOfLocalImageName)) {
              _tmpLocalImageName = null;
            } else {
              _tmpLocalImageName = _cursor.getString(_cursorIndexOfLocalImageName);
            }
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeleteDate);
            }
            final Date _tmpDeleteDate;
            // Every row here has a NULL deleteDate, so the converter always receives null on this
            // path.
            _tmpDeleteDate = __roomConverters.fromTimestamp(_tmp);
            final boolean _tmpLocalImage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocalImage);
            _tmpLocalImage = _tmp_1 != 0;
            final boolean _tmpLocalThumbnail;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocalThumbnail);
            _tmpLocalThumbnail = _tmp_2 != 0;
            _item = new SavedObservationImage(_tmpUserId,_tmpCaptureId,_tmpImageIndex,_tmpLocalImageName,_tmpData,_tmpDeleteDate,_tmpLocalImage,_tmpLocalThumbnail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in this order on every exit from the
          // loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports no converter classes for Room to supply. The converter this class uses is created
  // directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
