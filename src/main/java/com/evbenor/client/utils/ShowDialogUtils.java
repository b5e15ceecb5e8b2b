/*
 * Builds and shows the app's pop-up dialogs as static helpers: WeChat contact sheets that copy an
 * account and launch WeChat or a mini program, a picture viewer that can load or save the
 * original, a recording comparison with two players and waveform data, a picture pager, short
 * self-closing tips, a knowledge-point sheet and several single-action prompts. Most show methods
 * inflate a layout, change the window's gravity, size, background and decor padding, write the
 * attributes back, show the dialog and then wire its clicks. The two common WeChat sheets are the
 * only ones that share state: the static dialog field, which each call replaces and
 * hideVideoStudyList dismisses. Their copying click handlers call copy before openWx, so the
 * account is already on the clipboard when WeChat comes up. Analytics go to MobclickAgent, and
 * cross-screen signals go to the default EventBus.
 */
package com.evbenor.client.utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.ScreenUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.widgets.RingProgressBar;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.MvpBaseActivity;
import com.evbenor.client.base.fragment.MvpBaseFragment;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.DownloadSuccessEvent;
import com.evbenor.client.event.GoNextEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.dialogue.KnowledgeListBean;
import com.evbenor.client.module.dialogue.PointMapBean;
import com.evbenor.client.module.material.MaterialDetailBean;
import com.evbenor.client.widgets.CircleImageView;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.ExpandBottomSheetDialog;
import com.evbenor.client.widgets.RecordWaveLineView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowDialogUtils {

    public static String TAG = "ShowDialogUtils";

    /**
     * Copies wx to the clipboard and brings WeChat to the front, but only when AppUtils reports it
     * installed; otherwise nothing is copied and a short toast says WeChat is missing. The launch
     * uses a fresh MAIN/LAUNCHER intent that takes only the component from the package manager's
     * launch intent, and FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. If the
     * package manager returns no launch intent, the account stays copied but nothing opens.
     */
    public static void copyWxAndOpen(Context context, String wx) {
        if (AppUtils.isWeixinAvilible(context)) {
            copy(context, wx);
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= 3) {
                intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            }
            Intent intent1 = new Intent(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (null != intent) {
                intent1.setComponent(intent.getComponent());
                context.startActivity(intent1);
            }
        } else {
            Toast.makeText(context, "您还未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shared by showCommonDialog and showCommonWindowDialog, each of which overwrites it with the
     * sheet it creates, and read by hideVideoStudyList. Their click handlers read this field at
     * tap time, so they dismiss whichever sheet it holds at that moment.
     */
    public static ExpandBottomSheetDialog dialog;

    /**
     * Dismisses the sheet held in dialog if it is showing; a null field or a sheet that is already
     * hidden makes this a no-op.
     */
    public static void hideVideoStudyList() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    /**
     * Puts content on the system clipboard as a single plain-text item labelled "Label", replacing
     * whatever the primary clip held before.
     */
    public static void copy(Context context, String content) {

        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        //创建剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));

    }

    /**
     * 显示公用底部弹窗
     *
     * @param context  上下文
     * @param tipsText 顶部标题
     * @param headText 头部标题
     * @param wxTitle  微信标题
     * @param wxDesc   微信描述
     * @param coverRes 微信图片
     * @param wxNumber 要复制的微信号
     */
    public static void showCommonDialog(Context context, String tipsText, SpannableStringBuilder headText, String wxTitle, String wxDesc, @DrawableRes int coverRes, String wxNumber, OnWxCopyListener onWxCopyListener, Boolean showQc) {
        // A sheet that is still showing is dismissed only when it reports an owner activity that
        // is not finishing. In every other case the field is just overwritten below, and the old
        // sheet is not dismissed here.
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity()!=null && !dialog.getOwnerActivity().isFinishing()){
                dialog.dismiss();
            }
        }
        // The new sheet replaces the shared field before show(), so hideVideoStudyList and the
        // click handlers below act on it and not on the previous one.
        dialog = new ExpandBottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_flow_common);

        ImageView ivHeadBg = dialog.findViewById(R.id.iv_head_bg);
        TextView tvTips = dialog.findViewById(R.id.tv_tips);
        TextView tvHead = dialog.findViewById(R.id.tv_head);
        TextView tvWxTitle = dialog.findViewById(R.id.tv_wx_title);
        TextView tvWxDesc = dialog.findViewById(R.id.tv_wx_desc);
        ImageView ivWxCover = dialog.findViewById(R.id.iv_wx_cover);
        TextView tvCopyJump = dialog.findViewById(R.id.tv_copy_jump);
        TextView tvOpenWx = dialog.findViewById(R.id.tv_open_wx);
        // TextView shows a null text as empty, so callers may leave any of these texts out without
        // a crash here.
        tvTips.setText(tipsText);
        tvHead.setText(headText);
        tvWxTitle.setText(wxTitle);
        tvWxDesc.setText(wxDesc);
        ivWxCover.setImageResource(coverRes);
        // Tapping the title and tapping the copy button do the same thing: copy first so the
        // number is on the clipboard when WeChat opens, then notify the listener, then dismiss.
        tvWxTitle.setOnClickListener(v -> {
            copy(context, wxNumber);
            openWx(context);
            if(onWxCopyListener!=null){
                onWxCopyListener.onWxCopy();
            }
            dialog.dismiss();
        });
        tvCopyJump.setOnClickListener(v -> {
            copy(context, wxNumber);
            openWx(context);
            if(onWxCopyListener!=null){
                onWxCopyListener.onWxCopy();
            }
            dialog.dismiss();
        });
        // This button only opens WeChat and copies nothing, yet it still calls onWxCopy, so a
        // listener cannot tell which of the three buttons was used.
        tvOpenWx.setOnClickListener(v -> {
            openWx(context);
            if(onWxCopyListener!=null){
                onWxCopyListener.onWxCopy();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 显示公用底部弹窗
     *
     * @param context  上下文
     * @param tipsText 顶部标题
     * @param headText 头部标题
     * @param wxTitle  微信标题
     * @param wxDesc   微信描述
     * @param coverRes 微信图片
     * @param wxNumber 要复制的微信号
     */
    public static void showCommonWindowDialog(Context context, String tipsText, SpannableStringBuilder headText, String wxTitle, String wxDesc, @DrawableRes int coverRes, String wxNumber, OnWxCopyListener onWxCopyListener, Boolean showQc) {
        // Same flow as showCommonDialog, including the conditional dismiss and the shared field,
        // but it inflates dialog_flow_common_window. The two methods differ only in the layout
        // they inflate.
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity()!=null && !dialog.getOwnerActivity().isFinishing()){
                dialog.dismiss();
            }
        }
        dialog = new ExpandBottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_flow_common_window);

        ImageView ivHeadBg = dialog.findViewById(R.id.iv_head_bg);
        TextView tvTips = dialog.findViewById(R.id.tv_tips);
        TextView tvHead = dialog.findViewById(R.id.tv_head);
        TextView tvWxTitle = dialog.findViewById(R.id.tv_wx_title);
        TextView tvWxDesc = dialog.findViewById(R.id.tv_wx_desc);
        ImageView ivWxCover = dialog.findViewById(R.id.iv_wx_cover);
        TextView tvCopyJump = dialog.findViewById(R.id.tv_copy_jump);
        TextView tvOpenWx = dialog.findViewById(R.id.tv_open_wx);
        tvTips.setText(tipsText);
        tvHead.setText(headText);
        tvWxTitle.setText(wxTitle);
        tvWxDesc.setText(wxDesc);
        ivWxCover.setImageResource(coverRes);
        tvWxTitle.setOnClickListener(v -> {
            copy(context, wxNumber);
            openWx(context);
            if(onWxCopyListener!=null){
                onWxCopyListener.onWxCopy();
            }
            dialog.dismiss();
        });
        tvCopyJump.setOnClickListener(v -> {
            copy(context, wxNumber);
            openWx(context);
            if(onWxCopyListener!=null){
                onWxCopyListener.onWxCopy();
            }
            dialog.dismiss();
        });
        tvOpenWx.setOnClickListener(v -> {
            openWx(context);
            if(onWxCopyListener!=null){
                onWxCopyListener.onWxCopy();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 显示公用底部弹窗
     *
     * @param context  上下文
     * @param tipsText 顶部标题
     * @param headText 头部标题
     * @param wxTitle  微信标题
     * @param wxDesc   微信描述
     * @param coverRes 微信图片
     * @param wxNumber 要复制的微信号
     */
    public static void showCommonDialog(Context context, String tipsText, SpannableStringBuilder headText, String wxTitle, String wxDesc, @DrawableRes int coverRes, String wxNumber, OnWxCopyListener onWxCopyListener) {
        // Delegates with showQc set to false and keeps the caller's listener.
        showCommonDialog(context, tipsText, headText, wxTitle, wxDesc, coverRes, wxNumber, onWxCopyListener, false);
    }

    /**
     * 显示公用底部弹窗
     *
     * @param context  上下文
     * @param tipsText 顶部标题
     * @param headText 头部标题
     * @param wxTitle  微信标题
     * @param wxDesc   微信描述
     * @param coverRes 微信图片
     * @param wxNumber 要复制的微信号
     */
    public static void showCommonDialog(Context context, String tipsText, SpannableStringBuilder headText, String wxTitle, String wxDesc, @DrawableRes int coverRes, String wxNumber) {
        // Delegates with no listener, so none of the buttons reports a copy back to the caller.
        showCommonDialog(context, tipsText, headText, wxTitle, wxDesc, coverRes, wxNumber, null, false);
    }

    /**
     * 显示公用底部弹窗
     *
     * @param context  上下文
     * @param tipsText 顶部标题
     * @param headText 头部标题
     * @param wxTitle  微信标题
     * @param wxDesc   微信描述
     * @param coverRes 微信图片
     * @param wxNumber 要复制的微信号
     */
    public static void showCommonWindowDialog(Context context, String tipsText, SpannableStringBuilder headText, String wxTitle, String wxDesc, @DrawableRes int coverRes, String wxNumber) {
        // Window variant of the shortest overload: no listener and showQc false.
        showCommonWindowDialog(context, tipsText, headText, wxTitle, wxDesc, coverRes, wxNumber, null, false);
    }

    /**
     * 跳转到微信
     *
     * @param context
     */
    public static void openWx(Context context) {
        // Same launch as copyWxAndOpen but without touching the clipboard. The copying callers run
        // copy before this, so the value is ready to paste once WeChat is in front.
        if (AppUtils.isWeixinAvilible(context)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            Intent intent1 = new Intent(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (null != intent) {
                intent1.setComponent(intent.getComponent());
                context.startActivity(intent1);
            }
        } else {
            Toast.makeText(context, "您还未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Full-width bottom sheet whose close icon dismisses it and whose copy button logs an
     * analytics event chosen by fromType, then opens a mini program or copies wxNumber and
     * launches WeChat. The text on screen is wxStr, while wxNumber is what gets copied, so the two
     * can differ. The sheet stays open after the copy button; only the close icon dismisses it.
     */
    public static void showMyWxInviteDialog(MvpBaseFragment fragment, int fromType, @DrawableRes int bgRes, @DrawableRes int copyIcon, String wxNumber, String wxStr, String miniAppId) {
        if (fragment.getActivity() == null && !(fragment.getActivity() instanceof MvpBaseActivity)) return;
        // The cast needs the fragment to be attached to an MvpBaseActivity, because that activity
        // becomes the dialog's context and is passed on to WxUtil.
        MvpBaseActivity context = (MvpBaseActivity) fragment.getActivity();
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.dialog_my_wx_invite, null);
        mydialog.setContentView(myview);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // An empty ColorDrawable is fully transparent, so only the layout's own background shows.
        // The gravity and size set on wl take effect only once setAttributes writes them back
        // below.
        window.setBackgroundDrawable(new ColorDrawable());
        // 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        mydialog.show();
        myview.findViewById(R.id.iv_close).setOnClickListener(v -> mydialog.dismiss());
        ImageView imageView = myview.findViewById(R.id.iv_bg);
        imageView.setImageResource(bgRes);
        ImageView imageView1 = myview.findViewById(R.id.iv_copy_wx);
        imageView1.setImageResource(copyIcon);
        TextView textView = myview.findViewById(R.id.tv_wx_num);
        // String.valueOf turns a null wxStr into the text "null" instead of leaving the view
        // empty.
        textView.setText(String.valueOf(wxStr));
        myview.findViewById(R.id.tv_copy_wx).setOnClickListener(v -> {
            // fromType 1, 2 and 3 each log their own event id. Any other value logs nothing but
            // still runs the mini-program or copy step below.
            switch (fromType) {
                case 1: {
                    MobclickAgent.onEvent(fragment.getContext(), "my_dub_group_wx");
                }
                break;
                case 2: {
                    MobclickAgent.onEvent(fragment.getContext(), "my_fanju_wx");
                }
                break;
                case 3: {
                    MobclickAgent.onEvent(fragment.getContext(), "my_get_course_wx");
                }
                break;
                default:
            }
            // A non-empty miniAppId takes priority: the mini program opens and wxNumber is not
            // copied. With a null or empty miniAppId the account is copied and WeChat is launched
            // through WxUtil.
            if (!TextUtils.isEmpty(miniAppId)) {
                WxShareUtil.openMiniProgram(miniAppId);
            } else {
                WxUtil.copyWxAndOpen(context, wxNumber);
            }
        });
    }

    /**
     * 复制微信号后的回调
     */
    public interface OnWxCopyListener {
        /**
         * Called after any of the three buttons in the common sheets, after WeChat is launched and
         * just before the sheet is dismissed.
         */
        void onWxCopy();
    }

    /**
     * 点击事件
     */
    public interface OnViewClickListener {
        /**
         * Called by showFollowStepFinishDialog after either of its two buttons, once the dialog
         * has been dismissed.
         */
        void onClick();
    }

    /**
     * Full-screen viewer for one material picture over a dimmed backdrop. It shows the best image
     * available and offers to load or save the original. The order of preference is a file saved
     * earlier in the picture directory, then a cached copy of the original URL, then the preview
     * URL. Tapping the close icon or the image itself dismisses it.
     */
    public static void showPictureDownload(final MvpBaseActivity context, final MaterialDetailBean.DataBean.ListBean data) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.dialog_picture_download, null);
        mydialog.setContentView(myview);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // #88000000 is black with alpha 0x88, about 53% opacity, which dims the screen behind the
        // viewer.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
        // 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        // The saved name is the original URL's last segment plus ".jpg": for a URL ending in
        // /img/abc this gives the picture directory followed by /abc.jpg, and one ending in
        // /abc.png gives /abc.png.jpg. The exists-check below tests this same path. The URL must
        // be non-null and contain a "/", because otherwise lastIndexOf returns -1 and substring
        // throws.
        String localPath = AppUtils.getPictureDri() + data.getPhotoOrgImgurl().substring(data.getPhotoOrgImgurl().lastIndexOf("/")) + ".jpg";
        mydialog.show();
        myview.findViewById(R.id.iv_close).setOnClickListener(v -> mydialog.dismiss());
        myview.findViewById(R.id.mImageView).setOnClickListener(v -> mydialog.dismiss());
        RingProgressBar mLoad = myview.findViewById(R.id.mLoad);
        TextView mOrganize =  myview.findViewById(R.id.tv_original);
        // Loads the original URL into the same ImageView as the preview and replaces it. The
        // button is hidden only once Glide reports the resource ready, so a failed load leaves the
        // button visible for another try.
        mOrganize.setOnClickListener(v->{
            MobclickAgent.onEvent(context,"sucai_organize_event",data.getId()+"");
            ImageLoader.with(context).loadUrlWithListener((ImageView) myview.findViewById(R.id.mImageView), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Animated originals are set to loop forever. Returning false from both
                    // callbacks lets Glide still deliver the result to the target as usual.
                    if(resource instanceof GifDrawable){
                        ((GifDrawable)resource).setLoopCount(GifDrawable.LOOP_FOREVER);
                    }
                    ((TextView) myview.findViewById(R.id.tv_original)).setVisibility(View.GONE);
                    return false;
                }
            },data.getPhotoOrgImgurl());
        });
        // Starts saving the original. The callbacks that touch views go through myview.post, which
        // runs them on the main thread whichever thread the downloader calls from.
        myview.findViewById(R.id.iv_download).setOnClickListener(v -> {
            MobclickAgent.onEvent(context,"sucai_download_event",data.getId()+"");
            DownloadUtil.downloadPicture(data.getPhotoOrgImgurl(), new DownloadListener() {
                @Override
                public void onStart() {
                    myview.post(new Runnable() {
                        @Override
                        public void run() {
                            mLoad.setVisibility(View.VISIBLE);
                        }
                    });

                }

                @Override
                public void onProgress(final int value) {
                    myview.post(new Runnable() {
                        @Override
                        public void run() {
                            mLoad.setProgress(value);
                        }
                    });
                }

                @Override
                public void onFinish(final String path) {
                    myview.post(new Runnable() {
                        @Override
                        public void run() {
                            // Announces the saved picture's id on the default EventBus, then
                            // switches the viewer to the saved file and hides the download,
                            // progress and original controls. This matches what the exists-branch
                            // below shows when the viewer is opened again later.
                            EventBus.getDefault().post(new DownloadSuccessEvent(data.getId()));
                            myview.findViewById(R.id.iv_download).setVisibility(View.GONE);
                            mLoad.setVisibility(View.GONE);
                            myview.findViewById(R.id.tv_original).setVisibility(View.GONE);
                            ImageLoader.with(context).loadFile((ImageView) myview.findViewById(R.id.mImageView), new File(path));
                            context.showToast("已保存到相册");
                            DownloadUtil.updatePhotoMedia(path, context);
                        }
                    });

                }

                @Override
                public void onFail(String error) {
                    // Unlike the other callbacks this one is not posted to the view, so the toast
                    // runs on whatever thread reports the failure, and the progress ring stays as
                    // it was.
                    context.showToast(error);
                }

                // A picture reported as already present changes nothing in the viewer.
                @Override
                public void onExist() {
                    myview.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                }
            },false);
        });
        // Sizes above 2000 go to CacheUtils.getFormatSize and smaller ones to getFormatKbSize; a
        // size of 1500, for example, takes the second formatter.
        if (data.getSize() > 2000) {
            ((TextView)myview.findViewById(R.id.tv_original)).setText("查看原图 ( " + CacheUtils.getFormatSize(data.getSize()) + " )");
        } else {
            ((TextView)myview.findViewById(R.id.tv_original)).setText("查看原图 ( " + CacheUtils.getFormatKbSize(data.getSize()) + " )");
        }
        // A saved copy leaves nothing to fetch, so both the original button and the download
        // button are hidden and the file is shown directly.
        if (com.client.ytkorean.library_base.utils.FileUtils.isFileExist(localPath)) {
            ((TextView)myview.findViewById(R.id.tv_original)).setVisibility(View.GONE);
            myview.findViewById(R.id.iv_download).setVisibility(View.GONE);
            ImageLoader.with(context).loadFile((ImageView) myview.findViewById(R.id.mImageView), new File(localPath));
        } else {
            // A cached copy of the original hides only the original button. The download button
            // remains, so the picture can still be saved to the album.
            File cacheFile = com.client.ytkorean.library_base.utils.FileUtils.getCacheFile(context, data.getPhotoOrgImgurl());
            if (cacheFile != null) {
                ((TextView)myview.findViewById(R.id.tv_original)).setVisibility(View.GONE);
                ImageLoader.with(context).loadFile((ImageView) myview.findViewById(R.id.mImageView), cacheFile);
            } else {
                // With nothing stored locally, the lighter preview URL is shown and both controls
                // stay visible.
                ImageLoader.with(context).loadUrl((ImageView) myview.findViewById(R.id.mImageView), data.getPhotoImgUrl());
            }
        }
    }

    /**
     * Bottom sheet that compares the user's recording at localPath with the reference audio at
     * server. Each side can be played alone through the shared SceneMediaManager. The mix button
     * plays both at once through two MediaPlayers owned by this dialog. Two MP3RadioStreamPlayer
     * instances report line data for each source to the RecordWaveLineView.
     */
    public static void showRecordLine(MvpBaseActivity context, String localPath, String server) {
        Dialog mydialog = new Dialog(context, R.style.transparentDialog);
        View myview = View.inflate(context, R.layout.dialog_dialogue_record_line, null);
        mydialog.setContentView(myview);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);

        mydialog.show();
        ImageView imageView = (ImageView) myview.findViewById(R.id.iv_mix);
        // The two players belong to this dialog and are released together in the dismiss listener,
        // so neither may be used after the sheet closes. prepareAsync returns at once, and
        // readiness is reported later through the prepared flags.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(localPath);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaPlayer mediaPlayer1 = new MediaPlayer();
        try {
            mediaPlayer1.reset();
            mediaPlayer1.setDataSource(server);
            mediaPlayer1.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When either player finishes, the mix icon goes back to the static drawable. Whichever of
        // the two ends first does this, even while the other is still playing.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                imageView.clearAnimation();
                imageView.setImageResource(R.drawable.ic_mu1_0326);
            }
        });
        // A two-element array is used because lambdas can only capture effectively final locals.
        // Index 0 tracks the local recording player and index 1 the server player.
        final boolean[] prepared = new boolean[2];
        mediaPlayer.setOnPreparedListener(mp -> prepared[0] = true);
        mediaPlayer1.setOnPreparedListener(mp -> prepared[1] = true);
        mydialog.setOnDismissListener(d -> {
            mediaPlayer.release();
            mediaPlayer1.release();
        });
        mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                imageView.clearAnimation();
                imageView.setImageResource(R.drawable.ic_mu1_0326);
            }
        });
        myview.findViewById(R.id.iv_close).setOnClickListener(v -> mydialog.dismiss());
        // Single-side playback goes through the shared SceneMediaManager with TYPE_RECORD and
        // binds the tapped icon as its animated view; the user-side button below does the same
        // with localPath. The dialog's own two players are not involved.
        myview.findViewById(R.id.iv_right_voice).setOnClickListener(v -> {
            SceneMediaManager.getInstance().bindAminView((ImageView) v, SceneMediaManager.TYPE_RECORD);
            SceneMediaManager.getInstance().play(SceneMediaManager.TYPE_RECORD, server, false, 1);
        });
        myview.findViewById(R.id.iv_user_record).setOnClickListener(v -> {
            SceneMediaManager.getInstance().bindAminView((ImageView) v, SceneMediaManager.TYPE_RECORD);
            SceneMediaManager.getInstance().play(SceneMediaManager.TYPE_RECORD, localPath, false, 1);
        });
        myview.findViewById(R.id.iv_mix).setOnClickListener(v -> {
            // The mix starts only after both players are prepared, so the two tracks begin
            // together. Taps before that are ignored without feedback.
            if (!prepared[0] || !prepared[1]) return;
            mediaPlayer.start();
            mediaPlayer1.start();
            // The animated drawable is set first and then started, because an AnimationDrawable
            // does not run until start() is called.
            imageView.setImageResource(R.drawable.anim_scene_record_play_type2);
            ((AnimationDrawable) imageView.getDrawable()).start();
        });
        RecordWaveLineView waveLineView = (RecordWaveLineView) myview.findViewById(R.id.waveline);

        // The server waveform work is queued on the view, so it runs after the main thread's
        // current work, while the local one below starts right away. Each player hands its line
        // data to the UI thread for the wave view and releases itself inside its own callback
        // after the first result.
        myview.post(new Runnable() {
            @Override
            public void run() {
                MP3RadioStreamPlayer mp3RadioStreamPlayer = new MP3RadioStreamPlayer();
                mp3RadioStreamPlayer.setUrlString(server);
                mp3RadioStreamPlayer.setCallback(new MP3RadioStreamPlayer.getResultCallback() {
                    @Override
                    public void getLineData(LineListData lineData) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                waveLineView.setRightData(lineData);
                            }
                        });
                        mp3RadioStreamPlayer.release();
                    }
                });
                try {
                    if (false) throw new IOException();
                    mp3RadioStreamPlayer.play();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Local recording waveform: the same steps as the server one, except that it feeds
        // setRecordData instead of setRightData.
        MP3RadioStreamPlayer mp3RadioStreamPlayer = new MP3RadioStreamPlayer();
        mp3RadioStreamPlayer.setUrlString(localPath);
        mp3RadioStreamPlayer.setCallback(new MP3RadioStreamPlayer.getResultCallback() {
            @Override
            public void getLineData(LineListData lineData) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waveLineView.setRecordData(lineData);
                    }
                });
                mp3RadioStreamPlayer.release();
            }
        });
        try {
            if (false) throw new IOException();
            mp3RadioStreamPlayer.play();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen pager of picture URLs with a caption, previous and next arrows and a one-based
     * position counter.
     */
    public static void showPics(MvpBaseActivity context, String content, List<String> pics) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.dialog_show_pics, null);
        mydialog.setContentView(myview);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.NO_GRAVITY;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable());
        // 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);

        mydialog.show();
        CustomViewPager vpPic = myview.findViewById(R.id.vp_pic);
        myview.findViewById(R.id.rl_close).setOnClickListener(v -> mydialog.dismiss());
        // The arrows stop at the ends: previous does nothing on the first page and next does
        // nothing on the last.
        myview.findViewById(R.id.iv_last).setOnClickListener(v -> {
            if (vpPic.getCurrentItem() > 0)
                vpPic.setCurrentItem(vpPic.getCurrentItem() - 1);
        });
        myview.findViewById(R.id.iv_next).setOnClickListener(v -> {
            if (vpPic.getCurrentItem() != pics.size() - 1)
                vpPic.setCurrentItem(vpPic.getCurrentItem() + 1);
        });
        ((TextView) myview.findViewById(R.id.tv_content)).setText(content);
        // Each page is a new CircleImageView, 250dp tall, given its URL through setImageUrl.
        // destroyItem removes that same view, which works because instantiateItem returns the view
        // itself as the page key that isViewFromObject compares.
        vpPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                CircleImageView imageView = new CircleImageView(context, null);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 250)));
                imageView.setImageUrl(pics.get(position));
                container.addView(imageView);
                return imageView;
            }
        });
        // Asks the pager to keep every page alive, so images are not rebuilt while paging back and
        // forth. ViewPager raises any limit below 1 to 1.
        vpPic.setOffscreenPageLimit(pics.size());
        vpPic.setPagingEnabled(true);
        ((TextView) myview.findViewById(R.id.iv_pic_size)).setText(vpPic.getCurrentItem() + 1 + "/" + pics.size());
        // The counter is one-based: for three pictures, page index 0 shows "1/3". onPageSelected
        // rewrites the counter on each page change.
        vpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((TextView) myview.findViewById(R.id.iv_pic_size)).setText(vpPic.getCurrentItem() + 1 + "/" + pics.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows content in a small centred box, 200 by 40dp, that dismisses itself 1200 ms later
     * through a delayed post on the content view. No button closes it earlier.
     */
    public static void showTips(MvpBaseActivity context, String content) {
        Dialog progressDialog = new Dialog(context, R.style.transparentDialog);
        View view = View.inflate(context, R.layout.dialog_chage_speed, null);
        progressDialog.setContentView(view);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dip2px(context, 200);
        layoutParams.height = DensityUtil.dip2px(context, 40);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        progressDialog.show();
        TextView textView = view.findViewById(R.id.tv_speed);
        textView.setText(content);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 1200);
    }

    /**
     * Applies speed to the shared SceneMediaManager and briefly confirms the change. speendecimal
     * is only the label: "1.5" with 1.5f, for example, shows 语速调整为1.5倍 for 2000 ms. The two values
     * are not checked against each other.
     */
    public static void showChangeSpeed(MvpBaseActivity context, String speendecimal,float speed) {
        Dialog progressDialog = new Dialog(context, R.style.transparentDialog);
        View view = View.inflate(context, R.layout.dialog_chage_speed, null);
        progressDialog.setContentView(view);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtil.dip2px(context, 200);
        layoutParams.height = DensityUtil.dip2px(context, 40);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        progressDialog.show();
        TextView textView = view.findViewById(R.id.tv_speed);
        textView.setText("语速调整为"+speendecimal+"倍");
        SceneMediaManager.getInstance().setSpeed(speed);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2000);

    }

    /**
     * 知识点列表弹窗
     *
     * @param context
     * @param knowledgeListBean
     */
    public static void showKnowLedgeList(MvpBaseActivity context, KnowledgeListBean knowledgeListBean) {
        // The early return needs both parts to be null. If only the word list is present, the
        // sentence and grammar sections below are hidden as if empty. getData() must be non-null
        // everywhere in this method.
        if (knowledgeListBean.getData().getKnowledge() == null && knowledgeListBean.getData().getList() == null) {
            // The toast reports the empty data and no sheet is built.
            context.showToast("知识点数据为空，请反馈给客服进行补充");
            return;
        }
        // Bottom sheet with word, sentence and grammar sections. Each section without data is
        // hidden, and the two number badges are rewritten to match what stays visible.
        ExpandBottomSheetDialog progressDialog = new ExpandBottomSheetDialog(context, R.style.transparentDialog);
        View view = View.inflate(context, R.layout.dialog_knowledge_list, null);
        progressDialog.setContentView(view);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        progressDialog.show();
        RecyclerView rv_word = view.findViewById(R.id.rv_word);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            progressDialog.dismiss();
        });
        rv_word.setLayoutManager(new LinearLayoutManager(context));
        // A null or empty word list hides the three word views and sets the two other badges to 1
        // and 2.
        if (knowledgeListBean.getData().getList() == null || knowledgeListBean.getData().getList().size() <= 0) {
            view.findViewById(R.id.rl_word_sign).setVisibility(View.GONE);
            view.findViewById(R.id.rl_word).setVisibility(View.GONE);
            view.findViewById(R.id.rv_word).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_yellow_num)).setText("1");
            ((TextView) view.findViewById(R.id.tv_pink_num)).setText("2");
        }
        // Without a sentence pattern, the sentence views are hidden and tv_pink_num becomes 1 if
        // the word section was hidden above, otherwise 2. With words present and no sentence it
        // shows 2; with both missing it shows 1.
        if (knowledgeListBean.getData().getKnowledge() != null && !TextUtils.isEmpty(knowledgeListBean.getData().getKnowledge().getSentencePattern())) {
            ((TextView) view.findViewById(R.id.tv_sent)).setText(knowledgeListBean.getData().getKnowledge().getSentencePattern());
        } else {
            view.findViewById(R.id.rl_sent).setVisibility(View.GONE);
            view.findViewById(R.id.tv_sent).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_pink_num)).setText(view.findViewById(R.id.rl_word).getVisibility() == View.GONE ? "1" : "2");
        }
        // A missing grammar only hides its own views; no badge is renumbered here.
        if (knowledgeListBean.getData().getKnowledge() != null && !TextUtils.isEmpty(knowledgeListBean.getData().getKnowledge().getGrammar())) {
            ((TextView) view.findViewById(R.id.tv_grammar)).setText(knowledgeListBean.getData().getKnowledge().getGrammar());
        } else {
            view.findViewById(R.id.rl_grammar).setVisibility(View.GONE);
            view.findViewById(R.id.tv_grammar).setVisibility(View.GONE);
        }

    }

    /**
     * Centred card for a finished path that shows the path's name and image. tv_go_next posts
     * GoNextEvent on the default EventBus before dismissing, while tv_close only dismisses.
     */
    public static void showClearanceDialog(MvpBaseActivity context, PointMapBean.DataBean.PathsBean path) {
        Dialog progressDialog = new Dialog(context, R.style.MyWxInviteDialog);
        View view = View.inflate(context, R.layout.dialog_dialogue_clearance, null);
        progressDialog.setContentView(view);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = DensityUtil.dip2px(context, 370);
        // The width is the screen width less 90dp, so the centred card keeps 45dp on each side. If
        // dip2px gives 270 px for 90dp on a 1080 px screen, the card is 810 px wide. The height is
        // fixed at 370dp.
        layoutParams.width = ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 90);
        window.setBackgroundDrawable(new ColorDrawable());
        // 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        progressDialog.show();
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            progressDialog.dismiss();
        });
        view.findViewById(R.id.tv_go_next).setOnClickListener(v -> {
            EventBus.getDefault().post(new GoNextEvent());
            progressDialog.dismiss();
        });
        ((TextView) view.findViewById(R.id.tv_adress)).setText(path.getName());
        ImageLoader.with(context).loadUrl((ImageView) view.findViewById(R.id.iv_adress), path.getImg());
    }

    /**
     * Full-screen VIP prompt with the layout's own texts. Apart from the back key, only mPost
     * closes it.
     */
    public static void showVipDialog(Context context) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.dialog_course_open_vip, null);
        mydialog.setContentView(myview);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        mydialog.show();
        myview.findViewById(R.id.mPost).setOnClickListener(v -> mydialog.dismiss());
    }
    /**
     * Same layout with the title, description and button text filled in. A tap outside, on mPost
     * or on item_all dismisses it, and none of these starts anything else.
     */
    public static void showVipDialog(Context context,String title,String desc,String buttonStr) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.dialog_course_open_vip, null);
        mydialog.setContentView(myview);
        TextView mTitle = myview.findViewById(R.id.mTitle);
        TextView mPost = myview.findViewById(R.id.mPost);
        TextView mDesc = myview.findViewById(R.id.mDesc);
        mTitle.setText(title);
        mPost.setText(buttonStr);
        mDesc.setText(desc);
        mydialog.setCanceledOnTouchOutside(true);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 去除黑色边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        mydialog.show();
        myview.findViewById(R.id.mPost).setOnClickListener(v -> {
            mydialog.dismiss();
        });
        myview.findViewById(R.id.item_all).setOnClickListener(v -> {
            mydialog.dismiss();
        });
    }
    /**
     * mGet dismisses the dialog, logs the click and opens the materials mini program. mCancel and
     * taps outside only dismiss it.
     */
    public static void showOnlineSuccess(Context context) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.layout_dialog_online_success, null);
        mydialog.setContentView(myview);
        mydialog.setCanceledOnTouchOutside(true);
        mydialog.setCancelable(true);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        mydialog.show();
        TextView textView = myview.findViewById(R.id.mGet);
        textView.setOnClickListener(v -> {
            mydialog.dismiss();
            MobclickAgent.onEvent(context,"click_event","大触直播领取资料点击");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_MATERIALS);
        });
        TextView mCancel = myview.findViewById(R.id.mCancel);
        mCancel.setOnClickListener(v -> {
            mydialog.dismiss();
        });
    }
    /**
     * Shows password in mPassword. mGet dismisses and opens the get-WeChat mini program, and
     * item_all only dismisses. Nothing is copied to the clipboard here.
     */
    public static void showGetWeChat(Context context,String password) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.layout_dialog_get_wechat, null);
        mydialog.setContentView(myview);
        mydialog.setCanceledOnTouchOutside(true);
        mydialog.setCancelable(true);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        mydialog.show();
        TextView textView = myview.findViewById(R.id.mPassword);
        textView.setText(password);
        myview.findViewById(R.id.mGet).setOnClickListener(v -> {
            mydialog.dismiss();
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_GET_WECHAT);
        });
        myview.findViewById(R.id.item_all).setOnClickListener(v -> {
            mydialog.dismiss();
        });
    }
    public static void showNotification(Context context) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.layout_popupwindow_nofication, null);
        mydialog.setContentView(myview);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        mydialog.show();
        myview.findViewById(R.id.tv_back).setOnClickListener(v -> {
            //前往应用详情设置界面
            Intent intent = new Intent();
            // The action string is the one Settings.ACTION_APPLICATION_DETAILS_SETTINGS holds, and
            // the package: URI names this app through MyApplication, so the system opens this
            // app's details page.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null));
            // No FLAG_ACTIVITY_NEW_TASK is added here, unlike openWx, so context should be an
            // Activity for this start.
            context.startActivity(intent);
            mydialog.dismiss();
        });
        myview.findViewById(R.id.mCancel).setOnClickListener(v -> {
            mydialog.dismiss();
        });
    }

    /**
     * Both buttons dismiss first and then call the listener if one is given, so the caller can go
     * on after either choice. mWeChat also logs and opens the materials mini program. Closing by a
     * tap outside or the back key skips the listener.
     */
    public static void showFollowStepFinishDialog(Context context,OnViewClickListener onViewClickListener) {
        Dialog mydialog = new Dialog(context, R.style.MyWxInviteDialog);
        View myview = View.inflate(context, R.layout.layout_dialog_follow_step_finish, null);
        mydialog.setContentView(myview);
        mydialog.setCanceledOnTouchOutside(true);
        mydialog.setCancelable(true);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);
        mydialog.show();
        myview.findViewById(R.id.mWeChat).setOnClickListener(v -> {
            mydialog.dismiss();
            MobclickAgent.onEvent(context,"click_event","跟着画领取源文件");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_MATERIALS);
            if(onViewClickListener!=null){
                onViewClickListener.onClick();
            }
        });
        myview.findViewById(R.id.mExit).setOnClickListener(v -> {
            mydialog.dismiss();
            if(onViewClickListener!=null){
                onViewClickListener.onClick();
            }
        });
    }
    /**
     * Confirms that a value was copied, with wording for an official account when isAccount is
     * true. It copies nothing itself, so callers run copy before it. A null isAccount throws on
     * unboxing. dialog_commit opens WeChat and dialog_back only closes.
     */
    public static void showSecondDialog(Context context, Boolean isAccount) {
        Dialog mDialog = new Dialog(context, R.style.BaseDialogStyle);
        mDialog.setContentView(R.layout.dialog_choose_common);
        TextView dialog_back = mDialog.findViewById(R.id.dialog_back);
        TextView dialog_commit = mDialog.findViewById(R.id.dialog_commit);
        TextView dialog_tv = mDialog.findViewById(R.id.dialog_tv);
        if (isAccount) {
            dialog_tv.setText("已复制公众号账号，请前往微信粘贴添加");
        } else {
            dialog_tv.setText("已复制微信账号，请前往微信粘贴添加");
        }
        dialog_commit.setOnClickListener(v -> {
            openWx(context);
            mDialog.dismiss();
        });
        dialog_back.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }
}
