/*
 * One grade, or the whole answer when list and commEntry are filled.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 年级实体类
 */
public class GradeEntry {
    public String gradeId;
    public String gradeName;
    public List<GradeEntry> list;
    public CommEntry commEntry;
}
