package com.evbenor.client.ui.home;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    MainActivity main;
    HomeFragment home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.runLooper(2);
        home = (HomeFragment) main.fragments.get(0);
    }

    @Test
    public void homeInfoShowsBannersAndTopLabels() throws Exception {
        assertTrue(AppTestSupport.received("api/appIndex/homePage"));
        assertEquals(20, home.mAutoViewPager.getCurrentItem());
        AppTestSupport.runLooper(4.5);
        assertEquals(21, home.mAutoViewPager.getCurrentItem());
        assertEquals("热门", home.mTopLabel2.getText().toString());
        assertEquals("热门教程", home.mTopTitle2.getText().toString());
    }
}
