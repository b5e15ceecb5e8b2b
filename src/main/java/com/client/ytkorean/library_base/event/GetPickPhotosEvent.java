/*
 * The picked ImageItem list is stored as the caller's own list, not as a copy.
 */
package com.client.ytkorean.library_base.event;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * Photos picked from the gallery.
 */
public class GetPickPhotosEvent {
    public final List<ImageItem> images;

    public GetPickPhotosEvent(List<ImageItem> images) {
        this.images = images;
    }
}
