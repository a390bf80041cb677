/*
 * Plain data holder for a summary report: each counted item pairs a _count string with a _rate
 * double, plus commEntry for shared status.
 */
package com.evtevik.feichangyunke.bean;

public class ZhReportEntry {
    public String exmt_count;
    public String live_count;
    public String wkt_count;
    public String fct_count;
    public String zm_count;
    public String ckpt_count;
    public double exmt_rate;
    public double live_rate;
    public double wkt_rate;
    public double fct_rate;
    public double zm_rate;
    public double ckpt_rate;
    public String qest_count;
    public double qest_rate;
    public double look_rate;
    public CommEntry commEntry;
    public String look_count;

}
