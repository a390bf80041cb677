/*
 * Two-level holder: the outer answer's list holds days, and each day's list holds works with their
 * examination fields, isFinish and ewId. All times and flags stay text as sent.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 作业实体类
 * list holds the days (date) and, inside each day, that day's works.
 */
public class WorkCalendarEntry {
    public String date;
    public String week;
    public String examinationId;
    public String examinationTitle;
    public String examinationType;
    public String examinationStartTime;
    public String examinationEndTime;
    public String isFinish;
    public String ewId;
    public String subjectName;
    public List<WorkCalendarEntry> list;
    public CommEntry commEntry;
}
