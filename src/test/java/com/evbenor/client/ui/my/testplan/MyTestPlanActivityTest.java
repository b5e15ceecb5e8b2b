/*
 * Runs the test-plan screen through one pass: it loads the user's saved answers and takes one
 * choice per question. Saving sends the answers to the server, and the screen then shows the
 * adviser contact. A second instance of the screen must show the same choices again, read back
 * from the server.
 */
package com.evbenor.client.ui.my.testplan;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.my.MySupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyTestPlanActivityTest {

    @After
    public void tearDown() {
        // Logs out after the test so later tests start without this user.
        MySupport.out();
    }

    @Test
    public void answersAreSavedShowTheAdviserAndComeBackOnTheNextOpen() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        MySupport.in();
        // Stores the server config the way app start does, before the screen is built.
        MySupport.config();
        MyTestPlanActivity screen = Robolectric.buildActivity(MyTestPlanActivity.class).setup().get();
        AppTestSupport.runLooper(1);
        assertTrue(AppTestSupport.received("api/userInformation/getUserInfo"));
        // One radio button is clicked in each of the six question groups.
        for (int id : new int[]{R.id.rb_now_1, R.id.rb_md_2, R.id.rb_basic_1, R.id.rb_time_1, R.id.rb_jlpt_2, R.id.rb_train_2}) {
            screen.findViewById(id).performClick();
        }
        screen.findViewById(R.id.tv_save).performClick();
        AppTestSupport.runLooper(1);
        // The saved body must carry the text of one of the chosen answers.
        assertTrue(BackendServer.lastBody("api/userInformation/save").contains("赴日留学"));
        assertNotNull(AppTestSupport.findText("备考顾问微信号：wx_teacher_01"));

        MyTestPlanActivity again = Robolectric.buildActivity(MyTestPlanActivity.class).setup().get();
        AppTestSupport.runLooper(1);
        // rbMd2 was among the clicked buttons, so it is checked again only if the saved answers
        // came back.
        assertTrue(again.rbMd2.isChecked());
    }
}
