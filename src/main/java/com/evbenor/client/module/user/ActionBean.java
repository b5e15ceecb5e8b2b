package com.evbenor.client.module.user;

/** Custom payload of a push message: the badge count and where a tap leads. */
public class ActionBean {
    private int badge;
    private UmengActionDomainBean umengActionDomain;

    public int getBadge() {
        return badge;
    }

    public UmengActionDomainBean getUmengActionDomain() {
        return umengActionDomain;
    }

    public static class UmengActionDomainBean {
        private String jumpUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
