package com.client.ytkorean.library_base.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

public class SceneStudyRecordDao_Impl$1 extends EntityInsertionAdapter<SceneStudyRecord> {
  protected SceneStudyRecordDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `scenestudyrecord` (`id`,`userToken`,`workId`,`chapterId`,`sectionId`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, SceneStudyRecord value) {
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
