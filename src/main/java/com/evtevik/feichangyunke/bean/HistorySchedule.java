/*
 * Nested holder read from the server. The outer object fills list and commEntry, and each course
 * fills the schedule fields. Entries in classInfo use only classId and className.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 历史课程实体类
 * Serves both as one course and as a container: list holds the courses, classInfo the classes of
 * one course (classId, className). Times are Unix seconds kept as text.
 */
public class HistorySchedule {
    public String courseId;
    public String courseTitle;
    public String week;
    public String isScore;
    public String teacherName;
    public String watchStatus;
    public String startTime;
    public String endTime;
    public String subjectName;
    public String g_name;
    public String playStatus;
    public String classId;
    public String className;
    public List<HistorySchedule> classInfo;
    public List<HistorySchedule> list;
    public CommEntry commEntry;

    /**
     * Returns the raw text. Two such strings order by character, not by number, unless they have
     * the same length.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
