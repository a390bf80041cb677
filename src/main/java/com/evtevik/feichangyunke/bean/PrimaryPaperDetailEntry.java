/*
 * Holds one question of a paper as strings: number, full score, image addresses, the student's
 * answer and score, the class average, an answer image, type and correct answer. Each field is
 * package-private, with a plain getter and setter that do no conversion, so scores stay text and
 * callers must parse them.
 */
package com.evtevik.feichangyunke.bean;

public class PrimaryPaperDetailEntry {
    /**
     * calssAvgScore keeps that spelling in its field, getter and setter; renaming only one of them
     * splits the property.
     */
    String topicNumber, topicScore, imageUrls, studentAnswer, studentScore, calssAvgScore, name, answerImg,questionType,topicAnswer;

    public String getTopicNumber() {
        return topicNumber;
    }

    public void setTopicNumber(String topicNumber) {
        this.topicNumber = topicNumber;
    }

    public String getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(String topicScore) {
        this.topicScore = topicScore;
    }

    /**
     * imageUrls is one string, not a list, and is returned exactly as stored.
     */
    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getTopicAnswer() {
        return topicAnswer;
    }

    public void setTopicAnswer(String topicAnswer) {
        this.topicAnswer = topicAnswer;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(String studentScore) {
        this.studentScore = studentScore;
    }

    public String getCalssAvgScore() {
        return calssAvgScore;
    }

    public void setCalssAvgScore(String calssAvgScore) {
        this.calssAvgScore = calssAvgScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
