package com.evbenor.client.module.netBody;

public class GetVerifyCodeBody {
}
