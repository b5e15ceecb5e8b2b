/*
 * Collects the contract images for the final step, shows them in a RecyclerView and, when asked,
 * stitches them into one vertical image saved as ContractFinish.png. A ContractsPicturesEvent
 * fills picturePaths on the main thread. mergePictures later reads that list on a background
 * thread, so it should run after a pictures event has arrived. mergeAndSave decodes each file,
 * stitchBitmaps stacks the bitmaps, and saveBitmap writes the result; only a file that exists
 * after saving is announced with a ContractsFinishEvent.
 */
package com.client.ytkorean.netschool.ui.Contracts.finishStep;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsFinishEvent;
import com.client.ytkorean.library_base.event.ContractsPicturesEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ThreadManager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;
import com.client.ytkorean.netschool.ui.Contracts.oneStep.ContractsShowAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishContractFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {

  public ContractsShowAdapter adapter;
  public RecyclerView mRecycleView;
  public BaseActivity hostActivity;
  /**
   * Ordered image paths shared by getPictures, which rewrites the list, and mergePictures, which
   * reads it; the adapter is handed this same list.
   */
  public List<String> picturePaths = new ArrayList<>();

  public static FinishContractFragment newInstance() {
    Bundle args = new Bundle();
    FinishContractFragment fragment = new FinishContractFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_one_step;
  }

  @Override
  public void lazyLoad() {

  }

  @Override
  public ContractsPresenter createPresenter() {
    return new ContractsPresenter(this);
  }

  @Override
  public void initView(View view) {
        mRecycleView = view.findViewById(R.id.mRecycleView);
    hostActivity = (BaseActivity) getActivity();
    mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new ContractsShowAdapter(new ArrayList<>());
    mRecycleView.setAdapter(adapter);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getPictures(ContractsPicturesEvent event) {
    // Clearing first means each event replaces the previous set rather than adding to it, so the
    // order is first image, stored original contract, second image, with missing entries left out.
    picturePaths.clear();
    if (!TextUtils.isEmpty(event.getImageOne())) {
      picturePaths.add(event.getImageOne());
    }
    // The original contract is read from the image directory and included only when the file
    // exists, e.g. an event with both images but no OriginalContract.png gives a two-entry list.
    if (new File(Constants.getImageDir() + "OriginalContract.png").exists()) {
      picturePaths.add(Constants.getImageDir() + "OriginalContract.png");
    }
    if (!TextUtils.isEmpty(event.getImageTwo())) {
      picturePaths.add(event.getImageTwo());
    }
    adapter.setNewData(picturePaths);
  }

  @Override
  public void showContract(ContractsBean bean) {

  }

  @Override
  public void onUploadSuccess(BaseData baseData) {

  }

  @Override
  public void onError(String error) {

  }

  public void mergePictures() {
    if (hostActivity != null) {
      hostActivity.showLoading();
    }
    // Decoding and stitching full-size images runs off the main thread, and the finish event is
    // posted from this worker thread.
    ThreadManager.executeOnSubThread(new Runnable() {
      @Override
      public void run() {
        List<File> mFiles = new ArrayList<>();
        for (int i = 0; i < picturePaths.size(); i++) {
          mFiles.add(new File(picturePaths.get(i)));
        }
        // 调用合并并保存图片方法
        mergeAndSave(mFiles);
      }
    });
  }

  /**
   * 合并&保存图片
   */
  public void mergeAndSave(List<File> files) {
    // 判空
    if (files == null || files.isEmpty()) {
      return ;
    }
    // 待合并图片，生成Bitmap集合
    List<Bitmap> bitmapList = new ArrayList<Bitmap>();
    for (File file : files) {
      Bitmap bitmap = decodeBitmap(file);
      // A file that is missing or cannot be decoded yields null and is skipped, so one bad path
      // does not stop the others from being stitched.
      if (bitmap == null) {
        continue;
      }
      bitmapList.add(bitmap);
    }
    // 合并
    Bitmap bitmapMerge = stitchBitmaps(bitmapList);
    // Nothing decoded: nothing is saved, and an older ContractFinish.png must not be sent.
    if (bitmapMerge == null) {
      return;
    }
    // The output path is fixed, so each merge replaces the previous result.
    File finishFile = new File(Constants.getImageDir() + "ContractFinish.png");
    saveBitmap(bitmapMerge, finishFile);
    // This is not sent when the save failed (saveBitmap then removes the file).
    if (!finishFile.exists()) {
      return;
    }
    EventBus.getDefault().post(new ContractsFinishEvent(Constants.getImageDir() + "ContractFinish.png"));
  }

  /**
   * 合并图片
   */
  public static Bitmap stitchBitmaps(List<Bitmap> bitmapList) {
    // Null or empty input gives null, which mergeAndSave treats as nothing to save.
    if (bitmapList == null || bitmapList.isEmpty()) {
      return null;
    }
    // 宽度 取最大值 高度 累加
    int height = 0;
    int width = 0;
    // The canvas is as wide as the widest image and as tall as all heights added, e.g. 1080x500
    // and 720x300 give a 1080x800 canvas.
    for (Bitmap bitmap : bitmapList) {
      width = Math.max(width, bitmap.getWidth());
      height += bitmap.getHeight();
    }
    // 创建合并容器Bitmap
    Bitmap bitmapMerge = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 注意图片格式
    Canvas canvas = new Canvas(bitmapMerge);
    // 合并
    int topHeight = 0;
    float left = 0;
    for (Bitmap bitmap : bitmapList) {
      int curBitmapWidth = bitmap.getWidth();
      int curBitmapHeight = bitmap.getHeight();
      // Narrower images are centred horizontally and placed directly below the previous one: in
      // that example the 720-wide image is drawn at left 180, top 500.
      left = (width - curBitmapWidth) / 2f; // 考虑居中
      canvas.drawBitmap(bitmap, left, topHeight, null);
      topHeight += curBitmapHeight;
    }
    return bitmapMerge;
  }

  /**
   * 文件 -> Bitmap
   */
  public static Bitmap decodeBitmap(File file) {
    if (file == null) {
      return null;
    }
    // BitmapFactory.decodeFile returns null when the path cannot be decoded, which mergeAndSave
    // relies on to skip the file.
    return BitmapFactory.decodeFile(file.getAbsolutePath());
  }

  /**
   * 保存图片
   */
  public static void saveBitmap(Bitmap bitmap, File file) {
    if (bitmap == null) {
      return;
    }
    // The old file is deleted first so a failed write cannot leave a previous image in its place.
    if (file.exists()) {
      file.delete();
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value 100 has no effect. Write errors are printed and
      // the incomplete file is removed.
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) { // 注意图片格式
        throw new IOException("compress returned false");
      }
      out.flush();
    } catch (Exception e) {
      e.printStackTrace();
      file.delete();
    }
  }

}
