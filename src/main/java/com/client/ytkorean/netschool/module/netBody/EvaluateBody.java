package com.client.ytkorean.netschool.module.netBody;

public class EvaluateBody {

    public EvaluateBody(String content, int jobId, int level) {
    }
}
