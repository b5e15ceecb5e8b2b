package com.client.ytkorean.library_base.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

public class SceneStudyRecordDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SceneStudyRecord> {
  protected SceneStudyRecordDao_Impl$3(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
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
