// Stand-in for SmartRefreshLayout 2.x's classic header: a line of text above the content that says
// whether releasing will refresh, that a refresh is running, or that it has finished.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {
    private static final String PULL_TO_REFRESH = "下拉可以刷新";
    private static final String RELEASE_TO_REFRESH = "释放立即刷新";
    private static final String REFRESHING = "正在刷新...";
    private static final String REFRESHED = "刷新完成";

    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setText(PULL_TO_REFRESH);
        addView(title);
    }

    public void showPulling(boolean releaseToRefresh) {
        title.setText(releaseToRefresh ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
    }

    public void showRefreshing() {
        title.setText(REFRESHING);
    }

    public void showFinished() {
        title.setText(REFRESHED);
    }
}
