/*
 * Reads and writes the mosaicCatalogEntity table of a Room database. Two blocking queries map
 * every column of each row into a MosaicCatalogEntity. A suspending bulk insert replaces clashing
 * rows, and a suspending delete removes all rows. The insertion adapter and the delete statement
 * are built once in the constructor and reused. The ellipse column holds the string
 * EllipseConverters produces and is read back with the same converter. The blocking reads refuse
 * to run inside a suspending transaction, while the writes go through CoroutinesRoom, each in its
 * own transaction.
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
import com.briteren.catalog.data.converters.EllipseConverters;
import com.briteren.catalog.data.entities.MosaicCatalogEntity;
import com.briteren.catalog.data.entities.subs.MosaicDatabaseEllipse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MosaicCatalogDao_Impl implements MosaicCatalogDao {
  // The database every query and transaction here runs against; it is set once from the
  // constructor argument.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for each entity of a list; only insert uses
  // it.
  private final EntityInsertionAdapter<MosaicCatalogEntity> __insertionAdapterOfMosaicCatalogEntity_replace;
  // Shared DELETE statement, acquired and released around each deleteTable call so it can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // One converter instance serves both writing (modelToJson) and reading (jsonToModel) the ellipse
  // column.
  private final EllipseConverters __ellipseConverters = new EllipseConverters();

  public MosaicCatalogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMosaicCatalogEntity_replace = new EntityInsertionAdapter<MosaicCatalogEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders in the column order that bind() follows; a row that clashes with an
        // existing one on a key replaces it rather than failing.
        return "INSERT OR REPLACE INTO `mosaicCatalogEntity` (`id`,`catalogId`,`idNgc`,`idIC`,`commonName`,`ra`,`de`,`simbadType`,`ellipse`,`category`,`magnitude`,`hasPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MosaicCatalogEntity entity) {
        // Placeholder indexes start at 1 and follow createQuery's column list; nullable fields
        // bind NULL when absent, the rest bind directly.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // catalogId, idNgc and idIC are bound without null checks, so the entity must supply all
        // three.
        statement.bindString(2, entity.getCatalogId());
        statement.bindString(3, entity.getIdNgc());
        statement.bindString(4, entity.getIdIC());
        if (entity.getCommonName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCommonName());
        }
        // Right ascension and declination go to the columns ra and de as doubles.
        statement.bindDouble(6, entity.getRightAscension());
        statement.bindDouble(7, entity.getDeclination());
        if (entity.getSimbadType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSimbadType());
        }
        // The ellipse is stored as the converter's string; when the converter returns null the
        // column holds NULL.
        final String _tmp = __ellipseConverters.modelToJson(entity.getEllipse());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
        if (entity.getMagnitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getMagnitude());
        }
        // SQLite has no boolean type, so hasPath is stored as 1 or 0.
        final int _tmp_1 = entity.getHasPath() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row but keeps the table itself.
        final String _query = "DELETE FROM mosaicCatalogEntity";
        return _query;
      }
    };
  }

  @Override
  public List<MosaicCatalogEntity> getObjectById(final String id) {
    // Matches catalogId ignoring ASCII case and stops after one row, so the list holds zero or one
    // entity; for example "m31" finds a row stored as "M31".
    final String _sql = "SELECT * FROM mosaicCatalogEntity WHERE catalogId = ? COLLATE NOCASE LIMIT 1";
    // Borrowed query object with one argument slot; release() in the finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Guards against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly rather than copying it first, and null gives no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than giving -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "commonName");
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfSimbadType = CursorUtil.getColumnIndexOrThrow(_cursor, "simbadType");
      final int _cursorIndexOfEllipse = CursorUtil.getColumnIndexOrThrow(_cursor, "ellipse");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      final int _cursorIndexOfHasPath = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPath");
      // Sized from the row count up front; an empty result yields an empty list, never null.
      final List<MosaicCatalogEntity> _result = new ArrayList<MosaicCatalogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MosaicCatalogEntity _item;
        final Long _tmpId;
        // Nullable columns are checked with isNull first, since getLong and getDouble would read
        // NULL as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCatalogId;
        // catalogId, idNgc and idIC are read without a null check, matching how insert binds them.
        _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        final String _tmpIdNgc;
        _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        final String _tmpIdIC;
        _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        final String _tmpCommonName;
        if (_cursor.isNull(_cursorIndexOfCommonName)) {
          _tmpCommonName = null;
        } else {
          _tmpCommonName = _cursor.getString(_cursorIndexOfCommonName);
        }
        final double _tmpRightAscension;
        _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        final double _tmpDeclination;
        _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        final String _tmpSimbadType;
        if (_cursor.isNull(_cursorIndexOfSimbadType)) {
          _tmpSimbadType = null;
        } else {
          _tmpSimbadType = _cursor.getString(_cursorIndexOfSimbadType);
        }
        final MosaicDatabaseEllipse _tmpEllipse;
        if (_cursor.isNull(_cursorIndexOfEllipse)) {
          _tmpEllipse = null;
        } else {
          // The stored string is turned back into an ellipse by the same converter that wrote it.
          _tmpEllipse = __ellipseConverters.jsonToModel(_cursor.getString(_cursorIndexOfEllipse));
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final boolean _tmpHasPath;
        final int _tmp_1;
        // Any non-zero integer counts as true, so the 1 written by insert reads back as true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasPath);
        _tmpHasPath = _tmp_1 != 0;
        _item = new MosaicCatalogEntity(_tmpId,_tmpCatalogId,_tmpIdNgc,_tmpIdIC,_tmpCommonName,_tmpRightAscension,_tmpDeclination,_tmpSimbadType,_tmpEllipse,_tmpCategory,_tmpMagnitude,_tmpHasPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MosaicCatalogEntity> getCatalog() {
    // Loads every row with no order or limit, so the whole table is held in memory at once; the
    // row mapping matches getObjectById.
    final String _sql = "SELECT * FROM mosaicCatalogEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "commonName");
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfSimbadType = CursorUtil.getColumnIndexOrThrow(_cursor, "simbadType");
      final int _cursorIndexOfEllipse = CursorUtil.getColumnIndexOrThrow(_cursor, "ellipse");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      final int _cursorIndexOfHasPath = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPath");
      final List<MosaicCatalogEntity> _result = new ArrayList<MosaicCatalogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MosaicCatalogEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCatalogId;
        _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        final String _tmpIdNgc;
        _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        final String _tmpIdIC;
        _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        final String _tmpCommonName;
        if (_cursor.isNull(_cursorIndexOfCommonName)) {
          _tmpCommonName = null;
        } else {
          _tmpCommonName = _cursor.getString(_cursorIndexOfCommonName);
        }
        final double _tmpRightAscension;
        _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        final double _tmpDeclination;
        _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        final String _tmpSimbadType;
        if (_cursor.isNull(_cursorIndexOfSimbadType)) {
          _tmpSimbadType = null;
        } else {
          _tmpSimbadType = _cursor.getString(_cursorIndexOfSimbadType);
        }
        final MosaicDatabaseEllipse _tmpEllipse;
        if (_cursor.isNull(_cursorIndexOfEllipse)) {
          _tmpEllipse = null;
        } else {
          _tmpEllipse = __ellipseConverters.jsonToModel(_cursor.getString(_cursorIndexOfEllipse));
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final boolean _tmpHasPath;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasPath);
        _tmpHasPath = _tmp_1 != 0;
        _item = new MosaicCatalogEntity(_tmpId,_tmpCatalogId,_tmpIdNgc,_tmpIdIC,_tmpCommonName,_tmpRightAscension,_tmpDeclination,_tmpSimbadType,_tmpEllipse,_tmpCategory,_tmpMagnitude,_tmpHasPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insert(final List<MosaicCatalogEntity> model, final Continuation<? super Unit> $completion) {
    // true makes Room run the Callable as a transactional write away from the caller, who suspends
    // until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction around the whole list means either all rows are written or, if any
        // insert throws, none are.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMosaicCatalogEntity_replace.insert(model);
          // Marked successful only after every row is inserted; otherwise endTransaction in the
          // finally rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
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
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned even if the delete fails.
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
    // No converters need to be supplied from outside; the constructor creates EllipseConverters
    // itself.
    return Collections.emptyList();
  }
}
