/*
 * Holds one course session's details as strings: title, description, start and end time, teacher,
 * subject, class, week and video addresses. classInfo nests further entries of the same type, and
 * commEntry holds msg and code.
 */
package com.cx.xxx.zdjyyyx.bean;

import java.util.List;

public class CoursesDetailEntry {

    public String courseDescription;
    public String courseId;
    public String courseTitle;
    public String endTime;
    /**
     * isScore and watchStatus are String, not boolean, so any test on them is a string comparison.
     */
    public String isScore;
    public String palybackUrl;
    public String startTime;
    public String subjectName;
    public String videoUrl;
    public String teacherName;
    public String watchStatus;
    public String className;

    public String classId;
    public String week;

    public CommEntry commEntry;
    public List<CoursesDetailEntry> classInfo;
}
