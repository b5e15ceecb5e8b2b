package com.evbenor.client.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.login.onekey.OneLoginActivity;
import com.evbenor.client.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        MySupport.out();
    }

    MainActivity main;

    View openMyTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCurrentPage(3);
        AppTestSupport.runLooper(1);
        return main.fragments.get(3).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheLoggedInUser() throws Exception {
        MySupport.in();
        View my = openMyTab();
        assertTrue(AppTestSupport.received("api/user/getUser"));
        assertEquals("小明", text(my, R.id.tv_name));
    }

    @Test
    public void loggedOutHeaderAsksToLogIn() throws Exception {
        View my = openMyTab();
        assertEquals("新用户", text(my, R.id.tv_name));
        my.findViewById(R.id.rl_top).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OneLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
