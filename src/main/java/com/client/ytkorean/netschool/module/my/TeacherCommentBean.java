/*
 * Reply model wrapping one DataBean whose only field is the comment text; data is a single object
 * here, not a list.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** The teacher's comment on a 1v1 lesson. */
public class TeacherCommentBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String teacherComment;

        public String getTeacherComment() {
            return teacherComment;
        }
    }
}
