package com.evbenor.client.event;

/** The user picked a sex: 1 male, 2 female. */
public class EditUserSexEvent {
    private int sex;

    public EditUserSexEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
