/*
 * Holds one course item: id, title, update time, video address, teacher, subject, description and
 * knowledge name, with its look, fabulous and collection counts. The list field holds a set of
 * such items.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ExcelentCoursesEntry {

    public String ecId;
    public String ecTitle;
    public String ecUpdateTime;
    public String ecVideoUrl;
    public String teacherName;
    public String subjectName;
    public String ecDescription;
    public String knowledgeName;
    public String ecLookCount;
    public String fabulousCount;
    public String collectionCount;
    /**
     * isFabulous and isCollect are primitive booleans and read false when never set, while the
     * three counts above are strings.
     */
    public boolean isFabulous;
    public boolean isCollect;

    public CommEntry commEntry;
    public List<ExcelentCoursesEntry> list;
}
