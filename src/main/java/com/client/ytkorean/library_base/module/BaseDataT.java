package com.client.ytkorean.library_base.module;

/**
 * The response envelope with a typed "data" payload.
 */
public class BaseDataT<T> extends BaseData {
    public T data;

    public T getData() {
        return data;
    }
}
