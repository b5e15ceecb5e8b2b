package com.client.ytkorean.netschool.event;

/** The lesson countdown ticked: lesson reminders should be redrawn. */
public class UpdateCourseTimerEvent {
}
