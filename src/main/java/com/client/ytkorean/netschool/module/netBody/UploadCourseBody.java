package com.client.ytkorean.netschool.module.netBody;

import java.util.List;

public class UploadCourseBody {

    public UploadCourseBody(int id, String name, List<Integer> taskIds) {
    }
}
