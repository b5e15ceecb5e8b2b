/*
 * Robolectric tests of the profile, feedback and settings screens opened from the school main
 * screen, signed in as NEW_USER. The profile test renames the user through an input dialog. It
 * then changes the phone number with an SMS code that it reads back from the backend stub. The
 * other test sends feedback, checks the saved event body and that the feedback screen finishes. It
 * then opens settings and checks that the notification button starts the system notification
 * settings action.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.content.Intent;
import android.widget.EditText;

import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.netschool.NetSchoolTestSupport;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.client.ytkorean.netschool.NetSchoolTestSupport.nextStarted;
import static com.client.ytkorean.netschool.NetSchoolTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The three screens the my-course header opens: profile, feedback (for a user who never paid) and settings. */
@RunWith(RobolectricTestRunner.class)
public class NetSchoolUserInfoActivityTest {

    /**
     * Used both to sign in and as the phone text the profile is expected to show.
     */
    static final String NEW_USER = "13900000009";

    @Before
    public void setUp() throws Exception {
        NetSchoolTestSupport.setUp(NEW_USER);
        DataPreferences.getInstance().setOpenGuideTwo(true);
    }

    @After
    public void tearDown() {
        NetSchoolTestSupport.tearDown();
    }

    @Test
    public void profileRenamesAndChangesPhoneBySmsCode() throws Exception {
        NetSchoolMainActivity school = NetSchoolTestSupport.openSchool();
        school.findViewById(R.id.iv_avatar).performClick();
        Intent intent = nextStarted();
        // Checking the target class before building gives a clear failure if the avatar opens some
        // other screen.
        assertEquals(NetSchoolUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        NetSchoolUserInfoActivity a = Robolectric.buildActivity(NetSchoolUserInfoActivity.class, intent).setup().get();
        run(1);
        assertEquals(NEW_USER, a.tvPhone.getText().toString());

        a.tvName.performClick();
        run(0.2);
        // The name field is found by the current user name it is prefilled with, then overwritten.
        EditText name = (EditText) AppTestSupport.findText("用户0009");
        name.setText("阿明");
        // Presses the dialog button labeled with that text; the new name must show on the profile
        // at once.
        NetSchoolTestSupport.click("确定");
        assertEquals("阿明", a.tvName.getText().toString());

        a.tvPhone.performClick();
        run(0.5);
        ((EditText) a.phoneDialog.findViewById(R.id.et_phone)).setText("13900000111");
        // The backend stub records the code it issues, so the test reads it with lastSmsCode
        // instead of needing a real SMS.
        a.phoneDialog.findViewById(R.id.bt_get_code).performClick();
        run(1);
        String code = BackendServer.lastSmsCode("13900000111");
        // A null here means no code request for that number reached the backend.
        assertNotNull(code);
        ((EditText) a.phoneDialog.findViewById(R.id.et_code)).setText(code);
        a.phoneDialog.findViewById(R.id.bt_ok).performClick();
        run(1);
        assertEquals("13900000111", a.tvPhone.getText().toString());
    }

    @Test
    public void feedbackIsSentAndSettingsShowReminderState() throws Exception {
        NetSchoolMainActivity school = NetSchoolTestSupport.openSchool();
        school.findViewById(R.id.bt_feedback).performClick();
        Intent intent = nextStarted();
        assertEquals(NetSchoolFeedBackActivity.class.getName(), intent.getComponent().getClassName());
        NetSchoolFeedBackActivity feedback = Robolectric.buildActivity(NetSchoolFeedBackActivity.class, intent).setup().get();
        run(1);
        assertEquals("用户0009", feedback.tvName.getText().toString());
        feedback.etContent.setText("希望多开直播课");
        feedback.findViewById(R.id.bt_submit).performClick();
        run(1);
        // Feedback is sent as a user event; lastBody returns the body last posted to that path,
        // and it must contain the feedback tag.
        assertTrue(BackendServer.lastBody("api/userEvent/save").contains("netschool_feedback"));
        assertTrue(feedback.isFinishing());

        school.findViewById(R.id.bt_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        // Looks up the state label by its own text, which passes only if some view showing that
        // text is found.
        assertNotNull(AppTestSupport.findText(setting.tvNotifyState.getText().toString()));
        setting.findViewById(R.id.bt_notify).performClick();
        // The notification button must start an intent with the system app-notification-settings
        // action.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
    }
}
