/*
 * Plain data holder for a course's details, all public fields with no logic; classInfo nests
 * further entries of this same type and commEntry carries the shared status fields.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CoursesDetailEntry {
    public String knowledge_name;
    public String classId;
    public String courseTitle;
    /**
     * Only isCollect is a real boolean; watchStatus and isScore are kept as strings.
     */
    public boolean isCollect;
    public String className;
    public String subjectName;
    public String subjectId;
    public String watchStatus;
    public String videoUrl;
    public String teacherName;
    public String courseDescription;
    public String palybackUrl;
    public String endTime;
    public String isScore;
    public String week;
    public String startTime;
    public String courseId;
    public String kp_id;
    public List<CoursesDetailEntry> classInfo;
    public CommEntry commEntry;

}
