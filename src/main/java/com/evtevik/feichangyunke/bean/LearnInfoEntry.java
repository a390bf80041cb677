/*
 * Holds a student's school record as strings: grade, class, join time, school, study period, name,
 * student number, the three BoName values, and the teacher's name and phone. The list field holds
 * several such records.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class LearnInfoEntry {

    public String gradeName;
    public String className;
    public String slJoinTime;
    public String slSchoolName;
    public String slStudyPeriod;
    public String studentName;
    public String studentXuekewang;
    public String firstBoName;
    public String secondBoName;
    public String thirdBoName;
    public String teacherName;
    public String slStudentNo;
    public String teacherPhone;
    public CommEntry commEntry;
    public List<LearnInfoEntry> list;
}
