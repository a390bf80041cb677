/*
 * Holds one assignment as strings: week, subject, title, type, content, start and end time, and
 * isFinish. It also has urlList of UploadImgEntry items and the scrId, scr_rank and scr_content
 * fields, with commEntry for msg and code.
 */
package com.cx.xxx.zdjyyyx.bean;

import java.util.List;

public class OfflineWorkEntry {

public  String week;
    public  String examinationStartTime;
    public  String examinationId;
    public  String subjectName;
    public  String examinationType;
    public  String isFinish;
    public  String examinationTitle;
    public  String examinationEndTime;
    public  String content;
    public List<UploadImgEntry> urlList;

    public  String scrId;
    public  String scr_rank;
    public  String scr_content;

    public CommEntry commEntry;
}
