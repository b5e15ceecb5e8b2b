package com.client.ytkorean.library_base.module;

/**
 * The promotion channel a user came from: {"channelId": .., "sellId": ..}.
 */
public class ChannelBean {
    public String channelId;
    public String sellId;

    public String getChannelId() {
        return channelId;
    }

    public String getSellId() {
        return sellId;
    }
}
