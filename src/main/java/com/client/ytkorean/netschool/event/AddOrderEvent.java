package com.client.ytkorean.netschool.event;

/** The number of unpaid orders, for the red dots. */
public class AddOrderEvent {
    private int count;

    public AddOrderEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
