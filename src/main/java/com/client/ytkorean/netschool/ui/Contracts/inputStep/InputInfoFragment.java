/*
 * Collects a signer's details for a contract, checks that they are complete, and renders them into
 * an off-screen layout saved as TopInfo.png. The sign type comes from the fragment arguments and
 * is used to load the contract. The signature path arrives separately through a
 * ContractsBottomEvent, which also marks the signature field as done. After validateInput passes,
 * createTopInfo inflates the layout, renderTopInfo fills and measures it, and saveViewAsPng writes
 * it and posts a ContractsPicturesEvent with the top-info path and signature path, the event
 * getPictures in the finish step handles.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsBottomEvent;
import com.client.ytkorean.library_base.event.ContractsPicturesEvent;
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
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputInfoFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {

  public ContractsActivity contractsActivity;
  public int signType;
  public EditText etName;
  public EditText etIdCard;
  public EditText etPhone;
  public EditText etAddress;
  public EditText etConnect;
  public TextView mSign;
  /**
   * Signature image path from the latest ContractsBottomEvent; it stays null until one arrives and
   * is passed on with the pictures event.
   */
  public String bottomPicture;

  /**
   * The sign type is stored under the key "sg", which initView reads back with 1 as the default.
   */
  public static InputInfoFragment newInstance(int sg) {
    Bundle args = new Bundle();
    args.putInt("sg",sg);
    InputInfoFragment fragment = new InputInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void lazyLoad() {
    // Uses signType as set in initView, so it depends on initView having run first.
    presenter.loadContract(signType);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_input_info;
  }

  @Override
  public ContractsPresenter createPresenter() {
    return new ContractsPresenter(this);
  }

  @Override
  public void initView(View view) {
    contractsActivity = (ContractsActivity) getActivity();
    signType = getArguments().getInt("sg",1);
    mSign.setOnClickListener(v -> {
      contractsActivity.jumpToStep(2);
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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

  /**
   * Checks the fields in order and stops at the first empty one with that field's message; text is
   * trimmed, so input of only spaces counts as empty.
   */
  public boolean validateInput() {
    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
      showToast("请输入姓名");
      return false;
    } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
      showToast("请输入身份证号码");
      return false;
    } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
      showToast("请输入手机号/微信号");
      return false;
    } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
      showToast("请输入地址");
      return false;
    } else if (TextUtils.isEmpty(etConnect.getText().toString().trim())) {
      showToast("请输入联系方式");
      return false;
    } else if (!"已填写".equals(mSign.getText().toString())) {
      showToast("请完成签名");
      return false;
    }
    // A successful check also renders and saves the top-info image on the calling thread before
    // true is returned.
    createTopInfo(getActivity());
    return true;
  }

  public void renderTopInfo(View v, int width, int height) {
    v.layout(0, 0, width, height); // UI视图的大小
    TextView mName = v.findViewById(R.id.mName);
    TextView mIDCard = v.findViewById(R.id.mIDCard);
    TextView mWechat = v.findViewById(R.id.mWechat);
    TextView mAddress = v.findViewById(R.id.mAddress);
    TextView mConnect = v.findViewById(R.id.mConnect);
    mName.setText(etName.getText().toString().trim());
    mIDCard.setText(etIdCard.getText().toString().trim());
    mWechat.setText(etPhone.getText().toString().trim());
    mAddress.setText(etAddress.getText().toString().trim());
    mConnect.setText(etConnect.getText().toString().trim());
    // Width is fixed to the given width, and height may grow up to the given limit; the view is
    // then laid out at its measured size, so the saved image is only as tall as its content.
    int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
    v.measure(widthSpec, heightSpec);
    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()); // UI视图的大小
    saveViewAsPng(v, Constants.getImageDir() + "TopInfo.png");
  }

  public void createTopInfo(Activity activity) {
    View v = LayoutInflater.from(activity).inflate(R.layout.item_sign_top, null);
    WindowManager manager = activity.getWindowManager();
    DisplayMetrics outMetrics = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(outMetrics);
    int width = outMetrics.widthPixels;
    int height = outMetrics.heightPixels;
    // The width passed is Constants.screenWidth, and the display height only caps how tall the
    // rendered view may become.
    renderTopInfo(v, Constants.screenWidth, height);
  }

  /**
   * Draws the view at its current laid-out size; that size must be non-zero, since
   * Bitmap.createBitmap rejects zero dimensions.
   */
  public Bitmap viewToBitmap(View v) {
    int width = v.getWidth();
    int height = v.getHeight();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);// 填充白色
    v.layout(0, 0, width, height);
    v.draw(canvas);
    return bitmap;
  }

  public final void saveViewAsPng(View v, String fileName) {
    v.setDrawingCacheEnabled(true);
    v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    v.setDrawingCacheBackgroundColor(Color.WHITE);
    Bitmap bitmap = viewToBitmap(v);
    // The bitmap is first compressed to PNG in memory, then the bytes replace any existing file;
    // write errors are only printed.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    byte[] byteArray = out.toByteArray();
    if (null != byteArray) {
      File file = new File(fileName);
      if (file.exists()) {
        file.delete();
      }
      try (OutputStream outputStream = new FileOutputStream(file)) {
        outputStream.write(byteArray);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // The event is posted after the write attempt, carrying this file path and the current
    // signature path.
    EventBus.getDefault().post(new ContractsPicturesEvent(fileName,bottomPicture));
    v.destroyDrawingCache();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getBottomPicture(ContractsBottomEvent event) {
    bottomPicture = event.getImagePath();
    // Only a non-empty path marks the signature as filled; an empty path still overwrites
    // bottomPicture but leaves the label unchanged.
    if (!TextUtils.isEmpty(bottomPicture)) {
      mSign.setText("已填写");
    }
  }
}
