/*
 * Carries the four values of a template claim as a request body; only the constructor sets them,
 * and there are no getters.
 */
package com.evbenor.client.module.netBody;

/** Body of a WeChat template-message reward claim. */
public class WxTemplateBody {
    private String openId;
    private String templateId;
    private String scene;
    private int type;

    public WxTemplateBody(String openId, String templateId, String scene, int type) {
        this.openId = openId;
        this.templateId = templateId;
        this.scene = scene;
        this.type = type;
    }
}
