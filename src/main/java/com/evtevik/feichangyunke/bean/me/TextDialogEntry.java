/*
 * Pairs an id with a display name for a text picker. The empty constructor and setters fill it
 * after creation, while the two-argument constructor builds it whole.
 */
package com.evtevik.feichangyunke.bean.me;

/**
 * 文字选择框的一项
 */
public class TextDialogEntry {
    private String id;
    private String name;

    public TextDialogEntry() {
    }

    public TextDialogEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
