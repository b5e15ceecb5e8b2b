/*
 * Declares an empty class; instances carry no data beyond their type.
 */
package com.evbenor.client.event

class PlayBackStateChangedEvent {
}
