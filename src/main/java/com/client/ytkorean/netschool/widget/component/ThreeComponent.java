package com.client.ytkorean.netschool.widget.component;

/**
 * Guide step 3: the 1v1 tab.
 */
public class ThreeComponent extends TipComponent {

    public ThreeComponent() {
        super("在这里预约1对1老师", ANCHOR_TOP);
    }
}
