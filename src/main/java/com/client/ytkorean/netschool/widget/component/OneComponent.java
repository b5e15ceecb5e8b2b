package com.client.ytkorean.netschool.widget.component;

/**
 * Guide step 1: the classroom item of the my tab.
 */
public class OneComponent extends TipComponent {

    public OneComponent() {
        super("点击这里进入网校课堂", ANCHOR_BOTTOM);
    }
}
