package com.evbenor.client.widgets;

import android.app.Activity;

import com.evbenor.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void optionTellsTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setShareListener(new ShareDialog.OnShareDialogListener() {
            public void onNetClick() { clicks.add("net"); }
            public void onCopyClick() { clicks.add("copy"); }
            public void onWechatClick() { clicks.add("wechat"); }
            public void onCircleClick() { clicks.add("circle"); }
            public void onQqClick() { clicks.add("qq"); }
        });
        dialog.show();
        dialog.findViewById(R.id.rl_circle).performClick();
        assertEquals("[circle]", clicks.toString());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, clicks.size());
        assertFalse(dialog.isShowing());
    }
}
