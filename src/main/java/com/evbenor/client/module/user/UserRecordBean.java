package com.evbenor.client.module.user;

public class UserRecordBean {
}
