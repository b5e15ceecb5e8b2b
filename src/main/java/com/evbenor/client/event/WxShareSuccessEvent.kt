/*
 * Carries one integer code in a serializable data class with value-based equality.
 */
package com.evbenor.client.event

import java.io.Serializable

data class WxShareSuccessEvent(val code: Int) : Serializable
