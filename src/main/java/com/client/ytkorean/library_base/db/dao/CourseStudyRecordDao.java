package com.client.ytkorean.library_base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Update;

import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;

import io.reactivex.Single;

import java.util.List;

/**
 * 课程学习记录
 */
@Dao
public interface CourseStudyRecordDao {

    /**
     * 插入
     *
     * @param courseStudyRecord 学习记录
     * @return 插入行的id
     */
    Long insert(CourseStudyRecord courseStudyRecord);

    /**
     * 删除
     *
     * @param courseStudyRecord 学习记录
     * @return 删除的行数
     */
    @Delete
    int delete(CourseStudyRecord courseStudyRecord);

    /**
     * 获取学习记录
     *
     * @return 全部学习记录
     */
    Single<List<CourseStudyRecord>> getAll();

    /**
     * 更新
     *
     * @param courseStudyRecord 学习记录
     * @return 更新的行数
     */
    @Update
    int update(CourseStudyRecord courseStudyRecord);

    /**
     * Emits EmptyResultSetException when no row matches; with several matches only the first row
     * the query returns is emitted.
     */
    Single<CourseStudyRecord> getByVideoId(long videoId);

    /**
     * The record of this lesson (its videoId), as the player looks it up; EmptyResultSetException when there is none.
     */
    Single<CourseStudyRecord> findById(long id);
}
