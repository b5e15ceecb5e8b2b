/*
 * Models a JSON configuration reply read by Gson: an integer code, a message string and a data
 * object split into nine named sections. Each section is its own small class. Eight of them carry
 * some of desc, id, jumpUrl, miniprogramPath and wxCode, while vip carries only miniprogramPath.
 * Gson matches each field by its annotated key, leaves a field null or 0 when its key is missing,
 * and ignores keys that have no matching field. The getters and setters only pass values through.
 */
package com.evbenor.client.module;

import com.google.gson.annotations.SerializedName;

public class WxCfgBean {


    /**
     * An int, so a reply without "code" reads as 0; nothing here interprets the value, which
     * leaves any success check to callers.
     */
    @SerializedName("code")
    public int code;
    /**
     * Null when the reply lacks "data" or sends null for it, so every section lookup has to start
     * with a null check on this object.
     */
    @SerializedName("data")
    public DataBean data;
    /**
     * Read as given; it stays null when the key is absent.
     */
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds one nested object per section. Any section missing from the reply stays null while the
     * others still parse, so each getter result needs its own null check.
     */
    public static class DataBean {

        /**
         * Here the JSON key differs from the Java name, as it also does for home_video_class,
         * new_classWx and public_post. A field can be renamed freely, but changing the annotation
         * string breaks the match with the reply.
         */
        @SerializedName("about_android")
        public AboutAndroidBean aboutAndroid;
        @SerializedName("classWx")
        public ClassWxBean classWx;
        @SerializedName("home_video_class")
        public HomeVideoClassBean homeVideoClass;
        @SerializedName("new_classWx")
        public NewClassWxBean newClassWx;
        @SerializedName("public_post")
        public PublicPostBean publicPost;
        @SerializedName("quickteam")
        public QuickteamBean quickteam;
        @SerializedName("repository")
        public RepositoryBean repository;
        @SerializedName("winxin")
        public WinxinBean winxin;
        /**
         * The VIP centre's mini program.
         */
        @SerializedName("vip")
        public VipBean vip;

        /**
         * The getters return the stored section objects themselves, so changes made through a
         * returned object alter this reply's data.
         */
        public AboutAndroidBean getAboutAndroid() {
            return aboutAndroid;
        }

        public ClassWxBean getClassWx() {
            return classWx;
        }

        public HomeVideoClassBean getHomeVideoClass() {
            return homeVideoClass;
        }

        public NewClassWxBean getNewClassWx() {
            return newClassWx;
        }

        public PublicPostBean getPublicPost() {
            return publicPost;
        }

        public QuickteamBean getQuickteam() {
            return quickteam;
        }

        public RepositoryBean getRepository() {
            return repository;
        }

        public WinxinBean getWinxin() {
            return winxin;
        }

        public VipBean getVip() {
            return vip;
        }

        /**
         * Each setter replaces a whole section at once; Gson does not call these while parsing
         * because it writes the fields directly.
         */
        public void setAboutAndroid(AboutAndroidBean aboutAndroid) {
            this.aboutAndroid = aboutAndroid;
        }

        public void setClassWx(ClassWxBean classWx) {
            this.classWx = classWx;
        }

        public void setHomeVideoClass(HomeVideoClassBean homeVideoClass) {
            this.homeVideoClass = homeVideoClass;
        }

        public void setNewClassWx(NewClassWxBean newClassWx) {
            this.newClassWx = newClassWx;
        }

        public void setPublicPost(PublicPostBean publicPost) {
            this.publicPost = publicPost;
        }

        public void setQuickteam(QuickteamBean quickteam) {
            this.quickteam = quickteam;
        }

        public void setRepository(RepositoryBean repository) {
            this.repository = repository;
        }

        public void setWinxin(WinxinBean winxin) {
            this.winxin = winxin;
        }


        /**
         * Carries only an id and a wxCode; if a reply sends desc or a path for this section, those
         * keys are dropped because no field receives them.
         */
        public static class AboutAndroidBean {

            /**
             * The id reads as 0 both when the server sends 0 and when it omits the key, and a
             * non-numeric value makes Gson fail the whole parse rather than just this field.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("wxCode")
            public String wxCode;

            public int getId() {
                return id;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * Shares its five fields, keys and accessors with HomeVideoClassBean, NewClassWxBean,
         * QuickteamBean and RepositoryBean. The types are unrelated, though, so code that reads
         * one section cannot take another without conversion, and a change to one class does not
         * carry over to the rest.
         */
        public static class ClassWxBean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("id")
            public int id;
            /**
             * jumpUrl and miniprogramPath are separate keys, so either may be null while the other
             * is set, and nothing here picks between them.
             */
            @SerializedName("jumpUrl")
            public String jumpUrl;
            @SerializedName("miniprogramPath")
            public String miniprogramPath;
            @SerializedName("wxCode")
            public String wxCode;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setMiniprogramPath(String miniprogramPath) {
                this.miniprogramPath = miniprogramPath;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * Filled from the home_video_class key; field for field it matches ClassWxBean.
         */
        public static class HomeVideoClassBean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("id")
            public int id;
            @SerializedName("jumpUrl")
            public String jumpUrl;
            @SerializedName("miniprogramPath")
            public String miniprogramPath;
            @SerializedName("wxCode")
            public String wxCode;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setMiniprogramPath(String miniprogramPath) {
                this.miniprogramPath = miniprogramPath;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * Filled from the new_classWx key. This is a separate section from classWx with the same
         * field layout, so the two are parsed and stored independently.
         */
        public static class NewClassWxBean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("id")
            public int id;
            @SerializedName("jumpUrl")
            public String jumpUrl;
            @SerializedName("miniprogramPath")
            public String miniprogramPath;
            @SerializedName("wxCode")
            public String wxCode;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setMiniprogramPath(String miniprogramPath) {
                this.miniprogramPath = miniprogramPath;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * Has no jumpUrl or miniprogramPath, so this section offers only the desc, id and wxCode
         * values.
         */
        public static class PublicPostBean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("id")
            public int id;
            @SerializedName("wxCode")
            public String wxCode;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * Same five-field layout as ClassWxBean, filled from the quickteam key.
         */
        public static class QuickteamBean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("id")
            public int id;
            @SerializedName("jumpUrl")
            public String jumpUrl;
            @SerializedName("miniprogramPath")
            public String miniprogramPath;
            @SerializedName("wxCode")
            public String wxCode;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setMiniprogramPath(String miniprogramPath) {
                this.miniprogramPath = miniprogramPath;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * Same five-field layout again, filled from the repository key; as in the other sections,
         * its id defaults to 0 when absent.
         */
        public static class RepositoryBean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("id")
            public int id;
            @SerializedName("jumpUrl")
            public String jumpUrl;
            @SerializedName("miniprogramPath")
            public String miniprogramPath;
            @SerializedName("wxCode")
            public String wxCode;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setMiniprogramPath(String miniprogramPath) {
                this.miniprogramPath = miniprogramPath;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * Lacks jumpUrl, so this section offers a mini-program path and a wxCode but no jump URL.
         */
        public static class WinxinBean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("id")
            public int id;
            @SerializedName("miniprogramPath")
            public String miniprogramPath;
            @SerializedName("wxCode")
            public String wxCode;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getWxCode() {
                return wxCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMiniprogramPath(String miniprogramPath) {
                this.miniprogramPath = miniprogramPath;
            }

            public void setWxCode(String wxCode) {
                this.wxCode = wxCode;
            }


        }

        /**
         * This section carries only the mini-program path.
         */
        public static class VipBean {

            @SerializedName("miniprogramPath")
            public String miniprogramPath;

            /**
             * Returns null when the vip section is present but has no miniprogramPath key. When
             * the whole section is absent, getVip() itself returns null before this can be
             * reached.
             */
            public String getMiniprogramPath() {
                return miniprogramPath;
            }
        }
    }
}
