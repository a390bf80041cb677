/*
 * Holds one dated course entry as strings: subject, teacher, title, start and end time,
 * watchStatus and isScore. The list field holds the set of entries, and commEntry sits alongside.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CourseCalendarEntry {

    public String date;
    public String subjectName;
    public String teacherName;
    public String watchStatus;
    public String isScore;
    public String courseId;
    public String courseTitle;
    public String startTime;
    public String endTime;

    public CommEntry commEntry;
    public List<CourseCalendarEntry> list;
}
