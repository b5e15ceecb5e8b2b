/*
 * Checks DialogCurrency built through its Builder: the title and tip land in their text views, and
 * each button calls its own listener method. The ok button also dismisses the dialog, and the same
 * dialog object can be shown again.
 */
package com.client.ytkorean.netschool.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.netschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DialogCurrencyTest {

    @Test
    public void showsTextsAndButtonsCallBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Each listener method appends a word, so the order of the list shows which button fired
        // and in what order.
        DialogCurrency.OnBtClickListener listener = new DialogCurrency.OnBtClickListener() {
            public void onPositiveClick(View v) { calls.add("ok"); }
            public void onNegativeClick(View v) { calls.add("cancel"); }
        };
        DialogCurrency dialog = new DialogCurrency.Builder(activity).title("取消预约").tip("确定取消这节课吗？")
                .okText("确定").btClickListener(listener).build();
        dialog.show();
        assertEquals("取消预约", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定取消这节课吗？", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        // The ok click must dismiss the dialog as well as call onPositiveClick.
        dialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(dialog.isShowing());

        // The dialog is shown a second time so that the cancel button can be clicked on the same
        // instance.
        dialog.show();
        dialog.findViewById(R.id.bt_cancel).performClick();
        // Ok then cancel: each button called its own method exactly once.
        assertEquals("[ok, cancel]", calls.toString());
    }
}
