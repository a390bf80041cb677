/*
 * One class serves as a single checkpoint and, through list and commEntry, as the whole answer
 * with its status code and message.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 知识闯关实体类
 * pass is a primitive, so it is false when never assigned.
 */
public class CheckPointEntry {
    public String id;
    public String name;
    public String subjectName;
    public boolean pass;
    public String effectiveBeginTime;
    public String effectiveEndTime;
    public String answerTime;
    public List<CheckPointEntry> list;
    public CommEntry commEntry;
}
