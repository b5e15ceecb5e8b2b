package com.client.ytkorean.netschool.module.netBody;

/** Body of a phone change: the area code and the new phone number. */
public class MessageCodeDomainBody {
    private String domain;
    private String phoneNumber;

    public MessageCodeDomainBody(String domain, String phoneNumber) {
        this.domain = domain;
        this.phoneNumber = phoneNumber;
    }
}
