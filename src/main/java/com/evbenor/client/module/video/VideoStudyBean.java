package com.evbenor.client.module.video;

public class VideoStudyBean {
}
