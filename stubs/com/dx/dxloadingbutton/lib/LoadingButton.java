// Stand-in for the DxLoadingButton library's LoadingButton (not served here): a button that shows its
// state in its text -- idle, loading, succeeded or failed -- and goes back to idle on reset().
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoadingButton extends TextView {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    private CharSequence idleText;
    private int state = STATE_IDLE;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void startLoading() {
        if (state == STATE_IDLE) {
            idleText = getText();
        }
        state = STATE_LOADING;
        setEnabled(false);
        setText("…");
    }

    public void loadingSuccessful() {
        state = STATE_SUCCESS;
        setText("✓");
    }

    public void loadingFailed() {
        state = STATE_FAILED;
        setText("✗");
    }

    public void reset() {
        state = STATE_IDLE;
        setEnabled(true);
        if (idleText != null) {
            setText(idleText);
        }
    }
}
