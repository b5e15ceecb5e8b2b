package com.client.ytkorean.netschool.module.center;

public class AllCourseTagBean {
}
