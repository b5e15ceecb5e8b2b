/*
 * Checks that an area code chosen in PhoneAreaActivity reaches the login screen and both login
 * requests. The login screen opens the picker, and the test builds the picker from that intent and
 * taps the Hong Kong row. It then runs an SMS login, in which the sendSms and loginPhone bodies
 * must carry 852 instead of the default 86. Setup and teardown match LoginActivityTest: the
 * backend is reset, and login state is cleared before and after.
 */
package com.evbenor.client.ui.login;

import android.content.Intent;
import android.view.View;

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
import static com.evbenor.client.ui.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneAreaActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        ((MyApplication) RuntimeEnvironment.getApplication()).clearLoginState();
    }

    @After
    public void tearDown() {
        ((MyApplication) RuntimeEnvironment.getApplication()).clearLoginState();
    }

    @Test
    public void chosenCodeIsShownAndUsedForSmsAndLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.numArea);
        Intent picker = shadowOf(login).getNextStartedActivity();
        PhoneAreaActivity area = Robolectric.buildActivity(PhoneAreaActivity.class, picker).setup().get();
        // The list fills from a backend reply, so the test waits until at least one row is bound.
        waitFor(() -> area.rvArea.getChildCount() > 0);
        View row = AppTestSupport.findText("中国香港");
        // findText returns the text view, while the click listener sits on an enclosing row. The
        // loop climbs parents until it finds a view with a listener; if none has one, the climb
        // reaches a non-View parent and the cast fails.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppTestSupport.runLooper(0.3);
        // The choice comes back to the login screen as "+852", and the picker finishes itself.
        assertEquals("+852", login.numArea.getText().toString());
        assertTrue(area.isFinishing());

        login.etAccount.setText("1012345678");
        click(login.tvGetVerifyCode);
        waitFor(() -> !login.tvGetVerifyCode.isEnabled());
        assertTrue(BackendServer.lastBody("api/message/sendSms").contains("\"areaCode\":\"852\""));
        login.etVerifyCode.setText(BackendServer.lastSmsCode("1012345678"));
        login.cbPermiss.setChecked(true);
        click(login.btnLogin);
        waitFor(login::isFinishing);
        // loginPhone sends countryCode as a number, whereas sendSms sends areaCode as a string.
        assertTrue(BackendServer.lastBody("api/auth/loginPhone").contains("\"countryCode\":852"));
    }
}
