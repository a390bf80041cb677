/*
 * Holds a question together with its correct answer, myAnswer, analysis, isSolve and joinStatus,
 * the tkId and tkName pair, origin and write time. Both list and questionAnswer nest more
 * ResolveEntry objects, and answer_id and answer_name sit alongside.
 */
package com.cx.xxx.zdjyyyx.bean;

import java.io.Serializable;
import java.util.List;

public class ResolveEntry implements Serializable {

    public String correctAnswer;
    public String isSolve;
    public String writeTime;
    public String questionBody;
    public String questionType;
    public String questionAnalysis;
    public String tkName;
    public String questionId;
    public String myAnswer;
    public String joinStatus;
    public String tkId;
    public CommEntry commEntry;
    public List<ResolveEntry> list;
    public List<ResolveEntry> questionAnswer;
    public String questionOrigin;

    public String answer_id;
    public String answer_name;

    /**
     * This is a primitive int, so it starts at 0 until it is set.
     */
    public int count;//查看答案
}
