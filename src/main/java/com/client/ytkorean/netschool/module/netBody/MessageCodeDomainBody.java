package com.client.ytkorean.netschool.module.netBody;

public class MessageCodeDomainBody {

    public MessageCodeDomainBody(String domain, String phoneNumber) {
    }
}
