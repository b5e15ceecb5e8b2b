/*
 * Walks the three-step WelfrareActivity questionnaire as a user logged in by setUp. Each step that
 * has a choice starts the next step and finishes itself. start builds the next step from the
 * intent the previous activity recorded. The last step's button sends the collected answers in a
 * single addUser request, and that request is checked by its query.
 */
package com.evbenor.client.ui.login.welfare;

import android.app.Activity;
import android.content.Intent;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static com.evbenor.client.ui.login.LoginActivityTest.click;
import static com.evbenor.client.ui.login.LoginActivityTest.logIn;
import static com.evbenor.client.ui.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfrareActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        logIn("13900007777");
    }

    @After
    public void tearDown() {
        ((MyApplication) RuntimeEnvironment.getApplication()).clearLoginState();
    }

    WelfrareActivity start(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each activity's recorded start
        // can be read only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WelfrareActivity.class, next).setup().get();
    }

    @Test
    public void threeStepsSubmitTheChoices() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WelfrareActivity.launch(caller, 0, "", "");
        WelfrareActivity first = start(caller);
        click(first.tvNext);
        // Without a choice, Next starts nothing.
        assertTrue("next needs a choice", shadowOf(first).peekNextStartedActivity() == null);
        click(first.welRbtn2);
        click(first.tvNext);
        assertTrue(first.isFinishing());

        WelfrareActivity second = start(first);
        click(second.welRbtn5);
        click(second.tvNext);
        WelfrareActivity last = start(second);
        click(last.loadingBtn);
        waitFor(last::isFinishing);
        String sent = BackendServer.requests().toString();
        // The query holds the choices from the first two steps, plus isGet from the final button.
        assertTrue(sent, sent.contains("api/auth/addUser?ageGroup=18-25岁&purpose=随便看看&isGet=是"));
    }
}
