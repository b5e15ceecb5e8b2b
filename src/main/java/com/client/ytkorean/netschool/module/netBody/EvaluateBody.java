package com.client.ytkorean.netschool.module.netBody;

/** Body of a lesson rating: the comment, the lesson id and the score. */
public class EvaluateBody {
    private String content;
    private int lessonId;
    private int level;

    public EvaluateBody(String content, int lessonId, int level) {
        this.content = content;
        this.lessonId = lessonId;
        this.level = level;
    }
}
