/*
 * Holds one question with its id, type, score, body and examinationId, plus answer, id, name and
 * an isCheck flag. Both list and questionAnswer nest more QuestionEntry objects.
 */
package com.cx.xxx.zdjyyyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, every object it holds must be serializable too, including its
 * CommEntry and the QuestionEntry elements of both lists.
 */
public class QuestionEntry implements Serializable {

    public String questionId;
    public String questionType;
    public String questionScore;
    public String questionBody;

    public String examinationId;
    /**
     * This is a primitive boolean, so it starts false until it is set.
     */
    public boolean isCheck;

    public String answer;
    public String id;
    public String name;

    public CommEntry commEntry;
    public List<QuestionEntry> list;
    public List<QuestionEntry> questionAnswer;
}
