package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** Reply of a net-school profile call. */
public class UserInfoBean extends BaseData {
}
