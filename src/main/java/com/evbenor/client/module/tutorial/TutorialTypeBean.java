/*
 * Holds a two-level type tree: each top-level DataBean has an id, a name and a list of
 * SecondTypeBean children. Children compare by id, so sorting a child list puts it in ascending id
 * order.
 */
package com.evbenor.client.module.tutorial;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** The two-level tree of tutorial types. */
public class TutorialTypeBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String typeName;
        private List<SecondTypeBean> secondType;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<SecondTypeBean> getSecondType() {
            return secondType;
        }

        public static class SecondTypeBean implements Comparable<SecondTypeBean> {
            private int id;
            private String typeName;

            @Override
            public int compareTo(SecondTypeBean other) {
                // Integer.compare avoids the overflow that id - other.id would hit with ids far
                // apart, for example Integer.MAX_VALUE and -1; other must not be null.
                return Integer.compare(id, other.id);
            }

            public int getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
