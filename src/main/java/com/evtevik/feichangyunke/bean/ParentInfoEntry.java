/*
 * Holds father and mother details as matching sets of name, English name, phone, company,
 * position, career and education. It has commEntry alongside and no list, so each instance is a
 * single record.
 */
package com.evtevik.feichangyunke.bean;

public class ParentInfoEntry {
    public String sfFatherName;
    public String sfFatherNameEn;
    public String sfFatherPhone;
    public String sfFatherCompany;
    public String sfFatherPostion;
    public String sfFatherCareer;
    public String sfFatherEdu;
    public String sfMotherName;
    public String sfMotherNameEn;
    public String sfMotherPhone;
    public String sfMotherCompany;
    public String sfMotherPostion;
    public String sfMotherCareer;
    public String sfMotherEdu;


    public CommEntry commEntry;


}
