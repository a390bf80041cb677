/*
 * Mutable subject record with an empty constructor for deserializing and a full one for building
 * lists by hand; the score stays text.
 */
package com.evtevik.feichangyunke.bean.me;

import java.io.Serializable;

/**
 * 学科。show doubles as the selected/visible flag. Serializable: lists of it go through a Bundle.
 */
public class Subject implements Serializable {
    private String subjectId;
    /**
     * Text, so a missing score is null rather than 0.
     */
    private String score;
    private String subjectName;
    /**
     * Defaults to false, so an item made with the empty constructor starts unselected.
     */
    private boolean show;

    public Subject() {
    }

    /**
     * Takes every field, so a list item can be built already marked as selected.
     */
    public Subject(String subjectId, String score, String subjectName, boolean show) {
        this.subjectId = subjectId;
        this.score = score;
        this.subjectName = subjectName;
        this.show = show;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
