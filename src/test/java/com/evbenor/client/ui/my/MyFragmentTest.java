/*
 * Robolectric tests for the "my" tab of MainActivity, which lives at page index 3. Each test
 * resets the backend and click throttling, logs in through MySupport when it needs a user, and
 * opens the tab. It then clicks header, menu and tool views and reads the next started activity's
 * intent to check where each click leads. Every screen a test opens goes through open(), so the
 * opened list gets torn down in tearDown; the test then logs out so the next test starts signed
 * out. The logout, account deletion and classroom tests also check what the backend received or
 * now answers.
 */
package com.evbenor.client.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.login.onekey.OneLoginActivity;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.my.feedback.FeedBackActivity;
import com.evbenor.client.ui.my.tool.AllToolActivity;
import com.evbenor.client.ui.my.userinfo.UserInfoActivity;
import com.evbenor.client.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * The application that records started activities; the click helpers read their intents from
     * it.
     */
    Application app;
    /**
     * Set by openMyTab; later tests read the tab's fragment from it.
     */
    MainActivity main;
    /**
     * Root view of the tab's fragment; the name and click helpers look up their views inside it.
     */
    View my;
    /** Screens opened by the test; closed after it, so they leave the event bus. */
    List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Puts the last click a full interval in the past, so the first click of a test is not
        // taken as a repeat of a click from an earlier test.
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
        // Clears the stored school token, so the classroom test can only pass if the token is
        // fetched again during the test.
        DataPreferences.getInstance().setCourseSchoolToken("");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        // Runs after every screen is destroyed, so no live screen reacts to the cleared token and
        // user fields.
        MySupport.out();
    }

    void openMyTab() throws Exception {
        main = open(Robolectric.buildActivity(MainActivity.class));
        // Index 3 must match the fragments.get(3) lookup two lines down.
        main.setCurrentPage(3);
        // Lets the fragment build its view and handle its first load before tests read the header.
        AppTestSupport.runLooper(1);
        // getView() is null if the fragment has not created its view yet, and the helpers below
        // would then throw.
        my = main.fragments.get(3).getView();
    }

    String name() {
        return ((TextView) my.findViewById(R.id.tv_name)).getText().toString();
    }

    Intent clickAndGetNext(View view) throws Exception {
        view.performClick();
        AppTestSupport.runLooper(1);
        // Takes the next recorded start intent off the queue, or null when the click started
        // nothing; callers read the component at once and would then fail with a
        // NullPointerException.
        return shadowOf(app).getNextStartedActivity();
    }

    Intent clickRow(int list, int position) throws Exception {
        RecyclerView rv = my.findViewById(list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen after openMyTab.
        return clickAndGetNext(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The personal centre as the header opens it. */
    UserInfoActivity openPersonalCentre() throws Exception {
        Intent intent = clickAndGetNext(my.findViewById(R.id.rl_top));
        // Checks the header's target first, then builds the screen from that same intent so its
        // extras reach the activity.
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        return open(Robolectric.buildActivity(UserInfoActivity.class, intent));
    }

    <T extends Activity> T open(ActivityController<T> screen) {
        // setup() takes the screen through create, start and resume; recording the controller lets
        // tearDown destroy it.
        opened.add(screen.setup());
        return screen.get();
    }

    @Test
    public void headerShowsTheLoggedInUser() throws Exception {
        // Logs in before the tab opens, so the tab's first load is for a signed-in user.
        MySupport.in();
        openMyTab();
        assertTrue(AppTestSupport.received("api/user/getUser"));
        assertEquals("小明", name());
    }

    @Test
    public void loggedOutHeaderAsksToLogIn() throws Exception {
        // With no login, the header shows the placeholder name and a click leads to one-key login.
        openMyTab();
        assertEquals("新用户", name());
        Intent next = clickAndGetNext(my.findViewById(R.id.rl_top));
        assertEquals(OneLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheLocalStateAndTheHeader() throws Exception {
        MySupport.in();
        openMyTab();
        UserInfoActivity centre = openPersonalCentre();
        // The exit button asks for confirmation; the dialog is confirmed after the looper lets it
        // appear.
        centre.findViewById(R.id.tv_exit_login).performClick();
        AppTestSupport.runLooper(0.5);
        AppTestSupport.findText("确定").performClick();
        AppTestSupport.runLooper(0.5);
        assertTrue(centre.isFinishing());
        assertFalse(BaseApplication.isLogin());
        // The header in the still-open main screen must show the placeholder again without being
        // reopened.
        assertEquals("新用户", name());
        // Plain logout is local only: no logout request may reach the server.
        assertFalse(AppTestSupport.received("api/user/logoutUser"));
    }

    @Test
    public void deleteAccountOnAStoreChannelLogsOutOnTheServer() throws Exception {
        // Writes a store channel into the package's manifest metadata before anything reads it;
        // the delete-account row in the personal centre is asserted visible on that channel.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("UMENG_CHANNEL", "huawei");
        MySupport.in();
        // Saved because deleting the account clears BaseApplication.token; it is put back
        // afterwards to ask the server about the old token.
        String token = BaseApplication.token;
        openMyTab();
        UserInfoActivity centre = openPersonalCentre();
        assertEquals(View.VISIBLE, centre.userClear.getVisibility());
        centre.userClear.performClick();
        AppTestSupport.runLooper(0.5);
        AppTestSupport.findText("确定").performClick();
        // Polls for up to 50 steps of 0.1 looper time, stopping once the header shows the
        // placeholder, because the deletion goes through a server round trip.
        for (int i = 0; i < 50 && !"新用户".equals(name()); i++) {
            AppTestSupport.runLooper(0.1);
        }
        assertTrue(AppTestSupport.received("api/user/logoutUser"));
        assertFalse(BaseApplication.isLogin());
        assertEquals("新用户", name());
        BaseApplication.token = token;
        // A 401 code for the restored old token shows the server ended that session.
        assertTrue(MySupport.call("api/user/getUser").contains("\"code\":401"));
    }

    @Test
    public void classroomFetchesAndStoresTheSchoolToken() throws Exception {
        MySupport.in();
        openMyTab();
        // Row 0 of the menu is the classroom entry, which requests the token.
        clickRow(R.id.rv_menu, 0);
        assertTrue(AppTestSupport.received("api/auth/getZoomToken"));
        String token = DataPreferences.getInstance().getCourseSchoolToken();
        // A second server call must return the same token that the app stored.
        assertTrue(MySupport.call("api/auth/getZoomToken").contains(token));
    }

    @Test
    public void menuOpensPublishWorksFeedbackAndTools() throws Exception {
        MySupport.in();
        openMyTab();
        // Menu row 1 opens a web page, row 2 opens feedback, tool row 0 opens a store page, and
        // the "see all" view opens the full tool list.
        assertEquals("https://videos.example/appPage/video_list/index.html",
                clickRow(R.id.rv_menu, 1).getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(FeedBackActivity.class.getName(), clickRow(R.id.rv_menu, 2).getComponent().getClassName());
        assertEquals("market://details?id=" + app.getString(R.string.mine_tool_ytpte_package),
                clickRow(R.id.rv_tool, 0).getDataString());
        assertEquals(AllToolActivity.class.getName(), clickAndGetNext(my.findViewById(R.id.srl_tool)).getComponent().getClassName());
    }
}
