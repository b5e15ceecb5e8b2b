package com.evbenor.client.module.user;

public class ActionBean {
}
