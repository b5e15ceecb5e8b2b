/*
 * Shows a horizontally snapping list of five splash pages and forwards the activity's touch
 * gestures to a PandoraView. The list uses SplashAdapter and a LinearSnapHelper. When a scroll
 * comes to rest, the scroll listener asks the snap helper how far the centred page is from its
 * snap point and passes the horizontal part to pandoraView. Every touch also goes through
 * dispatchTouchEvent to a GestureDetector, whose callbacks relay down, tap, scroll and fling
 * events to pandoraView. Tapping the enter button stores 1 under SPLASH_VERSION and opens
 * MainActivity.
 */
package com.evbenor.client.ui.splash;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.base.presenter.MvpPresenter;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.widgets.PandoraView;

import java.util.ArrayList;
import java.util.List;

public class SplashTestActivity extends BaseActivity implements GestureDetector.OnGestureListener {

    public RecyclerView mRecyclerView;
    public PandoraView pandoraView;

    /**
     * Created in initData with this activity as listener; dispatchTouchEvent needs it to be
     * non-null.
     */
    public GestureDetector gestureDetector;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtil.setImmersionMode(getActivity());
        gestureDetector = new GestureDetector(getActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Pages sit side by side; with each row screen-wide, snapping centres a single page.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.findSnapView(linearLayoutManager);
        // Attaching makes the helper settle the list on the nearest page when a scroll or fling
        // ends.
        snapHelper.attachToRecyclerView(mRecyclerView);
        // Five entries, matching the last-page index 4 that SplashAdapter checks.
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.ic_launcher);
        data.add(R.mipmap.ic_launcher);
        data.add(R.mipmap.ic_launcher);
        data.add(R.mipmap.ic_launcher);
        data.add(R.mipmap.ic_launcher);
        SplashAdapter splashAdapter = new SplashAdapter(data);
        mRecyclerView.setAdapter(splashAdapter);
        // Only tv_in registers a child click, so any call here comes from the enter button.
        splashAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            SharedPreferenceUtil.put(getActivity(), "SPLASH_VERSION", 1);
            launchActivity(MainActivity.class);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by any non-zero movement and cleared once the idle state is handled, so one
            // scroll yields at most one snap report.
            public boolean scrolled = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    scrolled = true;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (scrolled) {
                            scrolled = false;
                            // Finds the view nearest the centre after scrolling stops; null when
                            // the list has no visible children.
                            final View centerView = snapHelper.findSnapView(linearLayoutManager);
                            if (centerView == null) {
                                return;
                            }
                            final int[] snapDistance = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, centerView);
                            // A zero distance means the page is already at its snap point, so
                            // nothing is forwarded. Only the x part is passed on because the list
                            // scrolls horizontally; a result of [40, 0] forwards 40.
                            if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                                if (pandoraView != null) {
                                    pandoraView.setSnapDistance(snapDistance[0]);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first, then normal dispatch runs; the result of super is
        // not used and false is returned.
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Each gesture callback hands the raw event to pandoraView; the returned booleans are not
        // read by dispatchTouchEvent.
        pandoraView.onDown(motionEvent);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        pandoraView.onSingleTapUp(motionEvent);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        // v and v1 are the x and y scroll distances since the previous onScroll, passed on
        // unchanged.
        pandoraView.onScroll(motionEvent, motionEvent1, v, v1);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        // Here v and v1 are the x and y fling velocities in pixels per second.
        pandoraView.onFling(motionEvent, motionEvent1, v, v1);
        return false;
    }
}
