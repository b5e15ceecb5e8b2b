package com.client.ytkorean.library_base.db.bean;

import androidx.room.Ignore;

import io.reactivex.annotations.NonNull;

/**
 * 课程播放进度
 */
public class CourseStudyRecord {
    //主键
    @NonNull
    public long id;

    /**
     * getByVideoId returns only the first row whose videoId matches this value.
     */
    public long videoId;

    public long playTime;

    public long duration;

    /**
     * 课程序号
     */
    public long lessonsIndex;
    /**
     * 播放进度
     */
    public long currentPositionWhenPlaying;

    /**
     * Request keys of the lesson the record belongs to; kept in memory only, not in the table.
     */
    @Ignore
    public long courseId;
    @Ignore
    public long lessonId;
    @Ignore
    public long classId;
    @Ignore
    public long resourceId;
}
