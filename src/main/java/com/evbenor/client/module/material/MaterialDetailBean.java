/*
 * Defines a material's picture entry as DataBean.ListBean: an id, two image URLs and a size.
 */
package com.evbenor.client.module.material;

import com.evbenor.client.module.BaseData;

/** A material with its pictures. */
public class MaterialDetailBean extends BaseData {

    /**
     * Declares no fields; it only serves as the enclosing scope for ListBean.
     */
    public static class DataBean {

        public static class ListBean {
            private int id;
            private String photoOrgImgurl;
            private String photoImgUrl;
            /**
             * A long, so sizes beyond the int range are held without overflow.
             */
            private long size;

            public int getId() {
                return id;
            }

            public String getPhotoOrgImgurl() {
                return photoOrgImgurl;
            }

            public String getPhotoImgUrl() {
                return photoImgUrl;
            }

            public long getSize() {
                return size;
            }
        }
    }
}
