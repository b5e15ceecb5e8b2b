/*
 * Exercises the home tab of MainActivity against the local backend: the home-page banners and
 * labels, a banner tap, the festival icon, the shortcut buttons and the two video grids. Each test
 * starts from freshBackend(), so no one is logged in and the request log is empty, then opens
 * MainActivity and runs the looper long enough for the home requests to answer. Request counts
 * from BackendServer.requests() show reloads, next() reads which screen a tap started, and the
 * festival settings are static, so tearDown puts them back for later tests.
 */
package com.evbenor.client.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.common.Constants;
import com.evbenor.client.ui.home.bottomvideo.BottomVideoFragment;
import com.evbenor.client.ui.home.tutorialvideo.TutorialVideoFragment;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragment;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragmentTest;
import com.evbenor.client.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    MainActivity main;
    HomeFragment home;

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        // The token and the festival settings are static and some tests set them, so they are
        // reset here; otherwise they would leak into the next test.
        BaseApplication.token = null;
        Constants.FestivalAD.displayCount = 0;
        Constants.FestivalAD.linkUrl = "";
    }

    void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time is twenty 100 ms steps, in which the home-page and grid
        // requests answer and the fragments fill in.
        AppTestSupport.runLooper(2);
        home = (HomeFragment) main.fragments.get(0);
    }

    /**
     * Intents without a component are permission requests, not screens, so they are skipped; the
     * result is the screen's class name plus its extras as text, or null when nothing was started.
     */
    String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(main).getNextStartedActivity(); // permission asks
        return intent == null ? null : intent.getComponent().getClassName() + " " + intent.getExtras();
    }

    /**
     * Takes a path with a leading slash and matches it without the slash, against the request
     * target including its query, so "/api/x?size=4" counts only requests for exactly
     * "api/x?size=4".
     */
    static int count(String pathAndQuery) {
        int n = 0;
        for (String r : BackendServer.requests()) if (r.split(" ")[1].equals(pathAndQuery.substring(1))) n++;
        return n;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so a position must be
     * on screen first, which is why the tutorial test scrolls before reaching row 3.
     */
    static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_all);
    }

    @Test
    public void homeInfoShowsBannersAndTopLabelsAndRefreshLoadsAgain() throws Exception {
        open();
        assertTrue(AppTestSupport.received("api/appIndex/homePage"));
        // The pager starts at item 20, and after 4.5 s of looper time it has advanced exactly one
        // page to 21.
        assertEquals(20, home.mAutoViewPager.getCurrentItem());
        AppTestSupport.runLooper(4.5);
        assertEquals(21, home.mAutoViewPager.getCurrentItem());
        assertEquals("热门", home.mTopLabel2.getText().toString());
        assertEquals("零基础入门", home.mTopTitle1.getText().toString());
        assertEquals("热门教程", home.mTopTitle2.getText().toString());
        assertEquals("素材资源", home.mTopTitle3.getText().toString());

        // Counted before the refresh so the check holds however many home-page loads opening the
        // screen made.
        int loads = count("/api/appIndex/homePage");
        home.mPtrFrame.autoRefresh();
        AppTestSupport.runLooper(2);
        assertEquals(loads + 1, count("/api/appIndex/homePage"));
    }

    @Test
    public void bannerTapOpensItsPageAndReportsTheTap() throws Exception {
        open();
        // Banner pages carry their pager position as a tag, so the current page is found by the
        // current item number.
        View page = home.mAutoViewPager.findViewWithTag(home.mAutoViewPager.getCurrentItem());
        page.findViewById(R.id.iv_ad).performClick();
        AppTestSupport.runLooper(1);
        String web = next();
        assertTrue(web, web.startsWith(WebViewActivity.class.getName()) && web.contains("https://h5.example/banner/1"));
        assertTrue(BackendServer.lastBody("api/userEvent/save").contains("banner1"));
    }

    @Test
    public void festivalIconAsksLoginThenOpensTheActivityPageAndHidesWhileScrolled() throws Exception {
        // Set before open() so the home screen reads them while it builds; displayCount 1 makes
        // the festival icon visible.
        Constants.FestivalAD.displayCount = 1;
        Constants.FestivalAD.linkUrl = "https://h5.example/activity?token=";
        open();
        assertEquals(View.VISIBLE, home.homeHappy.getVisibility());
        home.homeHappy.performClick();
        // Logged out, the icon leads to the login screen instead of the activity page.
        assertTrue(next().contains("OneLoginActivity"));

        ShotVideoDetailFragmentTest.login();
        AppTestSupport.runLooper(1);
        home.homeHappy.performClick();
        String web = next();
        // Logged in, the page URL is linkUrl with the session token appended after "token=".
        assertTrue(web, web.startsWith(WebViewActivity.class.getName()) && web.contains("https://h5.example/activity?token=" + BaseApplication.token));

        // Scrolling down hides the icon and scrolling back to the top shows it again; the
        // half-second runs let the change take effect before happyIconShown is read.
        home.mScrollView.scrollTo(0, 1000);
        AppTestSupport.runLooper(0.5);
        assertFalse(home.happyIconShown);
        home.mScrollView.scrollTo(0, 0);
        AppTestSupport.runLooper(0.5);
        assertTrue(home.happyIconShown);
    }

    @Test
    public void shortcutsOpenTheirScreensAndSwitchTabs() throws Exception {
        open();
        home.mFile2.performClick();
        assertTrue(next().matches(".*ResourcesDownActivity.*select=1.*"));
        // Looper time is let pass between the screen-opening taps, so each tap comes well after
        // the one before it.
        AppTestSupport.runLooper(0.6);
        home.m7Days.performClick();
        assertTrue(next().contains("SevenDaysActivity"));
        AppTestSupport.runLooper(0.6);
        home.mSearch.performClick();
        assertTrue(next().contains("VideoSearchActivity"));
        // These two shortcuts switch MainActivity's tabs instead of starting screens: short video
        // is tab 1 and more is tab 2.
        home.mShortVideo.performClick();
        assertEquals(1, main.getCurrentPageIndex());
        home.mMore2.performClick();
        assertEquals(2, main.getCurrentPageIndex());
    }

    @Test
    public void shortVideoGridByTopTypeReloadsAndHandsTheListToTheFeed() throws Exception {
        open();
        assertTrue(AppTestSupport.received("api/AppreciateVideo/queryAllTypes"));
        assertEquals("特效合成", home.mTabLayout1.getTitleView(1).getText().toString());
        BottomVideoFragment grid = (BottomVideoFragment) home.shotVideoFragments.get(0);
        assertEquals(4, grid.adapter.getData().size());
        assertEquals(1, grid.adapter.getData().get(0).getTopType());
        // The grid for top type 1 loads four videos, and its refresh button must repeat that exact
        // request once.
        int loads = count("/api/AppreciateVideo/queryVideoList?size=4&topType=1");
        grid.rlRefresh.performClick();
        AppTestSupport.runLooper(1);
        assertEquals(loads + 1, count("/api/AppreciateVideo/queryVideoList?size=4&topType=1"));

        String first = grid.adapter.getData().get(0).getId();
        // Tapping a video switches to the short-video tab and hands it the grid's list, so the
        // feed's first video is the one tapped.
        item(grid.mRecyclerView, 0).performClick();
        AppTestSupport.runLooper(2);
        assertEquals(1, main.getCurrentPageIndex());
        assertEquals(first, ((ShotVideoDetailFragment) main.fragments.get(1)).videoList.get(0).getId());
    }

    @Test
    public void tutorialGridBySecondTypeOpensDetailAndEmptyCellSaysSo() throws Exception {
        open();
        assertEquals("DaVinci", home.mTabLayout2.getTitleView(2).getText().toString());
        TutorialVideoFragment grid = (TutorialVideoFragment) home.tutorialFragments.get(0);
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?secondType=11&page=1&size=4"));
        assertEquals(4, grid.adapter.getData().size());
        // Opening a tutorial needs a login, so the user is logged in before the first tap.
        ShotVideoDetailFragmentTest.login();
        item(grid.mRecyclerView, 0).performClick();
        assertTrue(next().matches(".*TutorialDetailActivity.*videoId=" + grid.adapter.getData().get(0).getId() + ".*"));
        grid.mRecyclerView.scrollToPosition(3);
        AppTestSupport.runLooper(0.5);
        // The fourth cell holds no video: tapping it shows the toast 暂无数据 and starts no screen.
        item(grid.mRecyclerView, 3).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }
}
