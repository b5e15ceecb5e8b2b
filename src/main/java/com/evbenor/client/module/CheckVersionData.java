package com.evbenor.client.module;

public class CheckVersionData {
}
