/*
 * Drives the contract screen against the test backend that login resets. The first test reads and
 * agrees, fills the personal form, draws a signature, confirms, and expects the upload request and
 * a finishing activity. The second test adds the choose fragment and the minor-input fragment by
 * hand. It checks that guardian fields are demanded only while the minor contract is chosen. Each
 * test logs in before it starts and clears the token afterwards.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.Contracts.chooseStep.ChooseContractFragment;
import com.client.ytkorean.netschool.ui.Contracts.inputStep.YoungInputInfoFragment;
import com.client.ytkorean.netschool.ui.Contracts.inputStep.InputInfoFragment;
import com.client.ytkorean.netschool.ui.Contracts.writeStep.WriteSignFragment;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractsActivityTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Sends one touch event stamped with the current shadow clock as both down time and event
     * time, with zero meta state.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void readFillSignAndFinishUploadsTheMergedContract() throws Exception {
        // started() captures the intent that the static start method builds, so the activity is
        // created with the same extras a real caller would pass.
        Intent intent = SchoolLogin.started(c -> ContractsActivity.start(c, 1, 2));
        ContractsActivity a = Robolectric.buildActivity(ContractsActivity.class, intent).setup().get();
        // One clock second lets the contract text request go out and be answered before it is
        // checked.
        SchoolLogin.run(1);
        assertTrue(AppTestSupport.received("api/contract/getFullContractBySg"));

        // Next before the agreement is ticked only shows a toast. After the tick, the second click
        // moves on to the info step.
        a.mNext.performClick();
        assertEquals("请先同意条款", ShadowToast.getTextOfLatestToast());
        a.mPermissible.performClick();
        a.mNext.performClick();
        assertEquals("填写信息", a.mTitle.getText().toString());

        // The info step is the second entry in the fragments list. Pressing next while it is empty
        // shows the name toast first.
        InputInfoFragment input = (InputInfoFragment) a.fragments.get(1);
        a.mNext.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        input.etName.setText("小明");
        input.etIdCard.setText("110101199001011234");
        input.etPhone.setText("13800000000");
        input.etAddress.setText("北京市");
        input.etConnect.setText("13800000000");
        // With every text field filled, the only check left is the signature.
        a.mNext.performClick();
        assertEquals("请完成签名", ShadowToast.getTextOfLatestToast());

        // The sign button switches to the third fragment, the drawing step.
        input.mSign.performClick();
        assertEquals("手写签名", a.mTitle.getText().toString());
        WriteSignFragment sign = (WriteSignFragment) a.fragments.get(2);
        sign.mClick.performClick();
        // Down, move and up draw one stroke from (10,10) to (80,40) in view coordinates, so next
        // has something to save.
        touch(sign.mSignature, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sign.mSignature, MotionEvent.ACTION_MOVE, 80, 40);
        touch(sign.mSignature, MotionEvent.ACTION_UP, 80, 40);
        a.mNext.performClick();
        // Half a clock second lets the step change posted by next run before the sign button text
        // is read.
        SchoolLogin.run(0.5);
        assertEquals("已填写", input.mSign.getText().toString());

        // Next on the filled form leads to the last step, whose button text changes to the confirm
        // label.
        a.mNext.performClick();
        assertEquals("确认签订", a.mNext.getText().toString());
        a.mNext.performClick();
        // The merge and upload can take several looper turns. This polls in one-second slices, for
        // at most 30 seconds, until the upload request is seen.
        for (int i = 0; i < 30 && !AppTestSupport.received("api/contract/insertUserContractBySg"); i++) {
            SchoolLogin.run(1);
        }
        // One more second lets the upload reply finish the activity.
        SchoolLogin.run(1);
        assertTrue(AppTestSupport.received("api/contract/insertUserContractBySg"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void guardianFormIsAskedOnlyForAMinorContract() throws Exception {
        Intent intent = SchoolLogin.started(c -> ContractsActivity.start(c, 1, 0));
        ContractsActivity a = Robolectric.buildActivity(ContractsActivity.class, intent).setup().get();
        // Both fragments are built directly and added in one commitNow, so their views exist
        // before the clicks.
        ChooseContractFragment choose = ChooseContractFragment.newInstance();
        YoungInputInfoFragment young = YoungInputInfoFragment.newInstance(1);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, choose)
                .add(android.R.id.content, young).commitNow();
        // Choosing the minor contract must leave the activity reporting that the contract is not
        // an adult one.
        choose.mYoung.performClick();
        assertFalse(a.isAdultContract());
        // Marking the fragment visible brings up its guardian block.
        young.setUserVisibleHint(true);
        assertEquals(View.VISIBLE, young.rlYoung.getVisibility());
        young.etName.setText("小明");
        young.etIdCard.setText("110101201001011234");
        young.etAddress.setText("北京市");
        young.etConnect.setText("13800000000");
        // The guardian name is still blank, so validation fails with the guardian toast.
        assertFalse(young.isInputValid());
        assertEquals("请输入法定监护人姓名", ShadowToast.getTextOfLatestToast());

        // Switching to the adult contract makes the same filled form valid without any guardian
        // fields.
        choose.mAudio.performClick();
        assertTrue(a.isAdultContract());
        assertTrue(young.isInputValid());
        // By this point the test also requires TopInfo.png to exist in the image directory.
        assertTrue(new File(Constants.getImageDir() + "TopInfo.png").exists());
    }
}
