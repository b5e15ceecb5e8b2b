/*
 * Plain data holder for a study position: a long id, a user token, and work, chapter and section
 * ids, with no behaviour.
 */
package com.client.ytkorean.library_base.db.bean;

import io.reactivex.annotations.NonNull;

/**
 * 画意式学习记录
 */
public class SceneStudyRecord {
    @NonNull
    public long id;

    /**
     * token
     */
    public String userToken;

    /**
     * 作品id
     */
    public long workId;

    /**
     * 章节id
     */
    public long chapterId;

    /**
     * 当前进度跳入原位
     */
    public long sectionId;
}
