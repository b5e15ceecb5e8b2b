/*
 * Holds one selectable day as plain fields with getters and setters: a long time, a label, and
 * enabled and selected flags. These start as 0, null and false. Nothing here keeps the two flags
 * consistent, so a day can be selected while it is disabled.
 */
package com.client.ytkorean.netschool.module.exclusive;

public class WeekDayBean {
    public long time;
    public boolean enabled;
    public boolean selected;
    public String label;

    public long getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
