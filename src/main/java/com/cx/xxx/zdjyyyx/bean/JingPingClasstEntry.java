/*
 * Holds one course item: id, title, update time, video address, description, teacher and subject.
 * The list field holds a set of such items, and commEntry holds msg and code.
 */
package com.cx.xxx.zdjyyyx.bean;

import java.util.List;

public class JingPingClasstEntry {
    public String ecId;
    public String ecTitle;
    public String ecUpdateTime;
    public String ecVideoUrl;
    public String ecDescription;
    public String teacherName;
    public String subjectName;

    public CommEntry commEntry;
    public List<JingPingClasstEntry> list;
}
