/*
 * Base for screens that pick photos. Each instance builds one picker callback that turns the
 * accumulated PhotoInfo results into ImageItem entries and posts them on the default EventBus. A
 * failure shows a toast instead.
 */
package com.evbenor.client.base.activity;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.client.ytkorean.library_base.event.GetPickPhotosEvent;
import com.lzy.imagepicker.bean.ImageItem;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePickActivity<T extends BasePresenter> extends BaseActivity<T> implements IBaseView {

    /**
     * imageItems is rebuilt on each success, while photoInfos keeps growing across successes, so
     * each post covers every photo picked since the activity was created.
     */
    public List<ImageItem> imageItems = new ArrayList<>();
    public List<PhotoInfo> photoInfos = new ArrayList<>();
    /** The picker's answer for this screen: the photos picked so far are posted as a GetPickPhotosEvent. */
    public GalleryFinal.OnHanlderResultCallback pickCallback;

    public BasePickActivity() {
        pickCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> photoList) {
                // Clearing first makes the size check below true whenever photoInfos is non-empty.
                // For example, a pick of 2 followed by a pick of 1 leaves photoInfos at 3, so the
                // second post carries 3 items.
                imageItems.clear();
                photoInfos.addAll(photoList);
                if (photoList != null && photoList.size() > 0&&photoInfos.size()!=imageItems.size()) {
                    for (int i=0;i<photoInfos.size();i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.height = photoInfos.get(i).getHeight();
                        imageItem.width = photoInfos.get(i).getWidth();
                        imageItem.path = photoInfos.get(i).getPhotoPath();
                        imageItems.add(imageItem);
                    }


                }
                EventBus.getDefault().post(new GetPickPhotosEvent(imageItems));
            }
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                showToast("图片选取失败" + errorMsg);
            }
        };
    }

}
