package com.client.ytkorean.library_base.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

/**
 * Room implementation of SceneStudyRecordDao over the adapters SceneStudyRecordDao_Impl$1 (insert),
 * $2 (delete) and $3 (update).
 */
public final class SceneStudyRecordDao_Impl implements SceneStudyRecordDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SceneStudyRecord> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> updateAdapter;

  public SceneStudyRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SceneStudyRecordDao_Impl$1(database);
    this.deleteAdapter = new SceneStudyRecordDao_Impl$2(database);
    this.updateAdapter = new SceneStudyRecordDao_Impl$3(database);
  }

  @Override
  public Long insert(SceneStudyRecord record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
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
}
