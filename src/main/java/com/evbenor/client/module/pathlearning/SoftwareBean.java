package com.evbenor.client.module.pathlearning;

public class SoftwareBean {
}
