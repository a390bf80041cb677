/*
 * Holds a tkId, tkName and type triple. The list field nests entries of the same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class KnowledgeEntry {

    public String tkId;
    public String tkName;
    public String type;

    public CommEntry commEntry;
    public List<KnowledgeEntry> list;
}
