/*
 * Plain mutable bean with one getter and setter per field. Content, time, week, picture urls and
 * the four share fields travel together as one record.
 */
package com.evtevik.feichangyunke.bean.me;

import java.util.List;

/**
 * 成长记录
 * sgrUpdateTime is a timestamp; week is kept both as a number and as the server's text (sweek).
 */
public class GrowthRecord {
    /**
     * The int fields are 0 until set.
     */
    private int sgrId;
    private int sgrType;
    private String sgrContent;
    /**
     * Kept as long so a timestamp beyond int's limit of 2147483647 still fits.
     */
    private long sgrUpdateTime;
    /**
     * week and sweek are set separately; nothing here keeps the number and the text in step.
     */
    private int week;
    private String sweek;
    /**
     * getUrlList returns this very list, so changes a caller makes to it show up in the record.
     */
    private List<String> urlList;
    /**
     * The share fields are all text, including shareCheck.
     */
    private String shareCheck;
    private String shareUrl;
    private String shareIcon;
    private String shareTitle;

    public int getSgrId() {
        return sgrId;
    }

    public void setSgrId(int sgrId) {
        this.sgrId = sgrId;
    }

    public int getSgrType() {
        return sgrType;
    }

    public void setSgrType(int sgrType) {
        this.sgrType = sgrType;
    }

    public String getSgrContent() {
        return sgrContent;
    }

    public void setSgrContent(String sgrContent) {
        this.sgrContent = sgrContent;
    }

    public long getSgrUpdateTime() {
        return sgrUpdateTime;
    }

    public void setSgrUpdateTime(long sgrUpdateTime) {
        this.sgrUpdateTime = sgrUpdateTime;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getSweek() {
        return sweek;
    }

    public void setSweek(String sweek) {
        this.sweek = sweek;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getShareCheck() {
        return shareCheck;
    }

    public void setShareCheck(String shareCheck) {
        this.shareCheck = shareCheck;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
