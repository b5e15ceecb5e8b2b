package com.client.ytkorean.netschool.module.my;

public class BackFlowInfoBean {
}
