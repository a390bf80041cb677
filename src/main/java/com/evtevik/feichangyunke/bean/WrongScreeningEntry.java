/*
 * One filter option with a mutable isCheck flag, or the whole answer through list and commEntry.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 错题筛选条件（章节或知识点）
 */
public class WrongScreeningEntry {
    public String id;
    public String name;
    public boolean isCheck;
    public List<WrongScreeningEntry> list;
    public CommEntry commEntry;
}
