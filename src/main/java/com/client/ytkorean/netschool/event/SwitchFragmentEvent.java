package com.client.ytkorean.netschool.event;

/** Asks the main screen to switch to a tab, and my-course to scroll to its top or bottom. */
public class SwitchFragmentEvent {
    private int index;
    private boolean scrollToTop;
    private boolean scrollToBottom;

    public SwitchFragmentEvent(int index) {
        this.index = index;
    }

    public SwitchFragmentEvent(int index, boolean scrollToTop) {
        this.index = index;
        this.scrollToTop = scrollToTop;
    }

    public SwitchFragmentEvent(int index, boolean scrollToTop, boolean scrollToBottom) {
        this.index = index;
        this.scrollToTop = scrollToTop;
        this.scrollToBottom = scrollToBottom;
    }

    public int getIndex() {
        return index;
    }

    public boolean isScrollToTop() {
        return scrollToTop;
    }

    public boolean isScrollToBottom() {
        return scrollToBottom;
    }
}
