/*
 * Feedback type whose name is fixed at construction; only check changes, so a list can move the
 * chosen mark between items.
 */
package com.evtevik.feichangyunke.bean;

/**
 * 反馈类型，check marks the chosen one.
 */
public class ReportInfoType {
    private String name;
    private boolean check;

    public ReportInfoType(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
