package com.client.ytkorean.netschool.module.netBody;

import java.util.List;

/** Body of a 1v1 booking: the ids of the chosen time slots' courses, in start-time order. */
public class UploadCourseBody {
    private List<String> courseIds;

    public UploadCourseBody(List<String> courseIds) {
        this.courseIds = courseIds;
    }
}
