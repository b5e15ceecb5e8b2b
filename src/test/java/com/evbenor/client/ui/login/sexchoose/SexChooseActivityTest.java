/*
 * Saves the sex choice on SexChooseActivity as a user that setUp logs in through the backend.
 * Commit must send nothing while no choice is made; once a choice exists, it sends the last one
 * and stores it in Constants.User.sex. tearDown clears the login state and puts sex back to 0,
 * because the field is static and would carry over into other tests.
 */
package com.evbenor.client.ui.login.sexchoose;

import com.client.ytkorean.library_base.constants.Constants;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SexChooseActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        logIn("13900008888");
    }

    @After
    public void tearDown() {
        ((MyApplication) RuntimeEnvironment.getApplication()).clearLoginState();
        Constants.User.sex = 0;
    }

    @Test
    public void commitNeedsAChoiceThenSavesIt() throws Exception {
        SexChooseActivity a = Robolectric.buildActivity(SexChooseActivity.class).setup().get();
        click(a.tvCommit);
        // Gives a request 0.3 s in which it could have been made, so the following check for no
        // updateUserSex request means something.
        AppTestSupport.runLooper(0.3);
        assertFalse(AppTestSupport.received("api/user/updateUserSex"));
        // The later tap replaces the earlier one: after boy then girl, the request carries sex=2
        // and Constants.User.sex becomes 2.
        click(a.llBoy);
        click(a.llGirl);
        click(a.tvCommit);
        waitFor(a::isFinishing);
        assertTrue(BackendServer.requests().toString().contains("api/user/updateUserSex?sex=2"));
        assertEquals(2, Constants.User.sex);
    }
}
