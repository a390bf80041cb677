/*
 * Holds a paper summary: a list of strings, a list of knowWeakness items, each with a knowledge
 * point's id, name, rate and subject id, and a list of ExaminationEntry.Examination records reused
 * from the exam type. Fields are package-private behind plain getters and setters.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class PrimaryPaperEntry {
    List<String> primaryPaper;
    List<knowWeakness> knowWeakness;
    List<ExaminationEntry.Examination> selectExaminationAllVos;

    public List<String> getPrimaryPaper() {
        return primaryPaper;
    }

    public void setPrimaryPaper(List<String> primaryPaper) {
        this.primaryPaper = primaryPaper;
    }

    /**
     * Inner, not static: each knowWeakness needs an enclosing PrimaryPaperEntry, created as
     * entry.new knowWeakness(). Its lower-case name is the type used in the field and accessor
     * signatures.
     */
    public class knowWeakness {
        /**
         * knowRate is kept as text; nothing here parses it.
         */
        String knowId, knowName, knowRate, fkSubjectId;

        public String getKnowName() {
            return knowName;
        }

        public void setKnowName(String knowName) {
            this.knowName = knowName;
        }

        public String getKnowRate() {
            return knowRate;
        }

        public void setKnowRate(String knowRate) {
            this.knowRate = knowRate;
        }

        public String getKnowId() {
            return knowId;
        }

        public void setKnowId(String knowId) {
            this.knowId = knowId;
        }

        public String getFkSubjectId() {
            return fkSubjectId;
        }

        public void setFkSubjectId(String fkSubjectId) {
            this.fkSubjectId = fkSubjectId;
        }
    }

    public List<ExaminationEntry.Examination> getSelectExaminationAllVos() {
        return selectExaminationAllVos;
    }

    public void setSelectExaminationAllVos(List<ExaminationEntry.Examination> selectExaminationAllVos) {
        this.selectExaminationAllVos = selectExaminationAllVos;
    }

    public List<knowWeakness> getKnowWeakness() {
        return knowWeakness;
    }

    public void setKnowWeakness(List<knowWeakness> knowWeakness) {
        this.knowWeakness = knowWeakness;
    }
}
