package com.evbenor.client.module.main;

public class GetWindowBean {
}
