/*
 * Pairs an audio URL with an int page id. There are no setters, so the empty constructor leaves
 * the fields null and zero until they are assigned directly.
 */
package com.evbenor.client.module.scene;

public class SceneSaveAudioBean {

    public String audioUrl;
    public int pageId;

    public SceneSaveAudioBean() {}

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getPageId() {
        return pageId;
    }


    public SceneSaveAudioBean(String audioUrl, int pageId) {
        this.audioUrl = audioUrl;
        this.pageId = pageId;
    }
}
