package com.evbenor.client.module.social;

/** Comments on a social post; only its item type is used (by PostCommentBean). */
public class SocialCommentListBean {

    public static class DataBean {
    }
}
