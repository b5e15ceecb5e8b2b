/*
 * Shows a course outline picture whose URL comes from the arguments. LoadLongPicAsyncTask loads it
 * off the UI thread, and its bitmaps come back in a LoadLongPicEvent delivered on the main thread.
 * Each bitmap becomes a full-width ImageView added to ll_jl, which
 * ClassesIntroduceFragment_ViewBinding binds. When the view is destroyed, the bitmaps are recycled
 * and the image views removed; the presenter only supplies toast notices, and showIntroduce does
 * nothing.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.LoadLongPicEvent;
import com.client.ytkorean.netschool.module.my.CourseIntroduceBean;
import com.client.ytkorean.netschool.ui.my.asy.LoadLongPicAsyncTask;
import com.client.ytkorean.netschool.ui.my.contract.ClassesIntroduceContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesIntroducePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassesIntroduceFragment extends BaseFragment<ClassesIntroducePresenter> implements ClassesIntroduceContract.View {

    /**
     * The class name is appended so the key cannot clash with other argument keys.
     */
    public static final String ARG_PIC_URL = "PIC_URL_" + ClassesIntroduceFragment.class.getName();
    /**
     * Holds the bitmaps from the latest event; each event clears it first, and onDestroyView
     * recycles its contents.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public LinearLayout ll_jl;

    /**
     * 课程大纲图片
     */
    public String picUrl;

    public static ClassesIntroduceFragment newInstance(String picUrl) {
        Bundle args = new Bundle();
        ClassesIntroduceFragment fragment = new ClassesIntroduceFragment();
        args.putString(ARG_PIC_URL, picUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_introduce;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            picUrl = getArguments().getString(ARG_PIC_URL);

            // A null or empty URL shows no loading indicator and starts no task.
            if (!TextUtils.isEmpty(picUrl)) {
                showLoading();
                LoadLongPicAsyncTask task = new LoadLongPicAsyncTask();
                task.execute(picUrl);
            }
        }
    }

    @Override
    public ClassesIntroducePresenter createPresenter() {
        return new ClassesIntroducePresenter(this);
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadLongPic(LoadLongPicEvent event) {
        // Dismissed before the activity check, so the loading indicator closes even when the
        // activity is finishing.
        dismissLoading();
        LogUtil.d("ClassTime", "updateClassTime");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        bitmaps.clear();
        bitmaps.addAll(event.getBitmaps());
        if (bitmaps.size() > 0) {
            final Bitmap bitmap = bitmaps.get(0);
            // The ratio of the first bitmap sets the height for all images: a 750x1500 first
            // bitmap gives 2.0, and on a 1080 px wide screen every view is 2160 px high, with
            // FIT_XY stretching each bitmap to fill that box.
            double widthRatio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (DensityUtil.getScreenWidth(getActivity()) * widthRatio));
            for (final Bitmap bm : bitmaps) {
                // A recycled bitmap cannot be drawn, so it gets no view.
                if (bm.isRecycled()) {
                    continue;
                }
                final ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(bm);
                ll_jl.addView(imageView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bitmaps != null) {
            for (Bitmap bm : bitmaps) {
                // Frees the pixel memory of each bitmap; the list keeps the recycled entries until
                // the next event clears it.
                bm.recycle();
            }
        }

        if (ll_jl != null) {
            ll_jl.removeAllViews();
        }
        // Asks the runtime for a garbage collection after the bitmaps and views are released.
        System.gc();
    }

    @Override
    public void showIntroduce(CourseIntroduceBean courseList) {
    }
}
