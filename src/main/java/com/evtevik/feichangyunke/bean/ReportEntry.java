/*
 * Holds report figures as strings: counts, percentages, average and sum score, and a share title,
 * icon and address. It also carries the per-item fields tkName, tkId, qId, isCheck and isCorrect.
 * knowledgeList and answerStatus nest more ReportEntry objects.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ReportEntry {

    public String correctKnowledgeCount;
    public String avgScore;
    public String sumScore;
    public String shareTitle;
    public String shareIcon;
    public String shareUrl;

    public String correctCount;
    public String questionCount;
    public String knowledgePercentage;
    public String knowledgeCount;
    public String percentage;

    public String tkName;
    public String qId;
    public String tkId;

    /**
     * score is an int that defaults to 0, while totalPoints is a String, so any arithmetic between
     * them needs totalPoints parsed first.
     */
    public int score;
    public String totalPoints;

    public String isCheck;
    public String isCorrect;

    public CommEntry commEntry;
    public List<ReportEntry> knowledgeList;
    public List<ReportEntry> answerStatus;
}
