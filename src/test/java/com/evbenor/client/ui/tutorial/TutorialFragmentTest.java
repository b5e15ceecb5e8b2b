/*
 * Robolectric tests of the tutorial tab, the third page of MainActivity, run against the test
 * backend. setUp opens MainActivity, switches to page 2 and waits for the type, tag and list
 * requests, then keeps the controller so that tests can pause and resume the screen. The tests tap
 * type and tag rows, which change the topType and secondType of queryVideoList with paged loading.
 * They open ad rows into WebViewActivity, send likes from the list and from
 * TutorialDetailActivity, and follow the single shared preview player across rows. tearDown clears
 * the static token that login sets.
 */
package com.evbenor.client.ui.tutorial;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragmentTest;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.evbenor.client.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialFragmentTest {

    ActivityController<MainActivity> screen;
    MainActivity main;
    TutorialFragment tab;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshBackend();
        // The controller is kept so that the resume test can drive pause and resume on the same
        // screen.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        AppTestSupport.runLooper(1);
        main.setCurrentPage(2);
        AppTestSupport.runLooper(2);
        // Index 2 of the fragment list is the tab that setCurrentPage(2) showed.
        tab = (TutorialFragment) main.fragments.get(2);
    }

    @After
    public void tearDown() {
        // The token is static, so clearing it stops one test's login from leaking into the next.
        BaseApplication.token = null;
    }

    static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition is null for rows that are not laid out, so callers
        // scroll first or ask only for visible rows.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    String requests() {
        // The whole log is one string, so contains only shows that a matching request happened at
        // some point, not when or how often.
        return BackendServer.requests().toString();
    }

    @Test
    public void typeRowsPageTheListPlayThePreviewOpenAdsAndShowAnEmptyPage() throws Exception {
        assertTrue(requests().contains("api/courseVideo/queryAllTypes?type=1"));
        assertEquals("进阶提升", tab.conditionAdapter.getItem(1).getTypeName());
        // The first type and first tag are preselected, so the first load is topType 1, secondType
        // 11, page 1, size 10, and it returns three items.
        assertTrue(requests().contains("queryVideoList?topType=1&secondType=11&page=1&size=10"));
        assertEquals(3, tab.videoAdapter.getData().size());
        // The single player view sits in the first row's rlVideo container after loading.
        assertSame(row(tab.mRecycleView, 0, R.id.rlVideo), tab.videoPlayer.getParent());

        ShotVideoDetailFragmentTest.login();
        int ad = 0;
        while (tab.videoAdapter.getItem(ad).getType() == 0) ad++;
        tab.mRecycleView.scrollToPosition(ad);
        AppTestSupport.runLooper(0.5);
        row(tab.mRecycleView, ad, R.id.item_all).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("https://h5.example/activity/1"));

        row(tab.mCondition, 1, R.id.mContent).performClick();
        AppTestSupport.runLooper(1);
        row(tab.mTag, 1, R.id.mContent).performClick();
        AppTestSupport.runLooper(1);
        assertTrue(requests().contains("queryVideoList?topType=2&secondType=13&page=1&size=10"));
        // A full page of 10 lets the list ask for more. Scrolling to index 10, one past the last
        // video, triggers page 2, which adds one item for 11.
        assertEquals(10, tab.videoAdapter.getData().size());
        tab.mRecycleView.scrollToPosition(10);
        AppTestSupport.runLooper(1);
        assertTrue(requests().contains("queryVideoList?topType=2&secondType=13&page=2&size=10"));
        assertEquals(11, tab.videoAdapter.getData().size());

        row(tab.mTag, 2, R.id.mContent).performClick();
        AppTestSupport.runLooper(1);
        // The third tag returns no videos, so the adapter shows its empty view instead of rows.
        assertEquals(0, tab.videoAdapter.getData().size());
        assertNotNull(tab.videoAdapter.getEmptyView());
        assertEquals(View.VISIBLE, tab.videoAdapter.getEmptyView().getVisibility());
    }

    @Test
    public void likeFromTheListAndTheDetailHeaderFollowsTheServer() throws Exception {
        ShotVideoDetailFragmentTest.login();
        TutorialVideoListBean.DataBean video = tab.videoAdapter.getItem(0);
        int likes = video.getLikeNum();
        row(tab.mRecycleView, 0, R.id.mLike).performClick();
        AppTestSupport.runLooper(1);
        assertTrue(requests().contains("likeSortVideo?videoId=" + video.getId()));
        TextView like = (TextView) row(tab.mRecycleView, 0, R.id.mLike);
        assertEquals(String.valueOf(likes + 1), like.getText().toString());
        // The like count rises by one and the icon switches to the filled drawable.
        assertEquals(R.drawable.hljc_icon_shoucang2, shadowOf(like.getCompoundDrawables()[0]).getCreatedFromResId());

        row(tab.mRecycleView, 0, R.id.item_all).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        TutorialDetailActivity detail = Robolectric.buildActivity(TutorialDetailActivity.class, open).setup().get();
        AppTestSupport.runLooper(1);
        assertEquals(R.drawable.kcxq_icon_dz, shadowOf(detail.likeIcon.getDrawable()).getCreatedFromResId());
        // The list click just before would fall inside MIN_INTERVAL and be swallowed by the
        // double-click guard.
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
        detail.likeIcon.performClick();
        AppTestSupport.runLooper(1);
        assertEquals(R.drawable.kcxq_icon_dz2, shadowOf(detail.likeIcon.getDrawable()).getCreatedFromResId());
        // split yields one more piece than there are matches, so 3 means two like requests: one
        // from the list and one from the detail header.
        assertEquals(3, requests().split("courseVideo/likeSortVideo").length);
    }

    @Test
    public void afterAResumeThePlayerShowsThePreviewOfTheRowItSitsIn() throws Exception {
        row(tab.mCondition, 1, R.id.mContent).performClick();
        AppTestSupport.runLooper(1);
        row(tab.mTag, 1, R.id.mContent).performClick();
        AppTestSupport.runLooper(1);
        int height = row(tab.mRecycleView, 0, R.id.item_all).getHeight();
        // Scrolling by one and a third rows (for a 300 px row, 400 px) leaves the first visible
        // row partly hidden.
        tab.mRecycleView.scrollBy(0, height + height / 3);
        AppTestSupport.runLooper(0.5);
        // scrolled down: the list now points at a row below the first visible one
        LinearLayoutManager lm = (LinearLayoutManager) tab.mRecycleView.getLayoutManager();
        assertTrue(lm.findFirstVisibleItemPosition() < tab.videoAdapter.getData().indexOf(tab.currentVideo));

        screen.pause();
        screen.resume();
        AppTestSupport.runLooper(0.5);
        // Walks down from the first visible row to the row that now holds the player, then checks
        // that the player's URL is that row's preview.
        int in = lm.findFirstVisibleItemPosition();
        while (row(tab.mRecycleView, in, R.id.rlVideo) != tab.videoPlayer.getParent()) in++;
        assertEquals(tab.videoAdapter.getItem(in).getPreviewVideo(), tab.videoPlayer.getUrl());
    }
}
