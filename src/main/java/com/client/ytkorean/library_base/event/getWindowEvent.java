package com.client.ytkorean.library_base.event;

/**
 * Asks the main screen to fetch its home data and pop-up windows again (after login).
 */
public class getWindowEvent {
}
