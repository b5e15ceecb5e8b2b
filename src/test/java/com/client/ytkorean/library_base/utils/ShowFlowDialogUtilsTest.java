/*
 * Checks showOrderDialog with the flag set to true: the dialog's message is the given text, and
 * pressing the positive button runs the supplied action once and closes the dialog.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowFlowDialogUtilsTest {

    @Test
    public void livePromptShowsTitleAndGoRunsTheAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger went = new AtomicInteger();
        AlertDialog dialog = ShowFlowDialogUtils.showOrderDialog(activity, true, "直播课开始了", v -> went.incrementAndGet());
        assertEquals("直播课开始了", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so any work queued by the click has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, went.get());
        assertFalse(dialog.isShowing());
    }
}
