/*
 * Plain data holder for a student profile in which every value, including height, weight and
 * birthday, is a public string that callers must parse as needed; commEntry holds the shared
 * status fields.
 */
package com.evtevik.feichangyunke.bean;

public class UserInfoEntry {
    public String studentId;
    public String studentNo;
    public String studentName;
    public String studentIdPhoto;
    public String studentSex;
    public String studentEthnic;
    public String studentBirthday;
    public String studentNativePlace;
    public String studentBirthPlace;
    public String studentIdentityCard;
    public String studentPassportCard;
    public String sfFatherName;
    public String sfMotherName;
    public String sfAddress;
    public String studentPhone;
    public String teacherName;
    public String teacherPhone;
    public String studentNickname;
    public String studentTemperamentType;
    public String studentBloodType;
    public String studentHealthy;
    public String studentNameEn;
    public String studentHeight;
    public String studentBodyWeight;
    public String studentHollandCode;
    public String studentXuekewang;
    public String soCorporeity;
    public String soCharacter;
    public String soHobby;
    public String soSpeciality;
    /**
     * Favoritesubject keeps its capital F and lower-case s, so any code that matches field names
     * must use this exact spelling.
     */
    public String Favoritesubject;
    public String studentConstellation;
    public String studentHeader;
    public String studentRemediation;
    public String sfAtlas;
    public CommEntry commEntry;

}
