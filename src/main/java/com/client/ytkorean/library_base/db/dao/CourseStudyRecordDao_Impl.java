/*
 * Room data access for the coursestudyrecord table, built on one RoomDatabase. The constructor
 * prepares three statement adapters that map a CourseStudyRecord's six stored fields to SQL.
 * insert, delete and update each run their adapter inside a database transaction on the caller's
 * thread. The three queries return RxJava Singles whose Callable opens a cursor on each
 * subscription and copies columns by name into new records. The in-memory-only fields of those
 * records stay 0.
 */
package com.client.ytkorean.library_base.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CourseStudyRecordDao_Impl implements CourseStudyRecordDao {
  /**
   * Shared by every adapter and query: writes run inside its transactions and reads go through
   * DBUtil.query on it.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CourseStudyRecord> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<CourseStudyRecord> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<CourseStudyRecord> updateAdapter;

  public CourseStudyRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    // The column list and placeholder order must match bind() below. The id passes through
    // nullif(?, 0), so a record whose id is 0 is written with a NULL id and the table supplies
    // one, which insert() returns. A nonzero id such as 7 replaces any existing row 7 because of
    // INSERT OR REPLACE.
    this.insertAdapter = new EntityInsertionAdapter<CourseStudyRecord>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `coursestudyrecord` (`id`,`videoId`,`playTime`,`duration`,`lessonsIndex`,`currentPositionWhenPlaying`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStudyRecord value) {
        // Bind indices follow the placeholder order in createQuery(): 1 is id, 6 is
        // currentPositionWhenPlaying.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.videoId);
        stmt.bindLong(3, value.playTime);
        stmt.bindLong(4, value.duration);
        stmt.bindLong(5, value.lessonsIndex);
        stmt.bindLong(6, value.currentPositionWhenPlaying);
      }
    };
    // Rows are matched on id only; the other fields of the passed record play no part.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CourseStudyRecord>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `coursestudyrecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStudyRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CourseStudyRecord>(database) {
      @Override
      public String createQuery() {
        // id is bound twice, SET `id` = ? at position 1 and WHERE `id` = ? at position 7, both
        // from value.id, so the row is found and kept under the same key. OR ABORT makes a
        // constraint failure throw instead of skipping the row.
        return "UPDATE OR ABORT `coursestudyrecord` SET `id` = ?,`videoId` = ?,`playTime` = ?,`duration` = ?,`lessonsIndex` = ?,`currentPositionWhenPlaying` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStudyRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.videoId);
        stmt.bindLong(3, value.playTime);
        stmt.bindLong(4, value.duration);
        stmt.bindLong(5, value.lessonsIndex);
        stmt.bindLong(6, value.currentPositionWhenPlaying);
        stmt.bindLong(7, value.id);
      }
    };
  }

  /**
   * Returns the row id from insertAndReturnId; for a record with id 0 this is the key the table
   * assigned. Later update() and delete() calls match rows by that id.
   */
  @Override
  public Long insert(CourseStudyRecord courseStudyRecord) {
    // endTransaction sits in finally so it runs even when the adapter throws;
    // setTransactionSuccessful is reached only after the write returns.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(courseStudyRecord);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 1 when a row has the record's id, 0 when none does.
   */
  @Override
  public int delete(CourseStudyRecord courseStudyRecord) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      _total += deleteAdapter.handle(courseStudyRecord);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Nothing is read until the Single is subscribed. Each subscription reruns the query, and an
   * empty table yields an empty list rather than an error.
   */
  @Override
  public Single<List<CourseStudyRecord>> getAll() {
    final String _sql = "SELECT * FROM coursestudyrecord";
    // The acquired statement serves every call() and is passed to _statement.release() only when the
    // Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CourseStudyRecord>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CourseStudyRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter. A
          // missing column makes getColumnIndexOrThrow throw, and the Single reports that as an
          // error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLessonsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsIndex");
          final int _cursorIndexOfCurrentPositionWhenPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPositionWhenPlaying");
          // Sized from the row count. Each row becomes a fresh record whose @Ignore fields
          // (courseId, lessonId, classId, resourceId) stay 0.
          final List<CourseStudyRecord> _result = new ArrayList<CourseStudyRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseStudyRecord _item;
            _item = new CourseStudyRecord();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
            _item.playTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            _item.lessonsIndex = _cursor.getLong(_cursorIndexOfLessonsIndex);
            _item.currentPositionWhenPlaying = _cursor.getLong(_cursorIndexOfCurrentPositionWhenPlaying);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the number of rows changed, 0 when no row has the record's id. Because rows are
   * matched by id, a record still holding id 0 from before insert() is not written.
   */
  @Override
  public int update(CourseStudyRecord courseStudyRecord) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handle(courseStudyRecord);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * videoId is bound once, when this method is called, and not on each subscription. The Single
   * emits the first matching row or fails with EmptyResultSetException when no row matches.
   */
  @Override
  public Single<CourseStudyRecord> getByVideoId(long videoId) {
    final String _sql = "SELECT * FROM coursestudyrecord WHERE videoId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    return RxRoom.createSingle(new Callable<CourseStudyRecord>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public CourseStudyRecord call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLessonsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsIndex");
          final int _cursorIndexOfCurrentPositionWhenPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPositionWhenPlaying");
          final CourseStudyRecord _result;
          // Only the first row is mapped. If several rows share the videoId, the rest are ignored,
          // and the query has no ORDER BY to fix which row comes first.
          if(_cursor.moveToFirst()) {
            _result = new CourseStudyRecord();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
            _result.playTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _result.duration = _cursor.getLong(_cursorIndexOfDuration);
            _result.lessonsIndex = _cursor.getLong(_cursorIndexOfLessonsIndex);
            _result.currentPositionWhenPlaying = _cursor.getLong(_cursorIndexOfCurrentPositionWhenPlaying);
          } else {
            _result = null;
          }
          // An empty result becomes an error because an RxJava Single cannot emit null;
          // subscribers receive EmptyResultSetException in onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs the same SELECT as getByVideoId, so the argument is compared with the videoId column. The
   * result and the error for an empty result are the same as there.
   */
  @Override
  public Single<CourseStudyRecord> findById(long id) {
    final String _sql = "SELECT * FROM coursestudyrecord WHERE videoId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<CourseStudyRecord>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public CourseStudyRecord call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLessonsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsIndex");
          final int _cursorIndexOfCurrentPositionWhenPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPositionWhenPlaying");
          final CourseStudyRecord _result;
          if(_cursor.moveToFirst()) {
            _result = new CourseStudyRecord();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
            _result.playTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _result.duration = _cursor.getLong(_cursorIndexOfDuration);
            _result.lessonsIndex = _cursor.getLong(_cursorIndexOfLessonsIndex);
            _result.currentPositionWhenPlaying = _cursor.getLong(_cursorIndexOfCurrentPositionWhenPlaying);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
