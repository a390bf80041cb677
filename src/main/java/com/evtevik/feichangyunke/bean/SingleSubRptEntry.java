/*
 * One class serves both as the answer, with good_list, bad_list and commEntry, and as each
 * knowledge point inside them.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 单科报告：good_list and bad_list hold knowledge points (kid, kname, rate as a fraction, e.g.
 * 0.75).
 */
public class SingleSubRptEntry {
    public String kid;
    public String kname;
    public double rate;
    public List<SingleSubRptEntry> good_list;
    public List<SingleSubRptEntry> bad_list;
    public CommEntry commEntry;
}
