/*
 * Checks the nickname editing screen against the test backend. A two-character entry is refused
 * with a toast and sends no update request. A longer name padded with spaces is saved trimmed into
 * the shared user constants, closes the screen, and comes back from the user lookup. MySupport.out
 * runs after each test, pairing with the MySupport.in call made before the screen opens.
 */
package com.evbenor.client.ui.my.username;

import android.content.Intent;

import com.client.ytkorean.library_base.constants.Constants;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.my.MySupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditNameActivityTest {

    @After
    public void tearDown() {
        MySupport.out();
    }

    @Test
    public void nicknameNeedsThreeCharactersAndIsSaved() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        MySupport.in();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class).putExtra("username", "小明");
        EditNameActivity screen = Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
        // "ab" is one character short of the three the toast asks for, so the click must stop
        // before any request reaches the backend. The half-second looper run gives the toast time
        // to post.
        screen.editName.setText("ab");
        screen.findViewById(R.id.tv_right).performClick();
        AppTestSupport.runLooper(0.5);
        assertEquals("昵称至少3个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTestSupport.received("api/user/updateImageAndNikeName"));

        // The spaces around the name test trimming. Both the stored nickname and the user lookup
        // expect the name without them.
        screen.editName.setText(" 剪辑达人 ");
        screen.findViewById(R.id.tv_right).performClick();
        AppTestSupport.runLooper(1);
        assertEquals("剪辑达人", Constants.User.nickName);
        // Saving the name also closes the screen, so the activity must be finishing once the
        // request has been answered.
        assertTrue(screen.isFinishing());
        assertTrue(MySupport.call("api/user/getUser").contains("剪辑达人"));
    }
}
