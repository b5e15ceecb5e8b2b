/*
 * Tests the welfare questionnaire for a logged-in user, reached through the ARouter route. The
 * answer helper waits for each question's options, clicks them, presses next and checks that the
 * options hide. After each answer the test looks for the submitted answer among the backend's
 * recorded requests. After the last question the activity opens the loading screen.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.user_welfare.ui.welfare.load.LoadingActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        // The backend is started and reset before logging in, so the recorded requests checked
        // later belong only to this test.
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        logIn("13900005555");
    }

    @After
    public void tearDown() {
        ((MyApplication) app).clearLoginState();
    }

    /** Waits for the options of the question, picks the given ones and presses next. */
    void answer(QuestionActivity a, String question, String... options) throws Exception {
        // Options are shown only once the question has loaded, and pressing next must hide them
        // again before the next question appears.
        waitFor(() -> a.rlOption.getVisibility() == View.VISIBLE);
        assertNotNull(AppTestSupport.findText(question));
        for (String option : options) {
            click(AppTestSupport.findText(option));
        }
        click(a.mNext);
        assertEquals(View.GONE, a.rlOption.getVisibility());
        AppTestSupport.runLooper(1);
    }

    @Test
    public void answersEachQuestionThenOpensLoading() throws Exception {
        // ARouter navigation only records the start intent on the application shadow; the activity
        // is then built by hand from that intent.
        ARouter.getInstance().build("/Welfare/Welfare").navigation();
        Intent route = shadowOf(app).getNextStartedActivity();
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class, route).setup().get();
        answer(a, "你现在的剪辑水平是？", "会一点");
        assertTrue(BackendServer.requests().contains("POST api/welfare/submitAnswer?id=1&answer=会一点"));
        answer(a, "你想学习哪些内容？（可多选）", "剪辑", "特效");
        // Several options are sent as one comma-joined answer in click order: 剪辑,特效.
        assertTrue(BackendServer.requests().contains("POST api/welfare/submitAnswer?id=2&answer=剪辑,特效"));
        answer(a, "这是哪种转场效果？", "推拉");
        // The loading screen is started after the last answer, so the test waits for the intent
        // instead of reading it at once.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoadingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
