/*
 * Plain data holder for a single lesson: text fields, int counts of views, likes, collections and
 * comments, and the boolean flags isNew and isFabulous; list nests more lessons and commEntry
 * holds shared status.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 单课实体类
 */
public class JingPingClasstEntry {

    public String gName;
    public String ecId;
    public String ecCover;
    public String ecTitle;
    public String ecDescription;
    public String ecUpdateTime;
    public int ecLookCount;
    public int fabulousCount;
    public int collectionCount;
    public int commentCount;
    public String ecVideoUrl;
    public String subjectName;
    public String teacherName;
    public String knowledgeName;
    public int lookCount;
    public int isCheckCommentCount;
    public boolean isNew;
    public boolean isFabulous;
    public String stagename;
    public String subjectAlias;
    public List<JingPingClasstEntry> list;
    public CommEntry commEntry;
}
