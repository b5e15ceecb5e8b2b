package com.evbenor.client.module.login;

public class BindPhoneEntity {
}
