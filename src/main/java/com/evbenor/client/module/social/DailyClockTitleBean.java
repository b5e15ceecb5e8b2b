/*
 * Heads a daily clock group with a creation time and a head count, and reports item type 0 so it
 * binds apart from the type 1 picture and type 2 more rows.
 */
package com.evbenor.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DailyClockTitleBean implements MultiItemEntity {

    /**
     * Already a long, so unlike the string createTime of ShotVideoBean no parsing is needed.
     */
    public long createTime;
    public int people;

    public DailyClockTitleBean(long createTime, int people) {
        this.createTime = createTime;
        this.people = people;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPeople() {
        return people;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
