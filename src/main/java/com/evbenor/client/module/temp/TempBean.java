package com.evbenor.client.module.temp;

public class TempBean {
}
