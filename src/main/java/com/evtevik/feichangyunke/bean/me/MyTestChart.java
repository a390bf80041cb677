/*
 * Date and score pair used as one chart point.
 */
package com.evtevik.feichangyunke.bean.me;

import java.math.BigDecimal;

/**
 * 成绩图表的一项：sumScore is kept as the server's text and read as a number.
 */
public class MyTestChart {
    private String date;
    private String sumScore;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Builds a new BigDecimal on every call. "87.5" gives 87.5, a null sumScore throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public BigDecimal getSumScore() {
        return new BigDecimal(sumScore);
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }
}
