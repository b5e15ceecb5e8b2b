/*
 * Plays one video, opened either through the router path or through an explicit intent. initView
 * reads a title and a URL from the extras, puts the title into the player's title view, and loads
 * a poster from the video URL with a fixed query suffix appended. It then sets up the player with
 * that URL and starts playback at once. Playback pauses and resumes with the activity through the
 * static Jzvd calls, and all players are released on destroy. No presenter is used.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;

@Route(path = "/NetSchool/PlayVideo")
public class PlayVideoActivity extends BaseActivity {

    public static final String EXTRA_VIDEO_NAME = "VIDEO_NAME_" + PlayVideoActivity.class.getName();
    public static final String EXTRA_VIDEO_URL = "VIDEO_URL_" + PlayVideoActivity.class.getName();


    public String videoName;
    public String videoUrl;

    public MyJzvdStd videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter exists for this screen, so null is handed to the base class.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        videoPlayer = findViewById(R.id.videoPlayer);
        StatusBarUtil.setMode(getActivity(), false, Color.parseColor("#000000"));

        videoName = getIntent().getExtras().getString(EXTRA_VIDEO_NAME);
        videoUrl = getIntent().getExtras().getString(EXTRA_VIDEO_URL);

        // With an empty name, the title view keeps whatever text it already had, and that text is what gets
        // passed on below.
        if (!TextUtils.isEmpty(videoName)) {
            videoPlayer.titleTextView.setText(videoName);
        }

        // The poster address is the video URL with the suffix appended as it stands, so the video
        // URL must not already carry a query.
        ImageLoader.getInstance().load(videoPlayer.posterImageView, videoUrl + "?vframe/jpg/offset/1");
        // The text is read back from the title view and not from videoName, so it must come after the setText
        // above.
        videoPlayer.setUp(videoUrl, videoPlayer.titleTextView.getText().toString(), Jzvd.SCREEN_NORMAL);

        // Playback begins as soon as setUp finishes, without waiting for a tap.
        videoPlayer.startVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the player so that playback follows the activity's
        // visibility.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All players are released so none outlive the screen.
        Jzvd.releaseAllVideos();
    }
}
