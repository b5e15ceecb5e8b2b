/*
 * Carries no data; only its type tells a receiver what happened.
 */
package com.client.ytkorean.library_base.event;

public class TeacherVideoLikeEvent {
}
