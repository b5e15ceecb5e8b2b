package com.client.ytkorean.netschool.widget.component;

/**
 * Guide step 2: the first lesson of my courses.
 */
public class TwoComponent extends TipComponent {

    public TwoComponent() {
        super("这里是你的课程，点击即可上课", ANCHOR_BOTTOM);
    }
}
