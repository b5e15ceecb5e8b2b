package com.client.ytkorean.library_base.widgets.ninegrid;

import java.io.Serializable;

/**
 * One picture of a gallery: its thumbnail and full-size URLs.
 */
public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
