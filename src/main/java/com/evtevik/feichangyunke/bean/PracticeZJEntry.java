/*
 * Holds a tcName and tcId, with isLastStage kept as a string. The list field nests entries of the
 * same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class PracticeZJEntry {

    public String tcName;
    public String tcId;
    public String isLastStage;

    public CommEntry commEntry;
    public List<PracticeZJEntry> list;
}
