/*
 * Models the reply in three levels: data holds a list of strings and a knowledge object, which
 * carries the sentence pattern and grammar text.
 */
package com.evbenor.client.module.dialogue;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** The knowledge points of a dialogue: its words, sentence pattern and grammar. */
public class KnowledgeListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private KnowledgeBean knowledge;
        /**
         * Returned as stored, so it may be null rather than empty when nothing filled it.
         */
        private List<String> list;

        public KnowledgeBean getKnowledge() {
            return knowledge;
        }

        public List<String> getList() {
            return list;
        }

        public static class KnowledgeBean {
            private String sentencePattern;
            private String grammar;

            public String getSentencePattern() {
                return sentencePattern;
            }

            public String getGrammar() {
                return grammar;
            }
        }
    }
}
