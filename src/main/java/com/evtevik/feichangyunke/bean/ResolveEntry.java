/*
 * Plain data holder for a wrong-question record: question text, analysis, the student's and the
 * correct answers, source and type, with list and questionAnswer nesting more entries of this
 * type.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 错题实体类
 */
public class ResolveEntry implements Serializable {

    public String answer_id;
    public String answer_name;
    public String questionBody;
    public String questionAnalysis;
    public String myAnswer;
    public String questionOrigin;
    public String correctAnswer;
    public String questionType;
    public String writeTime;
    public String tkName;
    public String tkId;
    public String questionId;
    /**
     * count is the only int; isSolve and joinStatus are strings.
     */
    public int count;
    public List<ResolveEntry> list;
    public List<ResolveEntry> questionAnswer;
    public CommEntry commEntry;
    public String isSolve;
    public String joinStatus;
}
