package com.evbenor.client.module.resfile;

public class AllFileBean {
}
