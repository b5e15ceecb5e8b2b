package com.client.ytkorean.library_base.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

public class SceneStudyRecordDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SceneStudyRecord> {
  protected SceneStudyRecordDao_Impl$2(RoomDatabase database) {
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
