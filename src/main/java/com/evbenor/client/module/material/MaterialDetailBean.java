package com.evbenor.client.module.material;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** A material with its pictures. */
public class MaterialDetailBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String photoOrgImgurl;

            public int getId() {
                return id;
            }

            public String getPhotoOrgImgurl() {
                return photoOrgImgurl;
            }
        }
    }
}
