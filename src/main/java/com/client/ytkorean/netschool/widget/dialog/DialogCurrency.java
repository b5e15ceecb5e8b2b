/*
 * A configurable confirm/cancel AlertDialog. Its public fields are filled before it is shown,
 * through the Builder, the static setters or direct assignment. onCreate reads those fields once
 * to fill either the default layout or a caller-supplied layout. Button taps and focused key
 * presses route through onClick, which cancels the dialog and then notifies the listeners. The
 * instance setters such as setTipText only have an effect after onCreate, because the view fields
 * are null until then.
 */
package com.client.ytkorean.netschool.widget.dialog;

import android.content.Context;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.netschool.R;

public class DialogCurrency extends AlertDialog implements View.OnClickListener {
    public TextView btOk;
    public TextView btCancel;
    public LinearLayout llBottom;
    public TextView tvTip;
    public TextView tvTip2;
    public TextView tvTitle;
    public String tip;
    public String tip2;
    public String title;
    public String okText;//确定按钮文本
    public String cancelText;//取消按钮文本
    public ImageView ivIcon;
    /**
     * An empty URL means no remote icon. It is only consulted when iconRes is still -1.
     */
    public String iconUrl = "";
    /**
     * -1 means no icon resource. Any other value takes priority over iconUrl.
     */
    public int iconRes = -1;//图片资源
    public ImageView btClose;//关闭按钮
    /**
     * Applied to the tip text only, not to the title or the second tip.
     */
    public int gravity = Gravity.CENTER;//中心对齐
    /**
     * Zero or a negative value leaves the line limit from the layout untouched.
     */
    public int maxLines;//最大行数
    public boolean useDefaultLayout = true;//是否默认布局
    /**
     * Only used when useDefaultLayout is false and the value is positive. Such a layout needs a
     * bt_ok view, and also a bt_cancel view unless onlyOneButton is set.
     */
    public int layoutId;//自定义布局ID
    public OnBtClickListener btClickListener;
    public OnOneBtClickListener oneBtClickListener;
    public boolean onlyOneButton;//是否只有一个按钮

    public DialogCurrency(Context context) {
        super(context);
    }

    /**
     * The dialog is cancelled before the listeners are called, so they run with the dialog already
     * closed. The OK button notifies both listener kinds if both are set. Cancel and close share
     * the negative callback, and the one-button listener is never told about them.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_ok) {
            cancel();
            if (btClickListener != null)
                btClickListener.onPositiveClick(v);
            if (oneBtClickListener != null)
                oneBtClickListener.onButtonClick(v);
        } else if (id == R.id.bt_cancel || id == R.id.bt_close) {
            cancel();
            if (btClickListener != null)
                btClickListener.onNegativeClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because useDefaultLayout starts as true, a custom layoutId is ignored unless that flag
        // is also cleared.
        if (useDefaultLayout || layoutId <= 0) {
            setContentView(R.layout.dialog_currency);
            btCancel = findViewById(R.id.bt_cancel);
            btOk = findViewById(R.id.bt_ok);
            llBottom = findViewById(R.id.ll_bottom);
            tvTip = findViewById(R.id.tv_tip);
            tvTip2 = findViewById(R.id.tv_tip_2);
            ivIcon = findViewById(R.id.iv_icon);
            btClose = findViewById(R.id.bt_close);
            if (!TextUtils.isEmpty(tip)) {
                tvTip.setText(tip);
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setVisibility(View.GONE);
            }
            // When tip2 and title are empty, these views keep whatever visibility the layout gives
            // them.
            if (!TextUtils.isEmpty(tip2)) {
                tvTip2.setText(tip2);
                tvTip2.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(title)) {
                tvTitle = findViewById(R.id.tv_title);
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (maxLines > 0) {
                tvTip.setMaxLines(maxLines);
            }
            tvTip.setGravity(gravity);
            btOk.setOnClickListener(this);
            btClose.setOnClickListener(this);
            if (!TextUtils.isEmpty(okText)) {
                btOk.setText(okText);
                btOk.setVisibility(View.VISIBLE);
            }
            // In one-button mode the cancel button is hidden and gets no listener. The close
            // button still works, but its visibility is left to the layout.
            if (onlyOneButton) {
                btCancel.setVisibility(View.GONE);
                btOk.setVisibility(View.VISIBLE);
            } else {
                btCancel.setOnClickListener(this);
                btCancel.setVisibility(View.VISIBLE);
                btClose.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(cancelText)) {
                    btCancel.setText(cancelText);
                }
            }
            if (iconRes != -1) {
                ivIcon.setImageResource(iconRes);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(iconUrl)) {
                    ImageLoader.getInstance().load(ivIcon, iconUrl);
                    ivIcon.setVisibility(View.VISIBLE);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        } else {
            setContentView(layoutId);
            btOk = findViewById(R.id.bt_ok);
            btOk.setOnClickListener(this);
            if (!onlyOneButton) {
                btCancel = findViewById(R.id.bt_cancel);
                btCancel.setOnClickListener(this);
            }
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is 80% of the screen width, truncated to an int. For example, a 1080 px
        // screen gives 864 px.
        int width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.8);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(false);//设置点击空白处和点击返回键不能取消dialog
        setCanceledOnTouchOutside(false);
    }

    /**
     * Before onCreate, tvTip is null and the call is silently ignored; use the tip field or the
     * Builder instead.
     */
    public void setTipText(String tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    public void setCloseVisibility(int visibility) {
        if (btClose != null) {
            btClose.setVisibility(visibility);
        }
    }

    public void setBottomVisibility(int visibility) {
        if (llBottom != null) {
            llBottom.setVisibility(visibility);
        }
    }

    public void setIconResource(int props) {
        if (ivIcon != null) {
            ivIcon.setImageResource(props);
            ivIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setIconVisibility(int visibility) {
        if (ivIcon != null) {
            ivIcon.setVisibility(visibility);
        }
    }

    /**
     * Center, Enter and Menu keys trigger whichever of the two buttons has focus, through the same
     * onClick path as a tap. Other keys, or no focused button, fall through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_MENU) {
            if (btOk != null) {
                if (btOk.isFocused()) {
                    onClick(btOk);
                    return true;
                }
            }
            if (btCancel != null) {
                if (btCancel.isFocused()) {
                    onClick(btCancel);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnBtClickListener {
        void onPositiveClick(View v);

        void onNegativeClick(View v);
    }

    public interface OnOneBtClickListener {
        void onButtonClick(View v);
    }

    /**
     * Each setter writes straight into the one DialogCurrency created in the constructor, and
     * build() returns that same instance. The caller still has to call show() on it.
     */
    public static class Builder {
        public DialogCurrency dialog;

        public Builder(Context context) {
            dialog = new DialogCurrency(context);
        }

        public Builder iconRes(int iconRes) {
            setIconRes(dialog, iconRes);
            return this;
        }

        public Builder okText(String okText) {
            setOkText(dialog, okText);
            return this;
        }

        public Builder title(String title) {
            setTitle(dialog, title);
            return this;
        }

        public Builder tip(String tip) {
            setTip(dialog, tip);
            return this;
        }

        public Builder tip2(String tip) {
            setTip2(dialog, tip);
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            setIconUrl(dialog, iconUrl);
            return this;
        }

        public Builder btClickListener(OnBtClickListener btClickListener) {
            setBtClickListener(dialog, btClickListener);
            return this;
        }

        /**
         * Registering a single-button listener also switches the dialog into one-button mode.
         */
        public Builder oneBtClickListener(OnOneBtClickListener btClickListener) {
            setOnlyOneButton(dialog, true);
            setOneBtClickListener(dialog, btClickListener);
            return this;
        }

        public DialogCurrency build() {
            return dialog;
        }
    }

    /**
     * Each static setter assigns one field on the given dialog and returns the value it was
     * passed. They are meant to be called before the dialog is created.
     */
    public static String setIconUrl(DialogCurrency dialog, String iconUrl) {
        dialog.iconUrl = iconUrl;
        return iconUrl;
    }

    public static int setIconRes(DialogCurrency dialog, int iconRes) {
        dialog.iconRes = iconRes;
        return iconRes;
    }

    public static String setTip(DialogCurrency dialog, String tip) {
        dialog.tip = tip;
        return tip;
    }

    public static String setTip2(DialogCurrency dialog, String tip) {
        dialog.tip2 = tip;
        return tip;
    }

    public static String setTitle(DialogCurrency dialog, String title) {
        dialog.title = title;
        return title;
    }

    public static String setOkText(DialogCurrency dialog, String okText) {
        dialog.okText = okText;
        return okText;
    }

    public static boolean setOnlyOneButton(DialogCurrency dialog, boolean onlyOneButton) {
        dialog.onlyOneButton = onlyOneButton;
        return onlyOneButton;
    }

    public static OnBtClickListener setBtClickListener(DialogCurrency dialog, OnBtClickListener btClickListener) {
        dialog.btClickListener = btClickListener;
        return btClickListener;
    }

    public static OnOneBtClickListener setOneBtClickListener(DialogCurrency dialog, OnOneBtClickListener btClickListener) {
        dialog.oneBtClickListener = btClickListener;
        return btClickListener;
    }
}
