package com.client.ytkorean.library_base.utils;

/**
 * The course project this app sells and the names of the projects by number.
 */
public class ProjectTypeUtil {
    /** Project number of this app's courses. */
    public static final int PROJECT_TYPE = 1;

    public static int getProjectType() {
        return PROJECT_TYPE;
    }

    /** The project's display name for its number as a string ("1" -> "影视后期"). */
    public static String getProjectName(String type) {
        if ("1".equals(type)) {
            return "影视后期";
        } else if ("2".equals(type)) {
            return "平面设计";
        } else if ("3".equals(type)) {
            return "短视频";
        }
        return "课程";
    }
}
