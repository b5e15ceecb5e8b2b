package com.client.ytkorean.netschool.event;

/** Asks the main screen to (re)start the lesson countdown timer. */
public class StartMyCourseTimerEvent {
}
