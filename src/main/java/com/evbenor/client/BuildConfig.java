package com.evbenor.client;

public final class BuildConfig {
}
