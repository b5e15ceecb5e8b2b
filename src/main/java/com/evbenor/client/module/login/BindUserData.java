package com.evbenor.client.module.login;

public class BindUserData {
}
