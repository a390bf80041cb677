/*
 * Radio-list item whose name and id are fixed at construction. Only check changes, so a list can
 * mark one item as chosen and hand that item back.
 */
package com.evtevik.feichangyunke.bean.me;

import java.io.Serializable;

/**
 * 成长记录类型（也用作单选列表项）。Serializable: it goes back in a result Intent.
 */
public class GrowthRecordType implements Serializable {
    private String name;
    private int id;
    /**
     * Every field is a String, int or boolean, so serializing needs no custom code.
     */
    private boolean check;

    public GrowthRecordType(String name, int id, boolean check) {
        this.name = name;
        this.id = id;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
