/*
 * Checks the order-cancel popup from ShowDialogUtils in a plain AppCompatActivity: clicking its
 * item runs the callback once and closes the popup.
 */
package com.client.ytkorean.netschool.utils;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.client.ytkorean.netschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShowDialogUtilsTest {

    @Test
    public void orderCancelPopupCallsBackAndCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView anchor = new TextView(activity);
        List<String> calls = new ArrayList<>();
        // The anchor TextView is never attached to a layout; the popup is found afterwards as
        // Robolectric's latest dialog.
        ShowDialogUtils.showOrderCancelDialog(activity, anchor, () -> calls.add("cancel order"));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.item_all).performClick();
        assertEquals("[cancel order]", calls.toString());
        // The callback list must hold exactly one entry, so a second run of the callback would
        // fail the check above.
        assertFalse(dialog.isShowing());
    }
}
