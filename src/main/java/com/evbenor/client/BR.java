/*
 * Declares an empty public class with no fields or methods.
 */
package com.evbenor.client;

public class BR {
}
