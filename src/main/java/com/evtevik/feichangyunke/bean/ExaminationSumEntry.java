/*
 * Holds one overall score and its time; the score becomes a BigDecimal when it is set from text,
 * and the time is cut to year-month-day form when it is read.
 */
package com.evtevik.feichangyunke.bean;

import com.evtevik.feichangyunke.utils.MLog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 总成绩
 */
public class ExaminationSumEntry {
    BigDecimal sumScore;
    String updateTime;

    public BigDecimal getSumScore() {
        return sumScore;
    }

    /**
     * Non-numeric text throws NumberFormatException, and null also throws.
     */
    public void setSumScore(String sumScore) {
        this.sumScore = new BigDecimal(sumScore);
    }

    /**
     * Strips ".0", parses with the full pattern, keeps only the date part and stores it back. On a
     * parse failure, as on any later call, it logs and returns the stored text.
     */
    public String getUpdateTime() {
        try {
            updateTime = updateTime.replace(".0", "");
            MLog.ce("sdf " + updateTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = simpleDateFormat.parse(updateTime);

            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            updateTime = simpleDateFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            MLog.ce("？？？ " + e.getMessage());
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
