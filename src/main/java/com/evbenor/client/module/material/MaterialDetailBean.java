package com.evbenor.client.module.material;

public class MaterialDetailBean {
}
