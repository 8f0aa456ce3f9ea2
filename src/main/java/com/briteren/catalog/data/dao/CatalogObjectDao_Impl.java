/*
 * Stores and reads catalog objects in the catalogObjectEntity table through Room. On write, each
 * CatalogObjectEntity becomes a 26-column row; on read, each row becomes a new entity. Writes use
 * a shared insertion adapter that replaces conflicting rows and a shared delete statement, and
 * each write runs inside its own transaction. Every read method takes a pooled query, binds any
 * arguments, walks the cursor column by column with null checks, and closes the cursor and
 * releases the query in a finally block. The CatalogObjectType enum is stored as its exact
 * constant name by two conversion methods that the write path and all read paths share.
 */
package com.briteren.catalog.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briteren.catalog.data.entities.CatalogObjectEntity;
import com.briteren.catalog.data.entities.subs.CatalogObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so any code added here gets
 * no such warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogObjectDao_Impl implements CatalogObjectDao {
  // Every statement, cursor and transaction in this class goes through this database. The
  // constructor supplies it once, and all methods share it.
  public final RoomDatabase __db;

  // Holds a reusable INSERT OR REPLACE statement for CatalogObjectEntity. insertAll drives it, and
  // its bind method fixes the column order that the SQL text must match.
  public final EntityInsertionAdapter<CatalogObjectEntity> __insertionAdapterOfCatalogObjectEntity;

  // Reusable statement that empties the table. deleteTable acquires it before use and releases it
  // afterwards, so later calls can reuse the same statement object.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Builds both shared statements against the given database. Only their SQL text and binding
  // logic are set up here, and no query runs during construction.
  public CatalogObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogObjectEntity = new EntityInsertionAdapter<CatalogObjectEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that collides with the new one on a primary key or
        // unique constraint, then writes the new row, so writing an existing object overwrites it
        // rather than failing. The 26 placeholders are filled by position in bind, so reordering a
        // column name here requires the same change to the bind indexes.
        return "INSERT OR REPLACE INTO `catalogObjectEntity` (`id`,`idMessier`,`idNgc`,`idIC`,`type`,`nameEn`,`nameFr`,`shortTitleEn`,`shortTitleFr`,`constellation`,`category`,`appVersion`,`grade`,`ra`,`de`,`duration`,`orientation`,`magnitude`,`size`,`realSize`,`realSizeUnit`,`distance`,`distanceUnit`,`discoveredBy`,`discoveredIn`,`gravity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogObjectEntity value) {
        // id is bound with no null branch, so every entity is expected to carry one. Index 1
        // corresponds to the first column name in the INSERT list, and each later index follows
        // that list in order.
        stmt.bindString(1, value.getId());
        // Each nullable field follows the same pattern: a null value binds SQL NULL instead of a
        // string or number. This keeps the isNull checks in the read methods meaningful, because a
        // missing value is stored as NULL rather than as an empty string or zero.
        if (value.getIdMessier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdMessier());
        }
        // idNgc and idIC are two of the columns that getAllFromSearch matches against, so a null
        // here means that column never matches a search.
        if (value.getIdNgc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdNgc());
        }
        if (value.getIdIC() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdIC());
        }
        // The null check must stay ahead of the conversion, because switching on a null enum
        // inside __CatalogObjectType_enumToString would throw NullPointerException.
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          // Stores the enum as its exact constant name; for example, CatalogObjectType.star
          // becomes the text star. The read side maps that text back with
          // __CatalogObjectType_stringToEnum.
          stmt.bindString(5, __CatalogObjectType_enumToString(value.getType()));
        }
        // nameEn and nameFr are the two name columns that the search method compares against, and
        // each is stored exactly as given, case included.
        if (value.getNameEn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameEn());
        }
        if (value.getNameFr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNameFr());
        }
        if (value.getShortTitleEn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortTitleEn());
        }
        if (value.getShortTitleFr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortTitleFr());
        }
        // A NULL constellation keeps the row out of getObjectInConstellation, because LIKE
        // compared with NULL is never true.
        if (value.getConstellation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConstellation());
        }
        // category, like id, is bound with no null branch and is read back with a plain getString,
        // so both are treated as required columns.
        stmt.bindString(11, value.getCategory());
        if (value.getAppVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppVersion());
        }
        // Double fields such as grade are unboxed into bindDouble only after the null check, since
        // unboxing a null Double throws NullPointerException.
        if (value.getGrade() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getGrade());
        }
        // rightAscension is written to the column named ra and declination to de, and the read
        // methods look these up by those short names.
        if (value.getRightAscension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getRightAscension());
        }
        if (value.getDeclination() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDeclination());
        }
        // duration is a primitive int, so it has no null branch and is widened to a long for
        // bindLong. Any int value fits, and it is read back with getInt.
        stmt.bindLong(16, value.getDuration());
        if (value.getOrientation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getOrientation());
        }
        if (value.getMagnitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getMagnitude());
        }
        // apparentSize is written to the column named size. The read methods read this column,
        // realSize and distance back as Float through getFloat, so any precision beyond float is
        // lost on the way out; a stored 0.1 returns as 0.1f.
        if (value.getApparentSize() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getApparentSize());
        }
        if (value.getRealSize() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getRealSize());
        }
        // The unit is a separate text column bound independently of realSize, so either may be
        // null without the other, and nothing here checks that they agree.
        if (value.getRealSizeUnit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRealSizeUnit());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getDistance());
        }
        // distanceUnit is bound on its own, like realSizeUnit, so a distance can be stored with no
        // unit or a unit with no distance.
        if (value.getDistanceUnit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDistanceUnit());
        }
        // discoveredBy and discoveredIn are both stored as plain text, so no date or number
        // parsing happens on either side of the round trip.
        if (value.getDiscoveredBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDiscoveredBy());
        }
        if (value.getDiscoveredIn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDiscoveredIn());
        }
        // SQLite has no boolean type, so the nullable Boolean gravity passes through _tmp as 1, 0
        // or null. A null stays NULL rather than becoming 0, which keeps unknown and false
        // distinct.
        final Integer _tmp;
        if (value.getGravity() == null) {
          _tmp = null;
        } else {
          _tmp = value.getGravity() ? 1 : 0;
        }
        // Only a non-null _tmp reaches bindLong, where the Integer is unboxed and widened to a
        // long.
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp);
        }
      }
    };
    // The delete statement takes no arguments, so one instance can be shared across calls without
    // rebinding anything between them.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A DELETE with no WHERE clause removes every row but keeps the table and its schema, so
        // later inserts need no setup.
        final String _query = "DELETE from catalogObjectEntity";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either every entity is stored or, if any insert
  // throws, none are.
  @Override
  public void insertAll(final List<CatalogObjectEntity> catalogObjectList) {
    // Throws when called from inside a coroutine-based Room transaction, where a blocking call
    // like this one is not allowed. Each read method makes the same check before querying.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the shared statement once per entity, in iteration order.
      // If two entities collide on a key, the later one wins because of OR REPLACE. An empty list
      // executes nothing, and the transaction still commits.
      __insertionAdapterOfCatalogObjectEntity.insert(catalogObjectList);
      // Marking success before endTransaction is what makes the commit happen. If insert throws,
      // this line is skipped and endTransaction rolls back every row written so far.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction is always closed. If an outer transaction is
      // already open, this ends only the nested level, and the rows commit with the outer one.
      __db.endTransaction();
    }
  }

  // Empties the table inside its own transaction, using the shared statement prepared in the
  // constructor.
  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released last, in the outer
    // finally. It is therefore returned for reuse even if beginning, running or ending the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method discards. On
        // an already empty table it simply removes zero rows and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing after endTransaction keeps the statement held for the whole transaction. After
      // this call this method no longer uses it, and the next deleteTable call can acquire it
      // again.
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  // Returns every row as a new list of entities, in whatever order SQLite yields them, since the
  // query has no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<CatalogObjectEntity> getAll() {
    final String _sql = "SELECT * from catalogObjectEntity";
    // Takes a statement from Room's pool with zero bind arguments. It goes back to the pool in the
    // finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as it is rather than a copy held in memory, and null
    // means the query cannot be cancelled. The cursor therefore stays open until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and each row is then read by
      // index. A column missing from the result throws here, before any row is converted, rather
      // than partway through.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdMessier = CursorUtil.getColumnIndexOrThrow(_cursor, "idMessier");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
      final int _cursorIndexOfShortTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleEn");
      final int _cursorIndexOfShortTitleFr = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleFr");
      final int _cursorIndexOfConstellation = CursorUtil.getColumnIndexOrThrow(_cursor, "constellation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      // The ra and de columns feed the entity's right ascension and declination, matching the
      // names used when binding in the insertion adapter.
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      // The apparent size comes from the column named size, not apparentSize, which is the same
      // mapping the insert uses.
      final int _cursorIndexOfApparentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRealSize = CursorUtil.getColumnIndexOrThrow(_cursor, "realSize");
      final int _cursorIndexOfRealSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "realSizeUnit");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
      final int _cursorIndexOfDiscoveredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredBy");
      final int _cursorIndexOfDiscoveredIn = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredIn");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      // The list is sized to the row count up front, so adding rows never has to grow it.
      final List<CatalogObjectEntity> _result = new ArrayList<CatalogObjectEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop body never runs on an empty result.
      while (_cursor.moveToNext()) {
        final CatalogObjectEntity _item;
        final String _tmpId;
        // id is read with no isNull check, matching the insert path, which binds it with no null
        // branch.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpIdMessier;
        // Each nullable text column becomes a Java null only through this isNull branch; otherwise
        // the stored string is taken as it is.
        if (_cursor.isNull(_cursorIndexOfIdMessier)) {
          _tmpIdMessier = null;
        } else {
          _tmpIdMessier = _cursor.getString(_cursorIndexOfIdMessier);
        }
        final String _tmpIdNgc;
        if (_cursor.isNull(_cursorIndexOfIdNgc)) {
          _tmpIdNgc = null;
        } else {
          _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        }
        final String _tmpIdIC;
        if (_cursor.isNull(_cursorIndexOfIdIC)) {
          _tmpIdIC = null;
        } else {
          _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        }
        final CatalogObjectType _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          // The conversion runs only after the isNull check, since
          // __CatalogObjectType_stringToEnum switches on the string and a null would throw
          // NullPointerException. Any text other than the six known names throws
          // IllegalArgumentException and aborts the whole read.
          _tmpType = __CatalogObjectType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameFr;
        if (_cursor.isNull(_cursorIndexOfNameFr)) {
          _tmpNameFr = null;
        } else {
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
        }
        final String _tmpShortTitleEn;
        if (_cursor.isNull(_cursorIndexOfShortTitleEn)) {
          _tmpShortTitleEn = null;
        } else {
          _tmpShortTitleEn = _cursor.getString(_cursorIndexOfShortTitleEn);
        }
        final String _tmpShortTitleFr;
        if (_cursor.isNull(_cursorIndexOfShortTitleFr)) {
          _tmpShortTitleFr = null;
        } else {
          _tmpShortTitleFr = _cursor.getString(_cursorIndexOfShortTitleFr);
        }
        final String _tmpConstellation;
        if (_cursor.isNull(_cursorIndexOfConstellation)) {
          _tmpConstellation = null;
        } else {
          _tmpConstellation = _cursor.getString(_cursorIndexOfConstellation);
        }
        final String _tmpCategory;
        // category is read with no null check, mirroring the insert path, which binds it
        // unconditionally.
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Double _tmpGrade;
        // Checking isNull first keeps NULL distinct from a real number, because a plain getDouble
        // on a NULL column returns 0 rather than null.
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getDouble(_cursorIndexOfGrade);
        }
        final Double _tmpRightAscension;
        if (_cursor.isNull(_cursorIndexOfRightAscension)) {
          _tmpRightAscension = null;
        } else {
          _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        }
        final Double _tmpDeclination;
        if (_cursor.isNull(_cursorIndexOfDeclination)) {
          _tmpDeclination = null;
        } else {
          _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        }
        final int _tmpDuration;
        // duration is read with getInt and no isNull check, so it always comes back as a number.
        // Because it was bound from an int, it round-trips without loss.
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final Double _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getDouble(_cursorIndexOfOrientation);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final Float _tmpApparentSize;
        if (_cursor.isNull(_cursorIndexOfApparentSize)) {
          _tmpApparentSize = null;
        } else {
          // getFloat narrows the stored floating-point value to float before it is boxed, which is
          // why these three fields come back as Float while grade and magnitude stay Double.
          _tmpApparentSize = _cursor.getFloat(_cursorIndexOfApparentSize);
        }
        final Float _tmpRealSize;
        if (_cursor.isNull(_cursorIndexOfRealSize)) {
          _tmpRealSize = null;
        } else {
          _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        }
        final String _tmpRealSizeUnit;
        if (_cursor.isNull(_cursorIndexOfRealSizeUnit)) {
          _tmpRealSizeUnit = null;
        } else {
          _tmpRealSizeUnit = _cursor.getString(_cursorIndexOfRealSizeUnit);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final String _tmpDistanceUnit;
        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
          _tmpDistanceUnit = null;
        } else {
          _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
        }
        final String _tmpDiscoveredBy;
        if (_cursor.isNull(_cursorIndexOfDiscoveredBy)) {
          _tmpDiscoveredBy = null;
        } else {
          _tmpDiscoveredBy = _cursor.getString(_cursorIndexOfDiscoveredBy);
        }
        final String _tmpDiscoveredIn;
        if (_cursor.isNull(_cursorIndexOfDiscoveredIn)) {
          _tmpDiscoveredIn = null;
        } else {
          _tmpDiscoveredIn = _cursor.getString(_cursorIndexOfDiscoveredIn);
        }
        // gravity is rebuilt in two steps. NULL stays null; any other stored integer becomes true
        // unless it is 0, so a stored 2 also reads as true.
        final Boolean _tmpGravity;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGravity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGravity);
        }
        if (_tmp == null) {
          _tmpGravity = null;
        } else {
          _tmpGravity = _tmp != 0;
        }
        // The constructor arguments are positional and must stay in the order of the entity's
        // constructor parameters. Swapping two values of the same type, such as nameEn and nameFr,
        // would still pass type checks but put each value in the wrong field.
        _item = new CatalogObjectEntity(_tmpId,_tmpIdMessier,_tmpIdNgc,_tmpIdIC,_tmpType,_tmpNameEn,_tmpNameFr,_tmpShortTitleEn,_tmpShortTitleFr,_tmpConstellation,_tmpCategory,_tmpAppVersion,_tmpGrade,_tmpRightAscension,_tmpDeclination,_tmpDuration,_tmpOrientation,_tmpMagnitude,_tmpApparentSize,_tmpRealSize,_tmpRealSizeUnit,_tmpDistance,_tmpDistanceUnit,_tmpDiscoveredBy,_tmpDiscoveredIn,_tmpGravity);
        _result.add(_item);
      }
      // The list is returned from inside try, and the finally block still runs before control
      // reaches the caller.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so the pooled object is
      // never reused while this cursor still reads from it. Both steps run even when a row fails
      // to convert.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds rows whose id, idNgc, idIC, nameEn or nameFr matches the search pattern. idMessier and
  // the remaining columns are not searched.
  @Override
  public List<CatalogObjectEntity> getAllFromSearch(final String search) {
    // Each LIKE compares the whole value unless the pattern carries wildcards: % matches any run
    // of characters, and _ matches exactly one. The search andromeda matches a nameEn of
    // Andromeda, because SQLite's LIKE ignores case for ASCII letters by default. The search andro
    // matches only if it is passed as andro%. Accented letters are not case-folded, so é does not
    // match É.
    final String _sql = "SELECT * from catalogObjectEntity WHERE id like ? or idNgc like ? or idIC like ? or nameEn like ? or nameFr like ?";
    // There are five placeholders, one per OR branch, so the pool hands out a statement sized for
    // five arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The same search string is bound to all five placeholders. Because the OR is evaluated per
    // row, a row matching in several columns is still returned only once.
    _statement.bindString(_argIndex, search);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    _statement.bindString(_argIndex, search);
    _argIndex = 4;
    _statement.bindString(_argIndex, search);
    _argIndex = 5;
    _statement.bindString(_argIndex, search);
    __db.assertNotSuspendingTransaction();
    // Matching rows come back in no guaranteed order, since this query has no ORDER BY either.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups mirror getAll exactly because SELECT * returns the same columns. Any column
      // added to the table must be read in every read method, or it will silently stay at its
      // constructor default.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdMessier = CursorUtil.getColumnIndexOrThrow(_cursor, "idMessier");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
      final int _cursorIndexOfShortTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleEn");
      final int _cursorIndexOfShortTitleFr = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleFr");
      final int _cursorIndexOfConstellation = CursorUtil.getColumnIndexOrThrow(_cursor, "constellation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      final int _cursorIndexOfApparentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRealSize = CursorUtil.getColumnIndexOrThrow(_cursor, "realSize");
      final int _cursorIndexOfRealSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "realSizeUnit");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
      final int _cursorIndexOfDiscoveredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredBy");
      final int _cursorIndexOfDiscoveredIn = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredIn");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final List<CatalogObjectEntity> _result = new ArrayList<CatalogObjectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogObjectEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpIdMessier;
        if (_cursor.isNull(_cursorIndexOfIdMessier)) {
          _tmpIdMessier = null;
        } else {
          _tmpIdMessier = _cursor.getString(_cursorIndexOfIdMessier);
        }
        final String _tmpIdNgc;
        if (_cursor.isNull(_cursorIndexOfIdNgc)) {
          _tmpIdNgc = null;
        } else {
          _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        }
        final String _tmpIdIC;
        if (_cursor.isNull(_cursorIndexOfIdIC)) {
          _tmpIdIC = null;
        } else {
          _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        }
        final CatalogObjectType _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          // A row whose type text is unknown throws here, so the whole search fails for the caller
          // rather than skipping that row.
          _tmpType = __CatalogObjectType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameFr;
        if (_cursor.isNull(_cursorIndexOfNameFr)) {
          _tmpNameFr = null;
        } else {
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
        }
        final String _tmpShortTitleEn;
        if (_cursor.isNull(_cursorIndexOfShortTitleEn)) {
          _tmpShortTitleEn = null;
        } else {
          _tmpShortTitleEn = _cursor.getString(_cursorIndexOfShortTitleEn);
        }
        final String _tmpShortTitleFr;
        if (_cursor.isNull(_cursorIndexOfShortTitleFr)) {
          _tmpShortTitleFr = null;
        } else {
          _tmpShortTitleFr = _cursor.getString(_cursorIndexOfShortTitleFr);
        }
        final String _tmpConstellation;
        if (_cursor.isNull(_cursorIndexOfConstellation)) {
          _tmpConstellation = null;
        } else {
          _tmpConstellation = _cursor.getString(_cursorIndexOfConstellation);
        }
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Double _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getDouble(_cursorIndexOfGrade);
        }
        final Double _tmpRightAscension;
        if (_cursor.isNull(_cursorIndexOfRightAscension)) {
          _tmpRightAscension = null;
        } else {
          _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        }
        final Double _tmpDeclination;
        if (_cursor.isNull(_cursorIndexOfDeclination)) {
          _tmpDeclination = null;
        } else {
          _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final Double _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getDouble(_cursorIndexOfOrientation);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final Float _tmpApparentSize;
        if (_cursor.isNull(_cursorIndexOfApparentSize)) {
          _tmpApparentSize = null;
        } else {
          _tmpApparentSize = _cursor.getFloat(_cursorIndexOfApparentSize);
        }
        final Float _tmpRealSize;
        if (_cursor.isNull(_cursorIndexOfRealSize)) {
          _tmpRealSize = null;
        } else {
          _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        }
        final String _tmpRealSizeUnit;
        if (_cursor.isNull(_cursorIndexOfRealSizeUnit)) {
          _tmpRealSizeUnit = null;
        } else {
          _tmpRealSizeUnit = _cursor.getString(_cursorIndexOfRealSizeUnit);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final String _tmpDistanceUnit;
        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
          _tmpDistanceUnit = null;
        } else {
          _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
        }
        final String _tmpDiscoveredBy;
        if (_cursor.isNull(_cursorIndexOfDiscoveredBy)) {
          _tmpDiscoveredBy = null;
        } else {
          _tmpDiscoveredBy = _cursor.getString(_cursorIndexOfDiscoveredBy);
        }
        final String _tmpDiscoveredIn;
        if (_cursor.isNull(_cursorIndexOfDiscoveredIn)) {
          _tmpDiscoveredIn = null;
        } else {
          _tmpDiscoveredIn = _cursor.getString(_cursorIndexOfDiscoveredIn);
        }
        final Boolean _tmpGravity;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGravity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGravity);
        }
        if (_tmp == null) {
          _tmpGravity = null;
        } else {
          _tmpGravity = _tmp != 0;
        }
        // Each matching row produces a fresh entity, so no instance is shared between rows or
        // between calls.
        _item = new CatalogObjectEntity(_tmpId,_tmpIdMessier,_tmpIdNgc,_tmpIdIC,_tmpType,_tmpNameEn,_tmpNameFr,_tmpShortTitleEn,_tmpShortTitleFr,_tmpConstellation,_tmpCategory,_tmpAppVersion,_tmpGrade,_tmpRightAscension,_tmpDeclination,_tmpDuration,_tmpOrientation,_tmpMagnitude,_tmpApparentSize,_tmpRealSize,_tmpRealSizeUnit,_tmpDistance,_tmpDistanceUnit,_tmpDiscoveredBy,_tmpDiscoveredIn,_tmpGravity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single entity by id and returns null when no row matches.
  @Override
  public CatalogObjectEntity getObjectById(final String id) {
    // The id is compared with LIKE rather than =, so matching ignores ASCII case and treats % and
    // _ in the argument as wildcards. For example, an argument of m31 finds a stored M31.
    final String _sql = "SELECT * from catalogObjectEntity WHERE id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdMessier = CursorUtil.getColumnIndexOrThrow(_cursor, "idMessier");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
      final int _cursorIndexOfShortTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleEn");
      final int _cursorIndexOfShortTitleFr = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleFr");
      final int _cursorIndexOfConstellation = CursorUtil.getColumnIndexOrThrow(_cursor, "constellation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      final int _cursorIndexOfApparentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRealSize = CursorUtil.getColumnIndexOrThrow(_cursor, "realSize");
      final int _cursorIndexOfRealSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "realSizeUnit");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
      final int _cursorIndexOfDiscoveredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredBy");
      final int _cursorIndexOfDiscoveredIn = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredIn");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final CatalogObjectEntity _result;
      // Only the first row is converted. If the pattern matches several rows, the rest are
      // ignored, and which row comes first is not fixed because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpIdMessier;
        if (_cursor.isNull(_cursorIndexOfIdMessier)) {
          _tmpIdMessier = null;
        } else {
          _tmpIdMessier = _cursor.getString(_cursorIndexOfIdMessier);
        }
        final String _tmpIdNgc;
        if (_cursor.isNull(_cursorIndexOfIdNgc)) {
          _tmpIdNgc = null;
        } else {
          _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        }
        final String _tmpIdIC;
        if (_cursor.isNull(_cursorIndexOfIdIC)) {
          _tmpIdIC = null;
        } else {
          _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        }
        final CatalogObjectType _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = __CatalogObjectType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameFr;
        if (_cursor.isNull(_cursorIndexOfNameFr)) {
          _tmpNameFr = null;
        } else {
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
        }
        final String _tmpShortTitleEn;
        if (_cursor.isNull(_cursorIndexOfShortTitleEn)) {
          _tmpShortTitleEn = null;
        } else {
          _tmpShortTitleEn = _cursor.getString(_cursorIndexOfShortTitleEn);
        }
        final String _tmpShortTitleFr;
        if (_cursor.isNull(_cursorIndexOfShortTitleFr)) {
          _tmpShortTitleFr = null;
        } else {
          _tmpShortTitleFr = _cursor.getString(_cursorIndexOfShortTitleFr);
        }
        final String _tmpConstellation;
        if (_cursor.isNull(_cursorIndexOfConstellation)) {
          _tmpConstellation = null;
        } else {
          _tmpConstellation = _cursor.getString(_cursorIndexOfConstellation);
        }
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Double _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getDouble(_cursorIndexOfGrade);
        }
        final Double _tmpRightAscension;
        if (_cursor.isNull(_cursorIndexOfRightAscension)) {
          _tmpRightAscension = null;
        } else {
          _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        }
        final Double _tmpDeclination;
        if (_cursor.isNull(_cursorIndexOfDeclination)) {
          _tmpDeclination = null;
        } else {
          _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final Double _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getDouble(_cursorIndexOfOrientation);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final Float _tmpApparentSize;
        if (_cursor.isNull(_cursorIndexOfApparentSize)) {
          _tmpApparentSize = null;
        } else {
          _tmpApparentSize = _cursor.getFloat(_cursorIndexOfApparentSize);
        }
        final Float _tmpRealSize;
        if (_cursor.isNull(_cursorIndexOfRealSize)) {
          _tmpRealSize = null;
        } else {
          _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        }
        final String _tmpRealSizeUnit;
        if (_cursor.isNull(_cursorIndexOfRealSizeUnit)) {
          _tmpRealSizeUnit = null;
        } else {
          _tmpRealSizeUnit = _cursor.getString(_cursorIndexOfRealSizeUnit);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final String _tmpDistanceUnit;
        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
          _tmpDistanceUnit = null;
        } else {
          _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
        }
        final String _tmpDiscoveredBy;
        if (_cursor.isNull(_cursorIndexOfDiscoveredBy)) {
          _tmpDiscoveredBy = null;
        } else {
          _tmpDiscoveredBy = _cursor.getString(_cursorIndexOfDiscoveredBy);
        }
        final String _tmpDiscoveredIn;
        if (_cursor.isNull(_cursorIndexOfDiscoveredIn)) {
          _tmpDiscoveredIn = null;
        } else {
          _tmpDiscoveredIn = _cursor.getString(_cursorIndexOfDiscoveredIn);
        }
        final Boolean _tmpGravity;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGravity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGravity);
        }
        if (_tmp == null) {
          _tmpGravity = null;
        } else {
          _tmpGravity = _tmp != 0;
        }
        _result = new CatalogObjectEntity(_tmpId,_tmpIdMessier,_tmpIdNgc,_tmpIdIC,_tmpType,_tmpNameEn,_tmpNameFr,_tmpShortTitleEn,_tmpShortTitleFr,_tmpConstellation,_tmpCategory,_tmpAppVersion,_tmpGrade,_tmpRightAscension,_tmpDeclination,_tmpDuration,_tmpOrientation,_tmpMagnitude,_tmpApparentSize,_tmpRealSize,_tmpRealSizeUnit,_tmpDistance,_tmpDistanceUnit,_tmpDiscoveredBy,_tmpDiscoveredIn,_tmpGravity);
      } else {
        // When no row matches, the result is null rather than an exception, so callers must check
        // for it before use.
        _result = null;
      }
      // The single result is returned before finally runs, so the cursor and pooled statement are
      // cleaned up on both the found and not-found paths.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the entities whose category matches the given pattern, using LIKE.
  @Override
  public List<CatalogObjectEntity> getAllByCategories(final String category) {
    // Every row has a category to compare, since the insert binds it unconditionally. A pattern
    // ending in % matches any category starting with that text, and plain text matches whole
    // values regardless of ASCII case.
    final String _sql = "SELECT * from catalogObjectEntity WHERE category like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as a parameter, not spliced into the SQL, so quotes or other
    // characters in it cannot change the statement.
    _statement.bindString(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdMessier = CursorUtil.getColumnIndexOrThrow(_cursor, "idMessier");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
      final int _cursorIndexOfShortTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleEn");
      final int _cursorIndexOfShortTitleFr = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleFr");
      final int _cursorIndexOfConstellation = CursorUtil.getColumnIndexOrThrow(_cursor, "constellation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      final int _cursorIndexOfApparentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRealSize = CursorUtil.getColumnIndexOrThrow(_cursor, "realSize");
      final int _cursorIndexOfRealSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "realSizeUnit");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
      final int _cursorIndexOfDiscoveredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredBy");
      final int _cursorIndexOfDiscoveredIn = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredIn");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      // An empty category match leaves this list empty, and the method returns it unchanged rather
      // than null.
      final List<CatalogObjectEntity> _result = new ArrayList<CatalogObjectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogObjectEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpIdMessier;
        if (_cursor.isNull(_cursorIndexOfIdMessier)) {
          _tmpIdMessier = null;
        } else {
          _tmpIdMessier = _cursor.getString(_cursorIndexOfIdMessier);
        }
        final String _tmpIdNgc;
        if (_cursor.isNull(_cursorIndexOfIdNgc)) {
          _tmpIdNgc = null;
        } else {
          _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        }
        final String _tmpIdIC;
        if (_cursor.isNull(_cursorIndexOfIdIC)) {
          _tmpIdIC = null;
        } else {
          _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        }
        final CatalogObjectType _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = __CatalogObjectType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameFr;
        if (_cursor.isNull(_cursorIndexOfNameFr)) {
          _tmpNameFr = null;
        } else {
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
        }
        final String _tmpShortTitleEn;
        if (_cursor.isNull(_cursorIndexOfShortTitleEn)) {
          _tmpShortTitleEn = null;
        } else {
          _tmpShortTitleEn = _cursor.getString(_cursorIndexOfShortTitleEn);
        }
        final String _tmpShortTitleFr;
        if (_cursor.isNull(_cursorIndexOfShortTitleFr)) {
          _tmpShortTitleFr = null;
        } else {
          _tmpShortTitleFr = _cursor.getString(_cursorIndexOfShortTitleFr);
        }
        final String _tmpConstellation;
        if (_cursor.isNull(_cursorIndexOfConstellation)) {
          _tmpConstellation = null;
        } else {
          _tmpConstellation = _cursor.getString(_cursorIndexOfConstellation);
        }
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Double _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getDouble(_cursorIndexOfGrade);
        }
        final Double _tmpRightAscension;
        if (_cursor.isNull(_cursorIndexOfRightAscension)) {
          _tmpRightAscension = null;
        } else {
          _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        }
        final Double _tmpDeclination;
        if (_cursor.isNull(_cursorIndexOfDeclination)) {
          _tmpDeclination = null;
        } else {
          _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final Double _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getDouble(_cursorIndexOfOrientation);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final Float _tmpApparentSize;
        if (_cursor.isNull(_cursorIndexOfApparentSize)) {
          _tmpApparentSize = null;
        } else {
          _tmpApparentSize = _cursor.getFloat(_cursorIndexOfApparentSize);
        }
        final Float _tmpRealSize;
        if (_cursor.isNull(_cursorIndexOfRealSize)) {
          _tmpRealSize = null;
        } else {
          _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        }
        final String _tmpRealSizeUnit;
        if (_cursor.isNull(_cursorIndexOfRealSizeUnit)) {
          _tmpRealSizeUnit = null;
        } else {
          _tmpRealSizeUnit = _cursor.getString(_cursorIndexOfRealSizeUnit);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final String _tmpDistanceUnit;
        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
          _tmpDistanceUnit = null;
        } else {
          _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
        }
        final String _tmpDiscoveredBy;
        if (_cursor.isNull(_cursorIndexOfDiscoveredBy)) {
          _tmpDiscoveredBy = null;
        } else {
          _tmpDiscoveredBy = _cursor.getString(_cursorIndexOfDiscoveredBy);
        }
        final String _tmpDiscoveredIn;
        if (_cursor.isNull(_cursorIndexOfDiscoveredIn)) {
          _tmpDiscoveredIn = null;
        } else {
          _tmpDiscoveredIn = _cursor.getString(_cursorIndexOfDiscoveredIn);
        }
        final Boolean _tmpGravity;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGravity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGravity);
        }
        if (_tmp == null) {
          _tmpGravity = null;
        } else {
          _tmpGravity = _tmp != 0;
        }
        // Rows are appended in cursor order, so the list keeps whatever order SQLite produced for
        // this filter.
        _item = new CatalogObjectEntity(_tmpId,_tmpIdMessier,_tmpIdNgc,_tmpIdIC,_tmpType,_tmpNameEn,_tmpNameFr,_tmpShortTitleEn,_tmpShortTitleFr,_tmpConstellation,_tmpCategory,_tmpAppVersion,_tmpGrade,_tmpRightAscension,_tmpDeclination,_tmpDuration,_tmpOrientation,_tmpMagnitude,_tmpApparentSize,_tmpRealSize,_tmpRealSizeUnit,_tmpDistance,_tmpDistanceUnit,_tmpDiscoveredBy,_tmpDiscoveredIn,_tmpGravity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only entities that have a Messier id, sorted by that id.
  @Override
  public List<CatalogObjectEntity> getAllMessierObjects() {
    // IS NOT NULL keeps only rows whose idMessier was bound as a value. Ascending order compares
    // the stored values, and for text values the comparison goes character by character, so 10
    // comes before 2.
    final String _sql = "SELECT * from catalogObjectEntity WHERE idMessier IS NOT NULL ORDER BY idMessier ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdMessier = CursorUtil.getColumnIndexOrThrow(_cursor, "idMessier");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
      final int _cursorIndexOfShortTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleEn");
      final int _cursorIndexOfShortTitleFr = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleFr");
      final int _cursorIndexOfConstellation = CursorUtil.getColumnIndexOrThrow(_cursor, "constellation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      final int _cursorIndexOfApparentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRealSize = CursorUtil.getColumnIndexOrThrow(_cursor, "realSize");
      final int _cursorIndexOfRealSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "realSizeUnit");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
      final int _cursorIndexOfDiscoveredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredBy");
      final int _cursorIndexOfDiscoveredIn = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredIn");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      // The capacity equals the number of rows that have a Messier id, not the size of the whole
      // table.
      final List<CatalogObjectEntity> _result = new ArrayList<CatalogObjectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogObjectEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpIdMessier;
        // idMessier cannot be NULL in this result because of the WHERE clause, but it still goes
        // through the same null check used in every read method.
        if (_cursor.isNull(_cursorIndexOfIdMessier)) {
          _tmpIdMessier = null;
        } else {
          _tmpIdMessier = _cursor.getString(_cursorIndexOfIdMessier);
        }
        final String _tmpIdNgc;
        if (_cursor.isNull(_cursorIndexOfIdNgc)) {
          _tmpIdNgc = null;
        } else {
          _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        }
        final String _tmpIdIC;
        if (_cursor.isNull(_cursorIndexOfIdIC)) {
          _tmpIdIC = null;
        } else {
          _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        }
        final CatalogObjectType _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = __CatalogObjectType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameFr;
        if (_cursor.isNull(_cursorIndexOfNameFr)) {
          _tmpNameFr = null;
        } else {
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
        }
        final String _tmpShortTitleEn;
        if (_cursor.isNull(_cursorIndexOfShortTitleEn)) {
          _tmpShortTitleEn = null;
        } else {
          _tmpShortTitleEn = _cursor.getString(_cursorIndexOfShortTitleEn);
        }
        final String _tmpShortTitleFr;
        if (_cursor.isNull(_cursorIndexOfShortTitleFr)) {
          _tmpShortTitleFr = null;
        } else {
          _tmpShortTitleFr = _cursor.getString(_cursorIndexOfShortTitleFr);
        }
        final String _tmpConstellation;
        if (_cursor.isNull(_cursorIndexOfConstellation)) {
          _tmpConstellation = null;
        } else {
          _tmpConstellation = _cursor.getString(_cursorIndexOfConstellation);
        }
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Double _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getDouble(_cursorIndexOfGrade);
        }
        final Double _tmpRightAscension;
        if (_cursor.isNull(_cursorIndexOfRightAscension)) {
          _tmpRightAscension = null;
        } else {
          _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        }
        final Double _tmpDeclination;
        if (_cursor.isNull(_cursorIndexOfDeclination)) {
          _tmpDeclination = null;
        } else {
          _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final Double _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getDouble(_cursorIndexOfOrientation);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final Float _tmpApparentSize;
        if (_cursor.isNull(_cursorIndexOfApparentSize)) {
          _tmpApparentSize = null;
        } else {
          _tmpApparentSize = _cursor.getFloat(_cursorIndexOfApparentSize);
        }
        final Float _tmpRealSize;
        if (_cursor.isNull(_cursorIndexOfRealSize)) {
          _tmpRealSize = null;
        } else {
          _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        }
        final String _tmpRealSizeUnit;
        if (_cursor.isNull(_cursorIndexOfRealSizeUnit)) {
          _tmpRealSizeUnit = null;
        } else {
          _tmpRealSizeUnit = _cursor.getString(_cursorIndexOfRealSizeUnit);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final String _tmpDistanceUnit;
        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
          _tmpDistanceUnit = null;
        } else {
          _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
        }
        final String _tmpDiscoveredBy;
        if (_cursor.isNull(_cursorIndexOfDiscoveredBy)) {
          _tmpDiscoveredBy = null;
        } else {
          _tmpDiscoveredBy = _cursor.getString(_cursorIndexOfDiscoveredBy);
        }
        final String _tmpDiscoveredIn;
        if (_cursor.isNull(_cursorIndexOfDiscoveredIn)) {
          _tmpDiscoveredIn = null;
        } else {
          _tmpDiscoveredIn = _cursor.getString(_cursorIndexOfDiscoveredIn);
        }
        final Boolean _tmpGravity;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGravity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGravity);
        }
        if (_tmp == null) {
          _tmpGravity = null;
        } else {
          _tmpGravity = _tmp != 0;
        }
        // Because rows are appended in cursor order, the returned list keeps the ascending
        // idMessier order set by the query.
        _item = new CatalogObjectEntity(_tmpId,_tmpIdMessier,_tmpIdNgc,_tmpIdIC,_tmpType,_tmpNameEn,_tmpNameFr,_tmpShortTitleEn,_tmpShortTitleFr,_tmpConstellation,_tmpCategory,_tmpAppVersion,_tmpGrade,_tmpRightAscension,_tmpDeclination,_tmpDuration,_tmpOrientation,_tmpMagnitude,_tmpApparentSize,_tmpRealSize,_tmpRealSizeUnit,_tmpDistance,_tmpDistanceUnit,_tmpDiscoveredBy,_tmpDiscoveredIn,_tmpGravity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns entities whose constellation matches the given pattern.
  @Override
  public List<CatalogObjectEntity> getObjectInConstellation(final String constellation) {
    // As in the other filters, the match is case-insensitive for ASCII letters and exact unless
    // the pattern carries % or _, so a constellation name differing only in ASCII case still
    // matches.
    final String _sql = "SELECT * from catalogObjectEntity WHERE constellation like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as it is; to find constellations that contain a fragment, the caller
    // must wrap the fragment in %.
    _statement.bindString(_argIndex, constellation);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdMessier = CursorUtil.getColumnIndexOrThrow(_cursor, "idMessier");
      final int _cursorIndexOfIdNgc = CursorUtil.getColumnIndexOrThrow(_cursor, "idNgc");
      final int _cursorIndexOfIdIC = CursorUtil.getColumnIndexOrThrow(_cursor, "idIC");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFr");
      final int _cursorIndexOfShortTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleEn");
      final int _cursorIndexOfShortTitleFr = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitleFr");
      final int _cursorIndexOfConstellation = CursorUtil.getColumnIndexOrThrow(_cursor, "constellation");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfRightAscension = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfDeclination = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
      final int _cursorIndexOfApparentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRealSize = CursorUtil.getColumnIndexOrThrow(_cursor, "realSize");
      final int _cursorIndexOfRealSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "realSizeUnit");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
      final int _cursorIndexOfDiscoveredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredBy");
      final int _cursorIndexOfDiscoveredIn = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveredIn");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      // Only rows with a non-NULL constellation can reach this loop, because LIKE against NULL is
      // never true.
      final List<CatalogObjectEntity> _result = new ArrayList<CatalogObjectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogObjectEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpIdMessier;
        if (_cursor.isNull(_cursorIndexOfIdMessier)) {
          _tmpIdMessier = null;
        } else {
          _tmpIdMessier = _cursor.getString(_cursorIndexOfIdMessier);
        }
        final String _tmpIdNgc;
        if (_cursor.isNull(_cursorIndexOfIdNgc)) {
          _tmpIdNgc = null;
        } else {
          _tmpIdNgc = _cursor.getString(_cursorIndexOfIdNgc);
        }
        final String _tmpIdIC;
        if (_cursor.isNull(_cursorIndexOfIdIC)) {
          _tmpIdIC = null;
        } else {
          _tmpIdIC = _cursor.getString(_cursorIndexOfIdIC);
        }
        final CatalogObjectType _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = __CatalogObjectType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameFr;
        if (_cursor.isNull(_cursorIndexOfNameFr)) {
          _tmpNameFr = null;
        } else {
          _tmpNameFr = _cursor.getString(_cursorIndexOfNameFr);
        }
        final String _tmpShortTitleEn;
        if (_cursor.isNull(_cursorIndexOfShortTitleEn)) {
          _tmpShortTitleEn = null;
        } else {
          _tmpShortTitleEn = _cursor.getString(_cursorIndexOfShortTitleEn);
        }
        final String _tmpShortTitleFr;
        if (_cursor.isNull(_cursorIndexOfShortTitleFr)) {
          _tmpShortTitleFr = null;
        } else {
          _tmpShortTitleFr = _cursor.getString(_cursorIndexOfShortTitleFr);
        }
        final String _tmpConstellation;
        if (_cursor.isNull(_cursorIndexOfConstellation)) {
          _tmpConstellation = null;
        } else {
          _tmpConstellation = _cursor.getString(_cursorIndexOfConstellation);
        }
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Double _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getDouble(_cursorIndexOfGrade);
        }
        final Double _tmpRightAscension;
        if (_cursor.isNull(_cursorIndexOfRightAscension)) {
          _tmpRightAscension = null;
        } else {
          _tmpRightAscension = _cursor.getDouble(_cursorIndexOfRightAscension);
        }
        final Double _tmpDeclination;
        if (_cursor.isNull(_cursorIndexOfDeclination)) {
          _tmpDeclination = null;
        } else {
          _tmpDeclination = _cursor.getDouble(_cursorIndexOfDeclination);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final Double _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getDouble(_cursorIndexOfOrientation);
        }
        final Double _tmpMagnitude;
        if (_cursor.isNull(_cursorIndexOfMagnitude)) {
          _tmpMagnitude = null;
        } else {
          _tmpMagnitude = _cursor.getDouble(_cursorIndexOfMagnitude);
        }
        final Float _tmpApparentSize;
        if (_cursor.isNull(_cursorIndexOfApparentSize)) {
          _tmpApparentSize = null;
        } else {
          _tmpApparentSize = _cursor.getFloat(_cursorIndexOfApparentSize);
        }
        final Float _tmpRealSize;
        if (_cursor.isNull(_cursorIndexOfRealSize)) {
          _tmpRealSize = null;
        } else {
          _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        }
        final String _tmpRealSizeUnit;
        if (_cursor.isNull(_cursorIndexOfRealSizeUnit)) {
          _tmpRealSizeUnit = null;
        } else {
          _tmpRealSizeUnit = _cursor.getString(_cursorIndexOfRealSizeUnit);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final String _tmpDistanceUnit;
        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
          _tmpDistanceUnit = null;
        } else {
          _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
        }
        final String _tmpDiscoveredBy;
        if (_cursor.isNull(_cursorIndexOfDiscoveredBy)) {
          _tmpDiscoveredBy = null;
        } else {
          _tmpDiscoveredBy = _cursor.getString(_cursorIndexOfDiscoveredBy);
        }
        final String _tmpDiscoveredIn;
        if (_cursor.isNull(_cursorIndexOfDiscoveredIn)) {
          _tmpDiscoveredIn = null;
        } else {
          _tmpDiscoveredIn = _cursor.getString(_cursorIndexOfDiscoveredIn);
        }
        final Boolean _tmpGravity;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGravity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGravity);
        }
        if (_tmp == null) {
          _tmpGravity = null;
        } else {
          _tmpGravity = _tmp != 0;
        }
        // Every field read above is passed through unchanged, so the entity holds exactly what the
        // row stored, apart from float narrowing and the gravity mapping.
        _item = new CatalogObjectEntity(_tmpId,_tmpIdMessier,_tmpIdNgc,_tmpIdIC,_tmpType,_tmpNameEn,_tmpNameFr,_tmpShortTitleEn,_tmpShortTitleFr,_tmpConstellation,_tmpCategory,_tmpAppVersion,_tmpGrade,_tmpRightAscension,_tmpDeclination,_tmpDuration,_tmpOrientation,_tmpMagnitude,_tmpApparentSize,_tmpRealSize,_tmpRealSizeUnit,_tmpDistance,_tmpDistanceUnit,_tmpDiscoveredBy,_tmpDiscoveredIn,_tmpGravity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converter classes: the enum is converted by the two
  // methods below, and Boolean is mapped to 1 or 0 inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the six CatalogObjectType constants to its exact name. The stored text is
  // case-sensitive, so star and planet stay lowercase while the others stay uppercase.
  public final String __CatalogObjectType_enumToString(final CatalogObjectType _value) {
    // The caller must pass a non-null value, because switching on null throws NullPointerException
    // before any case is tried.
    switch (_value) {
      case OP:
        return "OP";
      case ODC:
        return "ODC";
      case ODE:
        return "ODE";
      case ODOC:
        return "ODOC";
      case star:
        return "star";
      case planet:
        return "planet";
      // Reached only if the enum has a constant not listed here. The insert then fails with this
      // exception, and inside insertAll the whole batch rolls back.
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above. The two switches must list the same names, or a value could be
  // written that can no longer be read back.
  public final CatalogObjectType __CatalogObjectType_stringToEnum(final String _value) {
    // A switch on a String compares with equals, so matching is exact and case-sensitive: STAR or
    // Star does not match star.
    switch (_value) {
      case "OP":
        return CatalogObjectType.OP;
      case "ODC":
        return CatalogObjectType.ODC;
      case "ODE":
        return CatalogObjectType.ODE;
      case "ODOC":
        return CatalogObjectType.ODOC;
      case "star":
        return CatalogObjectType.star;
      case "planet":
        return CatalogObjectType.planet;
      // Any stored text outside the six names ends here. The exception propagates out of the
      // calling read method after its finally block has closed the cursor and released the
      // statement.
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
