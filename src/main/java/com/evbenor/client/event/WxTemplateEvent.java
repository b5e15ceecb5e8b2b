/*
 * Holds the three strings of an accepted subscription as passed in, without null checks, for any
 * subscriber to read through the getters.
 */
package com.evbenor.client.event;

/** A WeChat template-message subscription the user accepted. */
public class WxTemplateEvent {
    private String openId;
    private String templateId;
    private String scene;

    public WxTemplateEvent(String openId, String templateId, String scene) {
        this.openId = openId;
        this.templateId = templateId;
        this.scene = scene;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getScene() {
        return scene;
    }
}
