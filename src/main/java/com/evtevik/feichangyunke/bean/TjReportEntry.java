/*
 * Flat statistics answer; count is a whole number, while the rates need multiplying by 100 to read
 * as percents.
 */
package com.evtevik.feichangyunke.bean;

/**
 * 统计报告：rate and beatRate are fractions (0.75 for 75%), bestAchievement is "score/total".
 */
public class TjReportEntry {
    public int count;
    public double rate;
    public double beatRate;
    public String bestAchievement;
    public CommEntry commEntry;
}
