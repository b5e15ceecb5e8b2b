/*
 * Collects four required signer fields, and four more etAudio* fields when the host's contract is
 * not adult, then renders them into a PNG image. isInputValid checks the fields in a fixed order
 * and shows a message for the first blank one. When all pass, it calls renderTopPart, which
 * inflates item_sign_top, fills it through layoutInfoView and saves it with saveViewAsPng as
 * TopInfo.png under Constants.getImageDir(). The adult flag is shared through ContractsActivity
 * and also decides whether rlYoung is shown when the page becomes visible. lazyLoad asks the
 * presenter for the contract matching the signType given to newInstance.
 */
package com.client.ytkorean.netschool.ui.Contracts.inputStep;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsBottomEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoungInputInfoFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {

    /**
     * These four fields are required for every contract type.
     */
    public EditText  etName,etIdCard,etAddress,etConnect;
    /**
     * These fields are checked only when activity.isAdultContract() is false, but layoutInfoView
     * copies them into the image in every case.
     */
    public EditText etAudioName, etAudioIdCard, etAudioAddress, etAudioPhone;

    public LinearLayout rlYoung;

    /**
     * Read from the "sg" argument in initView and defaults to 1 when the key is absent.
     */
    public int signType;
    public ContractsActivity activity;

    /**
     * Stores signType under "sg", the key that initView reads back.
     */
    public static YoungInputInfoFragment newInstance(int signType) {
        Bundle args = new Bundle();
        args.putInt("sg",signType);
        YoungInputInfoFragment fragment = new YoungInputInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // lazyLoad runs after initView, so signType already holds the argument value.
        presenter.loadContract(signType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_young_input_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns true only when every required field is non-blank after trimming, so input of only
     * spaces fails. A true result also means the PNG has just been rendered. For example, a filled
     * name with a blank ID number shows the ID message, returns false and renders nothing.
     */
    public boolean isInputValid(){
        if(!TextUtils.isEmpty(etName.getText().toString().trim())){
            if(!TextUtils.isEmpty(etIdCard.getText().toString().trim())){
                if(!TextUtils.isEmpty(etAddress.getText().toString().trim())){
                    if(!TextUtils.isEmpty(etConnect.getText().toString().trim())){
                        // The flag is read at validation time, so a change made in the choose step
                        // after this page was first shown still applies.
                        if(activity.isAdultContract()){
                            renderTopPart(getActivity());
                            return true;
                        } else {
                            //8个都要判断 区分原创与制定未成年
                            if(!TextUtils.isEmpty(etAudioName.getText().toString().trim())){
                                if(!TextUtils.isEmpty(etAudioIdCard.getText().toString().trim())){
                                    if(!TextUtils.isEmpty(etAudioAddress.getText().toString().trim())){
                                        if(!TextUtils.isEmpty(etAudioPhone.getText().toString().trim())){
                                            renderTopPart(getActivity());
                                            return true;
                                        } else {
                                            showMessage("\u8bf7\u8f93\u5165\u6cd5\u5b9a\u76d1\u62a4\u4eba\u8054\u7cfb\u65b9\u5f0f" );
                                        }
                                    } else {
                                        showMessage("\u8bf7\u8f93\u5165\u6cd5\u5b9a\u76d1\u62a4\u4eba\u5730\u5740" );
                                    }
                                } else {
                                    showMessage("\u8bf7\u8f93\u5165\u6cd5\u5b9a\u76d1\u62a4\u4eba\u8eab\u4efd\u8bc1\u53f7\u7801" );
                                }
                            } else {
                                showMessage("\u8bf7\u8f93\u5165\u6cd5\u5b9a\u76d1\u62a4\u4eba\u59d3\u540d" );
                            }
                        }
                    } else {
                        showMessage("\u8bf7\u8f93\u5165\u8054\u7cfb\u65b9\u5f0f"  );
                    }
                } else {
                    showMessage("\u8bf7\u8f93\u5165\u5730\u5740"  );
                }
            } else {
                showMessage("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801"  );
            }
        } else {
            showMessage("\u8bf7\u8f93\u5165\u59d3\u540d");
        }
        // Every failing branch ends here after showing its single message.
        return false;
    }

    /**
     * 填入输入内容并将View保存为图片
     */
    public void layoutInfoView(View view, int width,int height) {
        //指定大小，但是显示位置始终在左上角
        view.layout(0,0, width,height);

        // The views are looked up in the inflated template, not in this fragment's layout, so
        // edits here change only the image.
        TextView mName = view.findViewById(R.id.mName);
        TextView mIDCard = view.findViewById(R.id.mIDCard);
        TextView mAddress = view.findViewById(R.id.mAddress);
        TextView mConnect = view.findViewById(R.id.mConnect);

        TextView mAudioName = view.findViewById(R.id.mAudioName);
        TextView mAudioIdCard = view.findViewById(R.id.mAudioIdCard);
        TextView mAudioAddress = view.findViewById(R.id.mAudioAddress);
        TextView mAudioPhone = view.findViewById(R.id.mAudioPhone);

        // 画幅 内容修改
        mName.setText(etName.getText().toString().trim());
        // Values are trimmed the same way isInputValid checks them, so the image shows exactly
        // what passed validation.
        mIDCard.setText(etIdCard.getText().toString().trim());
        mAddress.setText(etAddress.getText().toString().trim());
        mConnect.setText(etConnect.getText().toString().trim());

        // For an adult contract these may be blank and then appear as empty text in the image.
        mAudioName.setText(etAudioName.getText().toString().trim());
        mAudioIdCard.setText(etAudioIdCard.getText().toString().trim());
        mAudioAddress.setText(etAudioAddress.getText().toString().trim());
        mAudioPhone.setText(etAudioPhone.getText().toString().trim());

        //重新测量
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        //重新布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // By now the view has been measured with the exact width and a height capped at the passed
        // height, then laid out to its measured size, which viewToBitmap reads back. For example,
        // width 1080 with content 600px high yields a 1080x600 bitmap. The same file name is
        // overwritten on each call.
        saveViewAsPng(view, Constants.getImageDir() + "TopInfo.png");
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void initView(View root) {
        etName = root.findViewById(R.id.etName);
        etIdCard = root.findViewById(R.id.etIdCard);
        etAddress = root.findViewById(R.id.etAddress);
        etConnect = root.findViewById(R.id.etConnect);
        etAudioName = root.findViewById(R.id.etAudioName);
        etAudioIdCard = root.findViewById(R.id.etAudioIdCard);
        etAudioAddress = root.findViewById(R.id.etAudioAddress);
        etAudioPhone = root.findViewById(R.id.etAudioPhone);
        rlYoung = root.findViewById(R.id.rlYoung);
        activity = (ContractsActivity) getActivity();
        // A missing key gives 1, the same signType lazyLoad would then request.
        signType = getArguments().getInt("sg",1);

    }

    /**
     * EventBus calls this on the main thread with each ContractsBottomEvent once the fragment is
     * registered; the path is only read into a local.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBottomPicture(ContractsBottomEvent event) {
        String bottomPath = event.getImagePath();

    }

    /**
     * Acts only when the page becomes visible: an adult contract hides rlYoung with GONE so it
     * takes no space, otherwise rlYoung is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){// 如果原版 remove监护人
            if(activity.isAdultContract()){
                rlYoung.setVisibility(View.GONE);
            } else {
                rlYoung.setVisibility(View.VISIBLE);
            }
        }
    }

    public void renderTopPart(Activity mActivity){
        // Inflated with a null parent, so the view has no layout params and its size comes only
        // from the explicit measure and layout in layoutInfoView.
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.item_sign_top, null);
        //获取窗口管理器
        WindowManager windowManager = mActivity.getWindowManager();

        //通过窗口管理器获取屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // The width comes from Constants.screenWidth, while the height is the display height read
        // from the metrics above and acts as the upper bound for the image.
        layoutInfoView(mView,Constants.screenWidth,height);
    }

    /**
     * Android View转为Bitmap实现(View生成图片，可用于截图或生成单独的图片)
     *
     * @param view
     * @return bitmap
     */
    public Bitmap viewToBitmap(View view) {
        // These are the sizes from the last layout pass. A zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException, so the view must be laid out first.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // 如果不设置canvas画布为白色，则生成透明
        view.layout(0, 0, w, h);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Android View转为Bitmap, 并保存至手机
     */
    public final void saveViewAsPng(View view, String pngName) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        Bitmap bitmap = viewToBitmap(view);
        //获取到png图片达到byte数组
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

        byte[] bitmapData = bos.toByteArray();
        if (bitmapData != null) {
            File pdfFile = new File(pngName);//文件路径
            // An existing file at the path is deleted first so the new bytes replace it
            // completely.
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(pdfFile);
                fos.write(bitmapData);
            } catch (FileNotFoundException e) {
                // Write failures are only logged and the method returns normally, so isInputValid
                // still returns true even if no file was written.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream whether or not the write succeeded.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        view.destroyDrawingCache();
    }

    /**
     * This page loads its contract through the presenter, but these callbacks take no action on
     * the results.
     */
    @Override
    public void showContract(ContractsBean bean) {

    }

    @Override
    public void onUploadSuccess(BaseData baseData) {

    }

    @Override
    public void onError(String msg) {

    }
}
