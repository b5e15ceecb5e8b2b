// Stand-in for ARouter: thrown when the router is used before ARouter.init.
package com.alibaba.android.arouter.exception;

public class InitException extends RuntimeException {
    public InitException(String message) {
        super(message);
    }
}
