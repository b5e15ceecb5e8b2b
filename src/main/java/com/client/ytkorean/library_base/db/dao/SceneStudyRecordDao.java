package com.client.ytkorean.library_base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

/**
 * 画意式学习记录
 */
@Dao
public interface SceneStudyRecordDao {

    /** @return the row id of the inserted or replaced record */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(SceneStudyRecord record);

    /** @return the rows deleted */
    @Delete
    int delete(SceneStudyRecord record);

    /** @return the rows updated */
    @Update
    int update(SceneStudyRecord record);
}
