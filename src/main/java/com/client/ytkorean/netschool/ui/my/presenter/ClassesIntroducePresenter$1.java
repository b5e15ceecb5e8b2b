package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.netschool.module.my.CourseIntroduceBean;
import com.client.ytkorean.netschool.ui.my.contract.ClassesIntroduceContract;

import io.reactivex.functions.Consumer;

/**
 * Any msg other than exactly "success", null included, goes to showNotice. The paired
 * Throwable consumer uses that same method.
 */
public class ClassesIntroducePresenter$1 implements Consumer<CourseIntroduceBean> {
    public ClassesIntroducePresenter presenter;

    @Override
    public void accept(CourseIntroduceBean introduceBean) {
        if (!"success".equals(introduceBean.getMsg())) {
            ((ClassesIntroduceContract.View) ClassesIntroducePresenter.getIntroduceView(presenter)).showNotice(introduceBean.getMsg());
        } else {
            ((ClassesIntroduceContract.View) ClassesIntroducePresenter.getIntroduceView(presenter)).showIntroduce(introduceBean);
        }
    }
}
