package com.evbenor.client.module.home;

public class PathLearningBean {
}
