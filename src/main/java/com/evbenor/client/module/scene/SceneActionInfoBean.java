/*
 * Models a scene response as a tree. At the top are a code, a message and a data holder; the data
 * holder has a flag and a list of dialogue pages, and each page has four lists of show, image,
 * audio and box settings. File records everywhere share the one FileBean type. No annotations
 * rename anything, so a name-based mapper reads the field names exactly as written. Each accessor
 * only reads or writes its public field, with no checks, copies or derived values. Unset
 * primitives stay 0 or false, and unset objects and lists stay null.
 */
package com.evbenor.client.module.scene;

import java.util.List;

public class SceneActionInfoBean {

    /**
     * No code here checks or interprets either the code or msg; callers decide what each code
     * means.
     */
    public int code;
    public String msg;
    /**
     * Null until set or filled, so callers must null-check it before reading pages.
     */
    public DataBean data;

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
     * The field is named isDebug while its accessors are isDebug() and setDebug(). A mapper that
     * works on fields therefore binds the key isDebug, whereas one working on JavaBeans properties
     * sees a property named debug.
     */
    public static class DataBean {

        public boolean isDebug;
        /**
         * Kept in the order it was supplied; nothing sorts it by each page's order field.
         */
        public List<DialoguePages> dialoguePages;

        public List<DialoguePages> getDialoguePages() {
            return dialoguePages;
        }

        public boolean isDebug() {
            return isDebug;
        }

        public void setDebug(boolean debug) {
            isDebug = debug;
        }

        public void setDialoguePages(List<DialoguePages> dialoguePages) {
            this.dialoguePages = dialoguePages;
        }

    }

    /**
     * One dialogue page: its own ids and name, one audioUrl, an int order, and four config lists.
     * Each list may be null or empty independently of the others.
     */
    public static class DialoguePages {

        /**
         * parentId and parentType are plain ints, and the class resolves neither to an object.
         */
        public int id;
        public int parentId;
        public int parentType;
        public String name;
        /**
         * The page's own audio URL, kept apart from the FileBean entries inside audioConfigs.
         */
        public String audioUrl;
        /**
         * Only a stored number; the class neither sorts pages by it nor checks it for duplicates.
         */
        public int order;
        public List<BoxConfigsBean> boxConfigs;
        public List<AudioConfigsBean> audioConfigs;
        public List<ImgConfigsBean> imgConfigs;
        public List<ShowConfigsBean> showConfigs;

        /**
         * Returns the stored list itself, so adding to it changes this page. The same holds for
         * every list getter in these classes.
         */
        public List<AudioConfigsBean> getAudioConfigs() {
            return audioConfigs;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public List<BoxConfigsBean> getBoxConfigs() {
            return boxConfigs;
        }

        public int getId() {
            return id;
        }

        public List<ImgConfigsBean> getImgConfigs() {
            return imgConfigs;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        public int getParentId() {
            return parentId;
        }

        public int getParentType() {
            return parentType;
        }

        public List<ShowConfigsBean> getShowConfigs() {
            return showConfigs;
        }

        public void setAudioConfigs(List<AudioConfigsBean> audioConfigs) {
            this.audioConfigs = audioConfigs;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setBoxConfigs(List<BoxConfigsBean> boxConfigs) {
            this.boxConfigs = boxConfigs;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgConfigs(List<ImgConfigsBean> imgConfigs) {
            this.imgConfigs = imgConfigs;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setParentType(int parentType) {
            this.parentType = parentType;
        }

        public void setShowConfigs(List<ShowConfigsBean> showConfigs) {
            this.showConfigs = showConfigs;
        }

        /**
         * A timed step with an actionType, plus a delay and a duration stored as doubles whose
         * units are not fixed here. It carries pageId and bookId as plain ints, with no reference
         * back to a page object.
         */
        public static class ShowConfigsBean {

            public int id;
            public int pageId;
            public int bookId;
            public int actionType;
            /**
             * Defaults to 0 when unset, which cannot be told apart from an explicit 0.
             */
            public double delay;
            public double duration;

            public int getActionType() {
                return actionType;
            }

            public int getBookId() {
                return bookId;
            }

            public double getDelay() {
                return delay;
            }

            public double getDuration() {
                return duration;
            }

            public int getId() {
                return id;
            }

            public int getPageId() {
                return pageId;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public void setDelay(double delay) {
                this.delay = delay;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPageId(int pageId) {
                this.pageId = pageId;
            }
        }

        /**
         * The richest image step. It holds a file referenced both by fileId and by the nested
         * FileBean, a blockLevel, an action part (type, delay, time) and an effect part (type,
         * degree, delay, time).
         */
        public static class ImgConfigsBean {

            public int type;
            public int pageId;
            public int fileId;
            /**
             * Set separately from fileId. Nothing here keeps file.id equal to fileId, and file may
             * be null while fileId is non-zero.
             */
            public FileBean file;
            public int blockLevel;
            public int actionType;
            /**
             * Like effectDelay and effectTime, these doubles default to 0 when unset and so cannot
             * be told apart from an explicit 0.
             */
            public double actionDelay;
            public double actionTime;
            public int effectType;
            /**
             * The only float among these timing and effect numbers, which are otherwise doubles,
             * so passing a double to setEffectDegree needs an explicit cast.
             */
            public float effectDegree;
            public double effectDelay;
            public double effectTime;

            public double getActionDelay() {
                return actionDelay;
            }

            public double getActionTime() {
                return actionTime;
            }

            public int getActionType() {
                return actionType;
            }

            public int getBlockLevel() {
                return blockLevel;
            }

            public float getEffectDegree() {
                return effectDegree;
            }

            public double getEffectDelay() {
                return effectDelay;
            }

            public double getEffectTime() {
                return effectTime;
            }

            public int getEffectType() {
                return effectType;
            }

            public FileBean getFile() {
                return file;
            }

            public int getFileId() {
                return fileId;
            }

            public int getPageId() {
                return pageId;
            }

            public int getType() {
                return type;
            }

            public void setActionDelay(double actionDelay) {
                this.actionDelay = actionDelay;
            }

            public void setActionTime(double actionTime) {
                this.actionTime = actionTime;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }

            public void setBlockLevel(int blockLevel) {
                this.blockLevel = blockLevel;
            }

            public void setEffectDegree(float effectDegree) {
                this.effectDegree = effectDegree;
            }

            public void setEffectDelay(double effectDelay) {
                this.effectDelay = effectDelay;
            }

            public void setEffectTime(double effectTime) {
                this.effectTime = effectTime;
            }

            public void setEffectType(int effectType) {
                this.effectType = effectType;
            }

            public void setFile(FileBean file) {
                this.file = file;
            }

            public void setFileId(int fileId) {
                this.fileId = fileId;
            }

            public void setPageId(int pageId) {
                this.pageId = pageId;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * An audio step tied to a page, with an action type and a single delay. The file appears
         * both as fileId and as a FileBean, and, as in ImgConfigsBean, the two are set
         * independently.
         */
        public static class AudioConfigsBean {

            public int id;
            public int pageId;
            public int fileId;
            public int actionType;
            /**
             * A single delay with no duration, unlike ShowConfigsBean, which carries both.
             */
            public double delay;
            public FileBean file;

            public int getActionType() {
                return actionType;
            }

            public double getDelay() {
                return delay;
            }

            public FileBean getFile() {
                return file;
            }

            public int getFileId() {
                return fileId;
            }

            public int getId() {
                return id;
            }

            public int getPageId() {
                return pageId;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }

            public void setDelay(double delay) {
                this.delay = delay;
            }

            public void setFile(FileBean file) {
                this.file = file;
            }

            public void setFileId(int fileId) {
                this.fileId = fileId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPageId(int pageId) {
                this.pageId = pageId;
            }
        }

        /**
         * A text box holding three message strings, msgRome, msgChinese and msgJapanese, each set
         * on its own. It also holds speaker, hint, volume and audio fields.
         */
        public static class BoxConfigsBean {

            public int id;
            public int type;
            public int bookId;
            public int pageId;
            public int wordId;
            /**
             * Any of the three message strings may be null, and none falls back to another.
             */
            public String msgRome;
            public String msgChinese;
            public String msgJapanese;
            /**
             * Stored as a double with no range check, so any value, negative included, is kept as
             * given.
             */
            public double volume;
            public int actionType;
            public double delay;
            public FileBean file;
            /**
             * isShowSayer and, further down, hasHint are ints rather than booleans, so callers
             * compare them against numbers. The class defines no constants for them.
             */
            public int isShowSayer;
            public String sayerName;
            /**
             * As with file and fileId, sayerImgFileId and sayerImgFile are separate fields that no
             * code here keeps in step.
             */
            public int sayerImgFileId;
            public FileBean sayerImgFile;
            public int hasHint;
            public int hintType;
            public String hintMsg;
            /**
             * Unlike the other file references in this box, audioFileId has no matching FileBean
             * field, so only the int id travels with it.
             */
            public int audioFileId;

            public int getActionType() {
                return actionType;
            }

            public int getAudioFileId() {
                return audioFileId;
            }

            public int getBookId() {
                return bookId;
            }

            public double getDelay() {
                return delay;
            }

            public FileBean getFile() {
                return file;
            }

            public int getHasHint() {
                return hasHint;
            }

            public String getHintMsg() {
                return hintMsg;
            }

            public int getHintType() {
                return hintType;
            }

            public int getId() {
                return id;
            }

            public int getIsShowSayer() {
                return isShowSayer;
            }

            public String getMsgChinese() {
                return msgChinese;
            }

            public String getMsgJapanese() {
                return msgJapanese;
            }

            public String getMsgRome() {
                return msgRome;
            }

            public int getPageId() {
                return pageId;
            }

            public FileBean getSayerImgFile() {
                return sayerImgFile;
            }

            public int getSayerImgFileId() {
                return sayerImgFileId;
            }

            public String getSayerName() {
                return sayerName;
            }

            public int getType() {
                return type;
            }

            public double getVolume() {
                return volume;
            }

            public int getWordId() {
                return wordId;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }

            public void setAudioFileId(int audioFileId) {
                this.audioFileId = audioFileId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public void setDelay(double delay) {
                this.delay = delay;
            }

            public void setFile(FileBean file) {
                this.file = file;
            }

            public void setHasHint(int hasHint) {
                this.hasHint = hasHint;
            }

            public void setHintMsg(String hintMsg) {
                this.hintMsg = hintMsg;
            }

            public void setHintType(int hintType) {
                this.hintType = hintType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsShowSayer(int isShowSayer) {
                this.isShowSayer = isShowSayer;
            }

            public void setMsgChinese(String msgChinese) {
                this.msgChinese = msgChinese;
            }

            public void setMsgJapanese(String msgJapanese) {
                this.msgJapanese = msgJapanese;
            }

            public void setMsgRome(String msgRome) {
                this.msgRome = msgRome;
            }

            public void setPageId(int pageId) {
                this.pageId = pageId;
            }

            public void setSayerImgFile(FileBean sayerImgFile) {
                this.sayerImgFile = sayerImgFile;
            }

            public void setSayerImgFileId(int sayerImgFileId) {
                this.sayerImgFileId = sayerImgFileId;
            }

            public void setSayerName(String sayerName) {
                this.sayerName = sayerName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }

            public void setWordId(int wordId) {
                this.wordId = wordId;
            }
        }
    }

    /**
     * The one file record shared by the image, audio and box configs, including sayerImgFile. It
     * holds an int id, a URL string and a name string.
     */
    public static class FileBean {
        /**
         * Nothing here ties this id to the fileId or sayerImgFileId fields of the configs that
         * hold the record.
         */
        public int id;
        public String fileUrl;
        public String fileName;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
