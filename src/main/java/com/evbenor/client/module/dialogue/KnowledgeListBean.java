package com.evbenor.client.module.dialogue;

public class KnowledgeListBean {
}
