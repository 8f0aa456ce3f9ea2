/*
 * Stores and loads constellations, together with their stars and shape rows, in a Room SQLite
 * database. Each insert method writes one list in its own transaction through an insertion adapter
 * that is built once in the constructor. The two read methods run a constellation query, collect
 * its ids into two maps, fill those maps with one IN query per related table, and then build
 * ConstellationWithStars objects from the rewound cursor. The insert, delete and query methods
 * each begin by checking that no suspending transaction is active, and all of them share the one
 * database handle.
 */
package com.briteren.catalog.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briteren.catalog.data.entities.Constellation;
import com.briteren.catalog.data.entities.Constellation.ConstellationWithStars;
import com.briteren.catalog.data.entities.Constellation.Shape;
import com.briteren.catalog.data.entities.Constellation.Star;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConstellationDao_Impl implements ConstellationDao {
  public final RoomDatabase __db;

  // Each adapter owns its INSERT statement and its field binding, and is reused for every batch
  // written to its table.
  public final EntityInsertionAdapter<Constellation> __insertionAdapterOfConstellation;

  public final EntityInsertionAdapter<Constellation.Star> __insertionAdapterOfStar;

  public final EntityInsertionAdapter<Constellation.Shape> __insertionAdapterOfShape;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public ConstellationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose key clashes with a stored row overwrites that row
    // instead of making the insert fail.
    this.__insertionAdapterOfConstellation = new EntityInsertionAdapter<Constellation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Constellation` (`id`,`nameEn`,`nameFr`,`targetRa`,`targetDe`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Constellation entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getNameEn());
        statement.bindString(3, entity.getNameFr());
        statement.bindDouble(4, entity.getTargetRa());
        statement.bindDouble(5, entity.getTargetDe());
      }
    };
    // The seven bind indexes below must stay in step with the order of this column list.
    this.__insertionAdapterOfStar = new EntityInsertionAdapter<Constellation.Star>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Star` (`id`,`constellationId`,`absoluteMagnitude`,`visualMagnitude`,`de`,`ra`,`distance`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Constellation.Star entity) {
        statement.bindString(1, entity.getId());
        // The constellation id is the only nullable field here, so it alone is checked; the other
        // strings are bound as given.
        if (entity.getConstellationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConstellationId());
        }
        statement.bindDouble(3, entity.getAbsoluteMagnitude());
        statement.bindDouble(4, entity.getVisualMagnitude());
        statement.bindDouble(5, entity.getDe());
        statement.bindDouble(6, entity.getRa());
        statement.bindDouble(7, entity.getDistance());
      }
    };
    this.__insertionAdapterOfShape = new EntityInsertionAdapter<Constellation.Shape>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Shape` (`constellationId`,`star1`,`star2`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Constellation.Shape entity) {
        // A Shape without a constellation id is stored as SQL NULL, and such a row can never be
        // matched by the IN query in the relation fetch.
        if (entity.getConstellationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConstellationId());
        }
        statement.bindString(2, entity.getStar1());
        statement.bindString(3, entity.getStar2());
      }
    };
    // Compiled once and shared; acquire and release in deleteTable let repeated calls reuse the
    // same statement.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement clears only the constellation table; the Star and Shape tables are not
        // named in it.
        final String _query = "DELETE from constellation";
        return _query;
      }
    };
  }

  @Override
  public void insertConstellations(final List<Constellation> constellations) {
    // Room check that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConstellation.insert(constellations);
      // Reached only when every row has been inserted; if the third of three rows fails,
      // endTransaction rolls back the first two as well.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStars(final List<Constellation.Star> stars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same all-or-nothing batch as insertConstellations, applied to the Star table.
      __insertionAdapterOfStar.insert(stars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertShapes(final List<Constellation.Shape> shapes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same all-or-nothing batch, applied to the Shape table.
      __insertionAdapterOfShape.insert(shapes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<ConstellationWithStars> getAll() {
    // The transaction keeps the main query and both relation queries consistent, because all three
    // run inside it.
    final String _sql = "SELECT * FROM CONSTELLATION";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
        final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
        final int _cursorIndexOfTargetRa = CursorUtil.getColumnIndexOrThrow(_cursor, "targetRa");
        final int _cursorIndexOfTargetDe = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDe");
        final ArrayMap<String, ArrayList<Star>> _collectionStars = new ArrayMap<String, ArrayList<Star>>();
        final ArrayMap<String, ArrayList<Shape>> _collectionShapes = new ArrayMap<String, ArrayList<Shape>>();
        // The first pass seeds an empty list for each id, so every constellation ends up with a
        // list, possibly empty, and repeated ids share one list.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionStars.containsKey(_tmpKey)) {
            _collectionStars.put(_tmpKey, new ArrayList<Star>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionShapes.containsKey(_tmpKey_1)) {
            _collectionShapes.put(_tmpKey_1, new ArrayList<Shape>());
          }
        }
        // Rewinds to before the first row so that the second loop's moveToNext starts again at row
        // 0.
        _cursor.moveToPosition(-1);
        // The relation queries have to run between the two passes: they fill the maps that the
        // second pass reads from.
        __fetchRelationshipStarAscomBriterenCatalogDataEntitiesConstellationStar(_collectionStars);
        __fetchRelationshipShapeAscomBriterenCatalogDataEntitiesConstellationShape(_collectionShapes);
        final List<ConstellationWithStars> _result = new ArrayList<ConstellationWithStars>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Constellation _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpNameEn;
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
          final String _tmpNameFr;
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
          final double _tmpTargetRa;
          _tmpTargetRa = _cursor.getDouble(_cursorIndexOfTargetRa);
          final double _tmpTargetDe;
          _tmpTargetDe = _cursor.getDouble(_cursorIndexOfTargetDe);
          _item = new Constellation(_tmpId,_tmpNameEn,_tmpNameFr,_tmpTargetRa,_tmpTargetDe);
          // Never null here, because the first pass stored a list for every id this cursor
          // returns.
          final ArrayList<Star> _tmpStarsCollection = _collectionStars.get(_cursor.getString(_cursorIndexOfId));
          final ArrayList<Shape> _tmpShapesCollection = _collectionShapes.get(_cursor.getString(_cursorIndexOfId));
          final ConstellationWithStars _item_1 = new ConstellationWithStars(_item,_tmpStarsCollection,_tmpShapesCollection);
          _result.add(_item_1);
        }
        // Only reads happen in this transaction, so marking it successful simply lets
        // endTransaction finish without a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConstellationWithStars getConstellationFromId(final String id) {
    // LIKE treats the argument as a pattern, so % and _ in it act as wildcards and ASCII letters
    // match regardless of case; for example, "abc" also matches a stored "ABC".
    final String _sql = "SELECT * FROM CONSTELLATION WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
        final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
        final int _cursorIndexOfTargetRa = CursorUtil.getColumnIndexOrThrow(_cursor, "targetRa");
        final int _cursorIndexOfTargetDe = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDe");
        final ArrayMap<String, ArrayList<Star>> _collectionStars = new ArrayMap<String, ArrayList<Star>>();
        final ArrayMap<String, ArrayList<Shape>> _collectionShapes = new ArrayMap<String, ArrayList<Shape>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionStars.containsKey(_tmpKey)) {
            _collectionStars.put(_tmpKey, new ArrayList<Star>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionShapes.containsKey(_tmpKey_1)) {
            _collectionShapes.put(_tmpKey_1, new ArrayList<Shape>());
          }
        }
        _cursor.moveToPosition(-1);
        // Relations are loaded for the ids of every matching row, and only the first row becomes
        // the result.
        __fetchRelationshipStarAscomBriterenCatalogDataEntitiesConstellationStar(_collectionStars);
        __fetchRelationshipShapeAscomBriterenCatalogDataEntitiesConstellationShape(_collectionShapes);
        final ConstellationWithStars _result;
        // When nothing matches the result is null rather than an exception; when several rows
        // match, only the first one in cursor order is used.
        if (_cursor.moveToFirst()) {
          final Constellation _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpNameEn;
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
          final String _tmpNameFr;
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
          final double _tmpTargetRa;
          _tmpTargetRa = _cursor.getDouble(_cursorIndexOfTargetRa);
          final double _tmpTargetDe;
          _tmpTargetDe = _cursor.getDouble(_cursorIndexOfTargetDe);
          _item = new Constellation(_tmpId,_tmpNameEn,_tmpNameFr,_tmpTargetRa,_tmpTargetDe);
          final ArrayList<Star> _tmpStarsCollection = _collectionStars.get(_cursor.getString(_cursorIndexOfId));
          final ArrayList<Shape> _tmpShapesCollection = _collectionShapes.get(_cursor.getString(_cursorIndexOfId));
          _result = new ConstellationWithStars(_item,_tmpStarsCollection,_tmpShapesCollection);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Every mapped column is a string or a double, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the Star rows whose constellationId equals that list's key, using
  // one IN query. An empty map returns at once without touching the database.
  public final void __fetchRelationshipStarAscomBriterenCatalogDataEntitiesConstellationStar(
      @NonNull final ArrayMap<String, ArrayList<Star>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches
    if (_map.size() > 999) {
      // 999 matches SQLite's usual limit on bound parameters; the helper splits the map into
      // smaller maps and calls this method again for each one.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipStarAscomBriterenCatalogDataEntitiesConstellationStar(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`constellationId`,`absoluteMagnitude`,`visualMagnitude`,`de`,`ra`,`distance` FROM `Star` WHERE `constellationId` IN (");
    final int _inputSize = _map.size();
    // For three keys this appends ?,?,? to give IN (?,?,?), and the loop below binds the keys to
    // indexes 1, 2 and 3 in map order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // This query does not open a transaction of its own; both callers shown here run it inside
    // theirs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "constellationId");
      // If the result has no key column, nothing is added and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the order of the SELECT list above, so a change to that list
      // needs matching changes here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConstellationId = 1;
      final int _cursorIndexOfAbsoluteMagnitude = 2;
      final int _cursorIndexOfVisualMagnitude = 3;
      final int _cursorIndexOfDe = 4;
      final int _cursorIndexOfRa = 5;
      final int _cursorIndexOfDistance = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null key, or with a key that is not in the map, are skipped.
        if (_tmpKey != null) {
          final ArrayList<Star> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Star _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpConstellationId;
            if (_cursor.isNull(_cursorIndexOfConstellationId)) {
              _tmpConstellationId = null;
            } else {
              _tmpConstellationId = _cursor.getString(_cursorIndexOfConstellationId);
            }
            final double _tmpAbsoluteMagnitude;
            _tmpAbsoluteMagnitude = _cursor.getDouble(_cursorIndexOfAbsoluteMagnitude);
            final double _tmpVisualMagnitude;
            _tmpVisualMagnitude = _cursor.getDouble(_cursorIndexOfVisualMagnitude);
            final double _tmpDe;
            _tmpDe = _cursor.getDouble(_cursorIndexOfDe);
            final double _tmpRa;
            _tmpRa = _cursor.getDouble(_cursorIndexOfRa);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _item_1 = new Star(_tmpId,_tmpConstellationId,_tmpAbsoluteMagnitude,_tmpVisualMagnitude,_tmpDe,_tmpRa,_tmpDistance);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same empty check, batching, binding and key matching as the Star fetch, filling each
  // list with the Shape rows that carry its constellation id.
  public final void __fetchRelationshipShapeAscomBriterenCatalogDataEntitiesConstellationShape(
      @NonNull final ArrayMap<String, ArrayList<Shape>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipShapeAscomBriterenCatalogDataEntitiesConstellationShape(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `constellationId`,`star1`,`star2` FROM `Shape` WHERE `constellationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "constellationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes follow the three columns of the SELECT above, in order.
      final int _cursorIndexOfConstellationId = 0;
      final int _cursorIndexOfStar1 = 1;
      final int _cursorIndexOfStar2 = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<Shape> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Shape _item_1;
            final String _tmpConstellationId;
            if (_cursor.isNull(_cursorIndexOfConstellationId)) {
              _tmpConstellationId = null;
            } else {
              _tmpConstellationId = _cursor.getString(_cursorIndexOfConstellationId);
            }
            final String _tmpStar1;
            _tmpStar1 = _cursor.getString(_cursorIndexOfStar1);
            final String _tmpStar2;
            _tmpStar2 = _cursor.getString(_cursorIndexOfStar2);
            // One Shape is built per matching row, so duplicate rows become duplicate entries in
            // the list.
            _item_1 = new Shape(_tmpConstellationId,_tmpStar1,_tmpStar2);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
