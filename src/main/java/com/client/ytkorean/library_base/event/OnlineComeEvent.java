package com.client.ytkorean.library_base.event;

/**
 * An online (live) session has started.
 */
public class OnlineComeEvent {
}
