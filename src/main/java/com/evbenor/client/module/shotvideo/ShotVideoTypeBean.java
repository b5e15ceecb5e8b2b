package com.evbenor.client.module.shotvideo;

public class ShotVideoTypeBean {
}
