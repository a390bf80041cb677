/*
 * Holds a tcName and tcId pair, a tiId and tiName pair, and an isSelected flag that starts false.
 * The list field nests entries of the same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ClassifySubjectEntry {

    public String tcName;
    public String tcId;

    public String tiId;
    public String tiName;
    public boolean isSelected;

    public CommEntry commEntry;
    public List<ClassifySubjectEntry> list;
}
