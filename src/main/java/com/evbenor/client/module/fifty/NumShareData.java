package com.evbenor.client.module.fifty;

public class NumShareData {
}
