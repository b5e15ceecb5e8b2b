/*
 * Runs insert, delete and update each in its own Room transaction, through one statement adapter
 * per operation built once in the constructor. Each method refuses to run inside a suspending
 * transaction, begins a transaction, marks it successful only after the adapter returns, and
 * always ends it in finally. A SQL error thrown by the adapter therefore skips
 * setTransactionSuccessful, and the write is rolled back.
 */
package com.client.ytkorean.library_base.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

/**
 * Room implementation of SceneStudyRecordDao over the adapters InsertAdapter, DeleteAdapter and
 * UpdateAdapter.
 */
public final class SceneStudyRecordDao_Impl implements SceneStudyRecordDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SceneStudyRecord> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> updateAdapter;

  public SceneStudyRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new InsertAdapter(database);
    this.deleteAdapter = new DeleteAdapter(database);
    this.updateAdapter = new UpdateAdapter(database);
  }

  @Override
  public Long insert(SceneStudyRecord record) {
    // Throws when called from inside a suspending transaction rather than blocking within it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row.
      long _result = insertAdapter.insertAndReturnId(record);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(SceneStudyRecord record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count of rows deleted: 0 when no row has this record's id.
      int _total = deleteAdapter.handle(record);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(SceneStudyRecord record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = updateAdapter.handle(record);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  public static class InsertAdapter extends EntityInsertionAdapter<SceneStudyRecord> {
    protected InsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, so a record with id 0 is inserted without key 0,
      // while a record whose id already exists replaces that row because of OR REPLACE.
      return "INSERT OR REPLACE INTO `scenestudyrecord` (`id`,`userToken`,`workId`,`chapterId`,`sectionId`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SceneStudyRecord value) {
      // Slots follow the column order of the query: 1 id, 2 userToken, 3 workId, 4 chapterId, 5
      // sectionId.
      stmt.bindLong(1, value.id);
      // userToken is the only nullable field; a null token is stored as SQL NULL instead of going to
      // bindString.
      if(value.userToken == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.userToken);
      }
      stmt.bindLong(3, value.workId);
      stmt.bindLong(4, value.chapterId);
      stmt.bindLong(5, value.sectionId);
    }
  }

  public static class DeleteAdapter extends EntityDeletionOrUpdateAdapter<SceneStudyRecord> {
    protected DeleteAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM `scenestudyrecord` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SceneStudyRecord value) {
      // Only id is bound, so the row is matched by key alone; other fields are ignored.
      stmt.bindLong(1, value.id);
    }
  }

  public static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<SceneStudyRecord> {
    protected UpdateAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // OR ABORT makes a constraint error throw out of update() before setTransactionSuccessful,
      // so the transaction rolls back.
      return "UPDATE OR ABORT `scenestudyrecord` SET `id` = ?,`userToken` = ?,`workId` = ?,`chapterId` = ?,`sectionId` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SceneStudyRecord value) {
      stmt.bindLong(1, value.id);
      if(value.userToken == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.userToken);
      }
      stmt.bindLong(3, value.workId);
      stmt.bindLong(4, value.chapterId);
      stmt.bindLong(5, value.sectionId);
      // Slot 6 feeds the WHERE clause; both id slots take value.id, so the key never changes and an
      // unknown id updates no row.
      stmt.bindLong(6, value.id);
    }
  }
}
