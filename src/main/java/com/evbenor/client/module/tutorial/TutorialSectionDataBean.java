/*
 * Describes the sections of a tutorial video as read from JSON. Each section has a type, a start
 * and end time, a title kept as tip, and a list of questions whose options carry a letter, a text
 * and an answer flag. Gson fills the annotated fields by key, so field names can differ from their
 * JSON keys, as with title mapped to tip and to desc. Times arrive in seconds, the getters return
 * milliseconds, and the setters store seconds unchanged.
 */
package com.evbenor.client.module.tutorial;

import java.util.List;

public class TutorialSectionDataBean {

    /**
     * code and msg are kept as received; nothing in this class checks them.
     */
    @com.google.gson.annotations.SerializedName("code")
    public int code;
    @com.google.gson.annotations.SerializedName("msg")
    public String msg;
    @com.google.gson.annotations.SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        @com.google.gson.annotations.SerializedName("id")
        public int id;
        @com.google.gson.annotations.SerializedName("type")
        public int type;
        /**
         * startTime and endTime are kept in seconds as they arrive; only the getters scale them to
         * milliseconds.
         */
        @com.google.gson.annotations.SerializedName("startTime")
        public long startPosition;
        @com.google.gson.annotations.SerializedName("endTime")
        public long endPosition;
        @com.google.gson.annotations.SerializedName("title")
        public String tip;
        @com.google.gson.annotations.SerializedName("questions")
        public List<QuestionDataBean> questionList;

        // seconds to milliseconds
        public long getEndPosition() {
            // For an endTime of 95 this returns 95000, computed in long.
            return endPosition * 1000;
        }

        public int getId() {
            return id;
        }

        public List<QuestionDataBean> getQuestionList() {
            return questionList;
        }

        // seconds to milliseconds
        public long getStartPosition() {
            return startPosition * 1000;
        }

        public String getTip() {
            return tip;
        }

        public int getType() {
            return type;
        }

        /**
         * Takes seconds, not milliseconds: setEndPosition(95) makes getEndPosition return 95000,
         * so a value taken from the getter and passed back in is multiplied by 1000 again.
         */
        public void setEndPosition(long endPosition) {
            this.endPosition = endPosition;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestionList(List<QuestionDataBean> questionList) {
            this.questionList = questionList;
        }

        public void setStartPosition(long startPosition) {
            this.startPosition = startPosition;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class QuestionDataBean {

            @com.google.gson.annotations.SerializedName("id")
            public int id;
            @com.google.gson.annotations.SerializedName("title")
            public String desc;
            @com.google.gson.annotations.SerializedName("options")
            public List<OptionsBean> optionsList;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public List<OptionsBean> getOptionsList() {
                return optionsList;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOptionsList(List<OptionsBean> optionsList) {
                this.optionsList = optionsList;
            }

            public static class OptionsBean {

                /**
                 * The JSON key option holds the letter and the key text holds the wording, so
                 * letter and option do not match their keys by name.
                 */
                @com.google.gson.annotations.SerializedName("option")
                public String letter;
                @com.google.gson.annotations.SerializedName("text")
                public String option;
                /**
                 * Kept as the raw int from isAnswer; isCorrect reads it as a flag.
                 */
                @com.google.gson.annotations.SerializedName("isAnswer")
                public int isCorrect;

                public int getIsCorrect() {
                    return isCorrect;
                }

                public String getLetter() {
                    return letter;
                }

                public String getOption() {
                    return option;
                }

                /**
                 * True only for the value 1. An isAnswer of 0, 2 or -1 reads as not correct, while
                 * getIsCorrect returns the number itself.
                 */
                public boolean isCorrect() {
                    return isCorrect == 1;
                }

                /**
                 * Stores the int as given, so callers pass 1 to mark the option as the answer.
                 */
                public void setCorrect(int correct) {
                    isCorrect = correct;
                }

                public void setLetter(String letter) {
                    this.letter = letter;
                }

                public void setOption(String option) {
                    this.option = option;
                }
            }
        }
    }
}
