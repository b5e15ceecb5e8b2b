package com.client.ytkorean.library_base.module;

/**
 * Response carrying the user's promotion channel.
 */
public class ChannelBaseBean extends BaseDataT<ChannelBean> {
}
