package com.evbenor.client.module.tutorial;

public class LikeResultBean {
}
