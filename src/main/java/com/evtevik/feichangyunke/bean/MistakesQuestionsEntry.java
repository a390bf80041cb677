/*
 * Holds one question entry: the ids ewaId, questionId and ewId, the title, tkName and tcName, the
 * write time, and isSolve, which is kept as a string. The list field holds a page of such entries.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class MistakesQuestionsEntry {
    public String ewaId;
    public String tkName;
    public String questionId;
    public String questionTitle;
    public String writeTime;
    public String tcName;
    public String ewId;
    public String isSolve;

    public CommEntry commEntry;
    public List<MistakesQuestionsEntry> list;
}
