/*
 * Holds the short-video types as two flat lists, topTypes and secondTypes, where each entry is an
 * id with a type name. A SecondTypesBean does not name the top type it belongs to.
 */
package com.evbenor.client.module.shotvideo;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** The short-video type lists. */
public class ShotVideoTypeBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopTypesBean> topTypes;
        private List<SecondTypesBean> secondTypes;

        public List<TopTypesBean> getTopTypes() {
            return topTypes;
        }

        public List<SecondTypesBean> getSecondTypes() {
            return secondTypes;
        }

        /**
         * Has the same shape as SecondTypesBean but is a separate class, so one list cannot be
         * assigned to the other's field.
         */
        public static class TopTypesBean {
            private int id;
            private String typeName;

            public int getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }
        }

        public static class SecondTypesBean {
            private int id;
            private String typeName;

            public int getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
