package com.evtevik.feichangyunke.bean;

import java.util.List;

/** A comment on a recommendation: who wrote it, what and when. */
public class CommentEntry {

    public String studentName;
    public String content;
    public String time;

    public CommEntry commEntry;
    public List<CommentEntry> list;
}
