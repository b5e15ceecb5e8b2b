/*
 * Opens the releases screen with no backend setup or login, and expects the empty-list text after
 * half a second of looper time.
 */
package com.evbenor.client.ui.my.userwork;

import com.evbenor.client.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class UserWorkActivityTest {

    @Test
    public void myReleasesShowsItsEmptyList() throws Exception {
        Robolectric.buildActivity(UserWorkActivity.class).setup();
        AppTestSupport.runLooper(0.5);
        assertNotNull(AppTestSupport.findText("暂无内容"));
    }
}
