/*
 * Renders each install-package entry as its claim code and a cover image with 5dp rounded corners.
 * Taps on item_all go to the owner's item-child click listener, which PackageFragment uses to open
 * the package mini program.
 */
package com.evbenor.client.ui.resfile.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.resfile.AllFileBean;

import java.util.List;

public class PackageListAdapter extends BaseQuickAdapter<AllFileBean.DataBean,BaseViewHolder> {

    public PackageListAdapter(List<AllFileBean.DataBean> data) {
        super(R.layout.item_install_package,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllFileBean.DataBean item) {
        // Puts curly quotes around the cipher, unlike the straight quotes used by the other
        // resource adapters.
        helper.setText(R.id.mContent, String.format("领取暗号 “%s”",item.getCipher()));
        ImageLoader.with(mContext).loadRoundCorner(helper.getView(R.id.mCover),item.getImage(), DensityUtil.dip2px(mContext,5));
        helper.addOnClickListener(R.id.item_all);
    }
}
