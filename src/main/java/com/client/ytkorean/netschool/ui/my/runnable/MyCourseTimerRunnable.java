/*
 * On each tick it calls setCourseIntervalTime on DataPreferences, posts StartMyCourseTimerEvent,
 * and may also post UpdateCourseTimerEvent.
 */
package com.client.ytkorean.netschool.ui.my.runnable;

import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;

import org.greenrobot.eventbus.EventBus;

public class MyCourseTimerRunnable implements Runnable{

    @Override
    public void run() {
        LogUtil.d("ClassTime", "MyCourseTimerRunnable");
        DataPreferences.getInstance().setCourseIntervalTime();
        // 开始定时器
        EventBus.getDefault().post(new StartMyCourseTimerEvent());
        // 间隔为1秒且距最近课程时间不足5秒时，通知更新课程计时
        if (DataPreferences.getInstance().getCourseIntervalTime() == 1000 && DataPreferences.getInstance().getCourseLatelyTime() - System.currentTimeMillis() < 5000){
            EventBus.getDefault().post(new UpdateCourseTimerEvent());
        }
    }
}
