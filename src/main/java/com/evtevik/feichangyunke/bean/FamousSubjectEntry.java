/*
 * Holds a subject's id and name with its finishCount, which is kept as a string. The list field
 * holds several subjects.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FamousSubjectEntry {

    public String finishCount;
    public String subjectId;
    public String subjectName;

    public CommEntry commEntry;
    public List<FamousSubjectEntry> list;
}
