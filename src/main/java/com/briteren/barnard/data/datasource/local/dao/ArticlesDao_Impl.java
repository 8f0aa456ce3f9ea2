/*
 * Reads and writes article rows in the OrionArticle table through Room. The constructor builds
 * three statement adapters over the shared database handle. Each adapter binds an article's fields
 * into a fixed column order, and all of them convert dates through one converter instance. insert,
 * delete and update each wrap an adapter call in a transaction inside a deferred Completable, so
 * nothing runs until subscription. fetchEvent instead returns a Flow that re-runs its query
 * whenever the OrionArticle table changes and maps each cursor row back into an article.
 */
package com.briteren.barnard.data.datasource.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briteren.barnard.data.datasource.local.entities.OrionArticle;
import com.briteren.catalog.data.converters.RoomConverters;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticlesDao_Impl implements ArticlesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<OrionArticle> __insertionAdapterOfOrionArticle;

  // This one converter turns every Date into a Long when binding and every Long back into a Date
  // when reading, so writes and reads share the same encoding.
  public final RoomConverters __roomConverters = new RoomConverters();

  public final EntityDeletionOrUpdateAdapter<OrionArticle> __deletionAdapterOfOrionArticle;

  public final EntityDeletionOrUpdateAdapter<OrionArticle> __updateAdapterOfOrionArticle;

  public ArticlesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an article that conflicts with an existing row on a unique key
    // replaces that row instead of failing the batch.
    this.__insertionAdapterOfOrionArticle = new EntityInsertionAdapter<OrionArticle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OrionArticle` (`id`,`english_id`,`type`,`language`,`title`,`subtitle`,`link`,`updated_at`,`image_updated_at`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OrionArticle entity) {
        // Placeholders are bound by position in the column list above. id, type, language and
        // title are bound with no null check, so the entity must supply them; english_id, subtitle
        // and link map a null to SQL NULL.
        statement.bindString(1, entity.getId());
        if (entity.getEnglish_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEnglish_id());
        }
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getLanguage());
        statement.bindString(5, entity.getTitle());
        if (entity.getSubtitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubtitle());
        }
        if (entity.getLink() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLink());
        }
        // Both timestamps pass through the converter first, and a null result is stored as NULL
        // rather than as a number.
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getUpdated_at());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __roomConverters.dateToTimestamp(entity.getImage_updated_at());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // The date column comes from the nested data object, so it is NULL both when data is
        // missing and when data holds a null date. For example, an article with subtitle and data
        // both null binds NULL at positions 6 and 10.
        final OrionArticle.ArticleData _tmpData = entity.getData();
        if (_tmpData != null) {
          final Long _tmp_2 = __roomConverters.dateToTimestamp(_tmpData.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmp_2);
          }
        } else {
          statement.bindNull(10);
        }
      }
    };
    // Delete matches on id alone, so the other fields of the passed article need not match the
    // stored row.
    this.__deletionAdapterOfOrionArticle = new EntityDeletionOrUpdateAdapter<OrionArticle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OrionArticle` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OrionArticle entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint conflict. The binding repeats insert's
    // ten values and adds the id again at position 11 for the WHERE clause, so the row is found by
    // its id and id is rewritten to the same value.
    this.__updateAdapterOfOrionArticle = new EntityDeletionOrUpdateAdapter<OrionArticle>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `OrionArticle` SET `id` = ?,`english_id` = ?,`type` = ?,`language` = ?,`title` = ?,`subtitle` = ?,`link` = ?,`updated_at` = ?,`image_updated_at` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OrionArticle entity) {
        statement.bindString(1, entity.getId());
        if (entity.getEnglish_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEnglish_id());
        }
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getLanguage());
        statement.bindString(5, entity.getTitle());
        if (entity.getSubtitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubtitle());
        }
        if (entity.getLink() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLink());
        }
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getUpdated_at());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __roomConverters.dateToTimestamp(entity.getImage_updated_at());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final OrionArticle.ArticleData _tmpData = entity.getData();
        if (_tmpData != null) {
          final Long _tmp_2 = __roomConverters.dateToTimestamp(_tmpData.getDate());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmp_2);
          }
        } else {
          statement.bindNull(10);
        }
        statement.bindString(11, entity.getId());
      }
    };
  }

  // The whole varargs array is written in one transaction. setTransactionSuccessful is reached
  // only if every insert succeeds, and endTransaction in finally then commits; otherwise it rolls
  // back, so either all articles are stored or none, and the exception reaches the subscriber.
  @Override
  public Completable insert(final OrionArticle... orionArticle) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrionArticle.insert(orionArticle);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes one article in its own transaction when subscribed. An id that matches no row deletes
  // nothing.
  @Override
  public Completable delete(final OrionArticle orionArticle) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOrionArticle.handle(orionArticle);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates the articles one by one within a single transaction, so a failure on any of them, such
  // as an OR ABORT conflict, rolls back the updates already made in the batch.
  @Override
  public Completable update(final OrionArticle... orionArticle) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOrionArticle.handleMultiple(orionArticle);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns events in one language sorted by date ascending, and SQLite places NULL dates ahead of
  // all others. The statement is bound once here and reused on every re-run, which Room triggers
  // on each change to OrionArticle. The false argument means the query is not wrapped in a
  // transaction.
  @Override
  public Flow<List<OrionArticle>> fetchEvent(final String objectLanguage) {
    final String _sql = "SELECT * FROM OrionArticle WHERE type='event' AND language = ? ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, objectLanguage);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrionArticle"}, new Callable<List<OrionArticle>>() {
      @Override
      public List<OrionArticle> call() throws Exception {
        // Each run opens a fresh cursor on the shared statement and closes it in finally, even
        // when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter, but a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnglishId = CursorUtil.getColumnIndexOrThrow(_cursor, "english_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Capacity is sized to the row count, and no rows gives an empty list.
          final List<OrionArticle> _result = new ArrayList<OrionArticle>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrionArticle _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEnglish_id;
            if (_cursor.isNull(_cursorIndexOfEnglishId)) {
              _tmpEnglish_id = null;
            } else {
              _tmpEnglish_id = _cursor.getString(_cursorIndexOfEnglishId);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            // updated_at is required on read: if converting the column yields null,
            // IllegalStateException is thrown and the flow's collection fails instead of skipping
            // the row.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdated_at;
            final Date _tmp_1 = __roomConverters.fromTimestamp(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdated_at = _tmp_1;
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfImageUpdatedAt);
            }
            // image_updated_at stays optional, so whatever the converter returns, null included,
            // is passed through.
            final Date _tmpImage_updated_at;
            _tmpImage_updated_at = __roomConverters.fromTimestamp(_tmp_2);
            // A data object is built only when the date column holds a value. An article written
            // with a data object whose date is null therefore reads back with no data object.
            final OrionArticle.ArticleData _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfDate))) {
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
              }
              final Date _tmpDate;
              _tmpDate = __roomConverters.fromTimestamp(_tmp_3);
              _tmpData = new OrionArticle.ArticleData(_tmpDate);
            } else {
              _tmpData = null;
            }
            // The constructor order differs from the column order: data comes right after
            // subtitle, before link and the two timestamps.
            _item = new OrionArticle(_tmpId,_tmpEnglish_id,_tmpType,_tmpLanguage,_tmpTitle,_tmpSubtitle,_tmpData,_tmpLink,_tmpUpdated_at,_tmpImage_updated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's query pool only when this callable is finalized, because
      // every re-run of the flow reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No outside converters are required, since the converter instance is created inside this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
