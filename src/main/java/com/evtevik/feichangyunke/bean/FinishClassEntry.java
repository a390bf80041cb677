/*
 * Holds one exam entry as strings: id, title, start and end time, total points, question count,
 * subject, week and ewId. The list field holds several such entries.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FinishClassEntry {

    public String examinationEndTime;
    public String examinationId;
    public String examinationStartTime;
    public String examinationTitle;
    public String examinationTotalPoints;
    public String ewId;
    public String questionCount;
    public String subjectName;
    public String week;

    public CommEntry commEntry;
    public List<FinishClassEntry> list;
}
