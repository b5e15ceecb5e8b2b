/*
 * Response whose data field is a single int count, on top of what BaseData carries.
 */
package com.client.ytkorean.netschool.module.order;

import com.client.ytkorean.library_base.module.BaseData;

public class NotPayOrderCountBean extends BaseData {

    public int data;


    public int getData() {
        return data;
    }

}
