package com.client.ytkorean.netschool.event;

public class AddOrderEvent {
}
