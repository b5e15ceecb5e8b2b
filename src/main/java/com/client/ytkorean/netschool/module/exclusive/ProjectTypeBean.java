/*
 * Reply listing projects, each pairing an eduProject (an int id and a name) with its subjects (an
 * int id and a name each). The nested classes implement Serializable, so entries can go through
 * Java serialization, provided the list objects they hold are serializable too.
 */
package com.client.ytkorean.netschool.module.exclusive;

import com.client.ytkorean.library_base.module.BaseData;
import java.io.Serializable;
import java.util.List;

/** The 1v1 projects, each with its subjects. */
public class ProjectTypeBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The project and its subjects sit side by side; nothing here ties a subject id to the
         * project id.
         */
        private EduProjectBean eduProject;
        private List<SubjectsBean> subjects;

        public EduProjectBean getEduProject() {
            return eduProject;
        }

        public List<SubjectsBean> getSubjects() {
            return subjects;
        }

        public static class EduProjectBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SubjectsBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
