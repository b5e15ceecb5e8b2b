package com.client.ytkorean.library_base.event;

/**
 * 获取到微信信息后通缉监听
 */
public class GetWeChatEvent {
}
