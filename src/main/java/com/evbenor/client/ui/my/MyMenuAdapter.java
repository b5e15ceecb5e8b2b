/*
 * Binds menu items to the item_my_menu layout and can show a one-time guide overlay on the
 * classroom entry, remembered through DataPreferences.
 */
package com.evbenor.client.ui.my;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.widget.component.OneComponent;
import com.evbenor.client.R;
import com.evbenor.client.module.user.MyMenuBean;

import java.util.List;

public class MyMenuAdapter extends BaseQuickAdapter<MyMenuBean, BaseViewHolder> {
    /**
     * Off by default; while false, convert never schedules the guide.
     */
    public boolean showGuide = false;

    public MyMenuAdapter(List<MyMenuBean> data) {
        super(R.layout.item_my_menu, data);
    }
    public void showGuideOverlay(View anchorView) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchorView)
                .setAlpha(150)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(1);

        // The shown flag is written when the overlay appears, not when it is dismissed, so the
        // guide counts as seen even if the user closes it at once.
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                //显示过步骤1的引导提示
                DataPreferences.getInstance().setOpenGuideOne(true);
            }

            @Override
            public void onDismiss() {

            }
        });
        builder.addComponent(new OneComponent());
        // The cast requires the adapter's context to be an Activity.
        builder.createGuide().show((Activity) mContext);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyMenuBean item) {
        helper.setText(R.id.tv_tx, item.getTx());
        ImageView logoView = helper.getView(R.id.iv_logo);
        logoView.setImageResource(item.getLogoRes());
        // Only the classroom icon triggers the guide, and only while the flag says it was never
        // shown; the 100 ms delay lets the icon finish layout before the overlay is anchored to
        // it.
        if (showGuide && !DataPreferences.getInstance().isOpenGuideOne()) {
            //延迟显示引导，等待布局完成
            if (item.getLogoRes() == R.drawable.my_icon_wdfw_ytkt){
                logoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuideOverlay(logoView);
                    }
                }, 100);
            }
        }
    }
}
