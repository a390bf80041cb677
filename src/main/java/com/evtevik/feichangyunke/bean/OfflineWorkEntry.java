/*
 * Plain data holder for an offline assignment: its text, teacher, start and end times and file,
 * with urlList of UploadImgEntry items and commEntry for shared status.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class OfflineWorkEntry {

    public String scrId;
    public String content;
    public String week;
    public String subjectName;
    public String scr_content;
    public String scr_rank;
    public String teacherName;
    public String examinationId;
    public String examinationTitle;
    public String examinationStartTime;
    public String examinationEndTime;
    public String fileName;
    public String fileUrl;
    public String examinationType;
    public String isFinish;
    public List<UploadImgEntry> urlList;
    public CommEntry commEntry;

}
