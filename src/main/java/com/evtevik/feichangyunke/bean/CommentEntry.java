/*
 * One comment, or the whole answer: list holds the comments, commEntry the status.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 课程评论
 */
public class CommentEntry {

    public String studentName;
    public String content;
    public String commentTime;

    public CommEntry commEntry;
    public List<CommentEntry> list;
}
