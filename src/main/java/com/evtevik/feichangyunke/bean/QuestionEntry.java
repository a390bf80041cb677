/*
 * Plain data holder for a question or option: list and questionAnswer nest more entries of this
 * type, isCheck is a boolean flag, and commEntry holds shared status.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionEntry implements Serializable {
    public String id;
    public String name;
    public boolean isCheck;
    public List<QuestionEntry> list;
    public String questionId;
    public String questionType;
    public String questionScore;
    public String questionBody;
    public String answer;
    public String score;
    public List<QuestionEntry> questionAnswer;
    public CommEntry commEntry;
    public  String examinationId;

}
