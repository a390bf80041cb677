/*
 * Holds a type, name and id triple, with commEntry alongside. The list field nests entries of the
 * same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class SearchInfoEntry {
    public String type;
    public String name;
    public String id;
    public CommEntry commEntry;
    public List<SearchInfoEntry> list;
}
