// Stand-in for SmartRefreshLayout 2.x's classic header: a line of text above the content that says
// whether releasing will refresh, that a refresh is running, or that it has finished.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";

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
        title.setText(REFRESH_HEADER_PULLING);
        addView(title);
    }

    /** The text the header shows now. */
    public CharSequence getTitleText() {
        return title.getText();
    }

    public void showPulling(boolean releaseToRefresh) {
        title.setText(releaseToRefresh ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLING);
    }

    public void showRefreshing() {
        title.setText(REFRESH_HEADER_REFRESHING);
    }

    public void showFinished() {
        title.setText(REFRESH_HEADER_FINISH);
    }
}
