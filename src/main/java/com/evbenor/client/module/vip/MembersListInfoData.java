package com.evbenor.client.module.vip;

public class MembersListInfoData {
}
