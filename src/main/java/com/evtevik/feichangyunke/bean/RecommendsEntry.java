package com.evtevik.feichangyunke.bean;

import java.util.List;

public class RecommendsEntry {

    public String recommendDescription;
    public String recommendId;
    public String recommendTitle;
    public String rImg;

    public CommEntry commEntry;
    public List<RecommendsEntry> list;
}
