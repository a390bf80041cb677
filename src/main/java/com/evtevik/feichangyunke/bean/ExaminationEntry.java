/*
 * Holds exam results in two lists: Examination records, each carrying totals, averages and a list
 * of per-subject Subject scores, and ExaminationSumEntry totals. Fields throughout are
 * package-private and are read or written through plain getters and setters, apart from
 * getUpdateTime, which trims the stored time.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 考试实体类
 */
public class ExaminationEntry {

    /**
     * Both lists stay null until set, and the getters return them as stored, without copying.
     */
    List<Examination> selectExaminationAllVos;
    List<ExaminationSumEntry> selectSumScoreVos;

    /**
     * Static nested, so an Examination can be created without an ExaminationEntry, and
     * PrimaryPaperEntry reuses it for its own list.
     */
    public static class Examination {
        /**
         * Scores and averages are kept as text; nothing here converts them to numbers.
         */
        String sumScore, examName, className, updateTime, subjectName, gradeAvg, classAvg, xkwExaminationId;
        List<Subject> selectSocoreBySubjectVo;

        public String getSumScore() {
            return sumScore;
        }

        public void setSumScore(String sumScore) {
            this.sumScore = sumScore;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        /**
         * Removes every ".0" substring and writes the result back to the field, so for
         * "10:30:00.0" this call and every later one return "10:30:00". A null updateTime throws
         * NullPointerException here.
         */
        public String getUpdateTime() {
            updateTime = updateTime.replace(".0", "");
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }


        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getGradeAvg() {
            return gradeAvg;
        }

        public void setGradeAvg(String gradeAvg) {
            this.gradeAvg = gradeAvg;
        }

        public String getClassAvg() {
            return classAvg;
        }

        public void setClassAvg(String classAvg) {
            this.classAvg = classAvg;
        }

        public String getXkwExaminationId() {
            return xkwExaminationId;
        }

        public void setXkwExaminationId(String xkwExaminationId) {
            this.xkwExaminationId = xkwExaminationId;
        }

        public List<Subject> getSelectSocoreBySubjectVo() {
            return selectSocoreBySubjectVo;
        }

        public void setSelectSocoreBySubjectVo(List<Subject> selectSocoreBySubjectVo) {
            this.selectSocoreBySubjectVo = selectSocoreBySubjectVo;
        }

        /**
         * Inner, not static: each Subject is bound to an enclosing Examination, so code that
         * creates one directly needs examination.new Subject().
         */
        public class Subject {
            String subjectScore, subjectName, xkwExaminationId;

            public String getSubjectScore() {
                return subjectScore;
            }

            public void setSubjectScore(String subjectScore) {
                this.subjectScore = subjectScore;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getXkwExaminationId() {
                return xkwExaminationId;
            }

            public void setXkwExaminationId(String xkwExaminationId) {
                this.xkwExaminationId = xkwExaminationId;
            }
        }
    }


    public List<Examination> getSelectExaminationAllVos() {
        return selectExaminationAllVos;
    }

    public void setSelectExaminationAllVos(List<Examination> selectExaminationAllVos) {
        this.selectExaminationAllVos = selectExaminationAllVos;
    }

    /**
     * Elements are ExaminationSumEntry objects, whose getters parse the score and reformat the
     * time.
     */
    public List<ExaminationSumEntry> getSelectSumScoreVos() {
        return selectSumScoreVos;
    }

    public void setSelectSumScoreVos(List<ExaminationSumEntry> selectSumScoreVos) {
        this.selectSumScoreVos = selectSumScoreVos;
    }
}
