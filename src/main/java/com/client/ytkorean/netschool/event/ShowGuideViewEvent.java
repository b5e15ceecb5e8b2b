package com.client.ytkorean.netschool.event;

/** Asks the main screen to show the last step of the guide. */
public class ShowGuideViewEvent {
}
