/*
 * Subject row of the wrong-question book, filled through setters.
 */
package com.evtevik.feichangyunke.bean.me;

/**
 * 学科（错题本的学科带已解决/未解决数量）
 */
public class WrongTopic {
    private String subjectId;
    private String subjectName;
    /**
     * The counts are text as sent. Parse them with Integer.parseInt before adding: "3" plus "2" as
     * strings concatenates to "32", not 5.
     */
    private String solveCount;
    private String notSolveCount;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSolveCount() {
        return solveCount;
    }

    public void setSolveCount(String solveCount) {
        this.solveCount = solveCount;
    }

    public String getNotSolveCount() {
        return notSolveCount;
    }

    public void setNotSolveCount(String notSolveCount) {
        this.notSolveCount = notSolveCount;
    }
}
