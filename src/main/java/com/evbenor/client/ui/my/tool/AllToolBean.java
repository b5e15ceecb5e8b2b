/*
 * Holds one row of a tools list: an icon resource id, two texts, a package name and tags. The
 * constructor sets them once, and they are read through the public fields or the getters.
 */
package com.evbenor.client.ui.my.tool;

import java.util.List;

/**
 * One sibling app in the tools list: its icon, name, one-line description, store package and tags.
 */
public class AllToolBean {
    public int icon;
    public String title;
    public String subTitle;
    public String packageName;
    public List<String> tags;

    /**
     * The tags list is stored as the same reference that was passed in, so later changes to that
     * list show through getTags.
     */
    public AllToolBean(int icon, String title, String subTitle, String packageName, List<String> tags) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.packageName = packageName;
        this.tags = tags;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getTags() {
        return tags;
    }
}
