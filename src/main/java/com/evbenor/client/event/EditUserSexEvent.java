package com.evbenor.client.event;

public class EditUserSexEvent {
    private int sex;

    public EditUserSexEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
