/*
 * Gson model for a question response: a status message plus one question with its text, an
 * optional image URL, a selection mode and the answer choices.
 */
package com.client.ytkorean.user_welfare.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionBean {

    @SerializedName("data")
    public DataBean data;
    /**
     * QuestionPresenter compares this with "success" to choose between showing the question and
     * reporting an error.
     */
    @SerializedName("msg")
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        @SerializedName("id")
        public int id;
        @SerializedName("question")
        public String question;
        @SerializedName("img")
        public String image;
        @SerializedName("multiSelect")
        public int multiSelect;//0是单选 1是多选
        /**
         * Choice texts, shown in order by OptionAdapter; the chosen text itself is what gets
         * submitted back.
         */
        @SerializedName("answer")
        public List<String> answers;

        public List<String> getAnswers() {
            return answers;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getMultiSelect() {
            return multiSelect;
        }

        public String getQuestion() {
            return question;
        }
    }
}
