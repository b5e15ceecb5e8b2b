/*
 * Has no members besides a static initializer that builds an empty LinkedList.
 */
package com.evbenor.client.common;

import java.util.LinkedList;

public class AppManager {

    static {
        new LinkedList<>();
    }

}
