/*
 * Opens the full tool list, checks that tapping the first tool starts a store intent for that
 * tool's package, and that the list holds 10 tools.
 */
package com.evbenor.client.ui.my.tool;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evbenor.client.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllToolActivityTest {

    @Test
    public void eachToolOpensItsStorePage() throws Exception {
        AllToolActivity screen = Robolectric.buildActivity(AllToolActivity.class).setup().get();
        // Gives the list time to lay out, so the row at position 0 has a view holder.
        AppTestSupport.runLooper(0.5);
        AllToolBean first = screen.toolAdapter.getItem(0);
        screen.rv_all_tool.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store link is built from the first tool's package name.
        assertEquals("market://details?id=" + first.getPackageName(), store.getDataString());
        assertEquals(10, screen.toolAdapter.getItemCount());
    }
}
