package com.client.ytkorean.netschool.module.exclusive;

public class TeachersListBean {
}
