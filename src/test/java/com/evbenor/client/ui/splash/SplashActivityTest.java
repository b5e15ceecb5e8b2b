/*
 * Both tests move an intro screen to its fifth page (index 4), tap the enter view, and share one
 * check of the stored flag and the started MainActivity.
 */
package com.evbenor.client.ui.splash;

import android.app.Activity;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Both intro pagers: the last page's button stores SPLASH_VERSION and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static void assertOpenedMain(Activity intro) {
        // The default of 0 means that reading 1 proves the click wrote the flag.
        assertEquals(1, SharedPreferenceUtil.get(intro, "SPLASH_VERSION", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastPagerPageStartsTheApp() throws Exception {
        SplashActivity intro = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The enter text only exists once the last page is laid out, so it is absent at first.
        assertNull(AppTestSupport.findText("立即进入"));
        // Setting smoothScroll to false jumps straight to the page, and the short looper run lets
        // the page attach before the text is searched for.
        intro.mViewPager.setCurrentItem(4, false);
        AppTestSupport.runLooper(0.3);
        AppTestSupport.findText("立即进入").performClick();
        assertOpenedMain(intro);
    }

    @Test
    public void lastListPageStartsTheApp() throws Exception {
        SplashTestActivity intro = Robolectric.buildActivity(SplashTestActivity.class).setup().get();
        intro.mRecyclerView.scrollToPosition(4);
        AppTestSupport.runLooper(0.3);
        // findViewByPosition returns null for positions that are not laid out, so the scroll and
        // looper run must come first.
        View page = intro.mRecyclerView.getLayoutManager().findViewByPosition(4);
        View enter = page.findViewById(R.id.tv_in);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertOpenedMain(intro);
    }
}
