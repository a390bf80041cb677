/*
 * One class works at three levels: the answer (list and commEntry), each exam, and each subject in
 * subjectInfo. Scores stay text as sent, so they must be parsed before any arithmetic.
 */
package com.evtevik.feichangyunke.bean.me;

import com.evtevik.feichangyunke.bean.CommEntry;

import java.util.List;

/**
 * 历史成绩
 * One exam (examName, sumScore, examTime...) with its subjects in subjectInfo (subjectId,
 * subjectName, sacScore); list holds the exams.
 */
public class MyTest {
    public String examId;
    public String examName;
    public String examOrigin;
    public String examTime;
    public String gradeName;
    public String stage;
    public String sumScore;
    public String subjectId;
    public String subjectName;
    public String sacScore;
    public List<MyTest> subjectInfo;
    public List<MyTest> list;
    public CommEntry commEntry;
}
