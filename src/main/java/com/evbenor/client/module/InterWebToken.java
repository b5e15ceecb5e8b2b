package com.evbenor.client.module;

public class InterWebToken {
}
