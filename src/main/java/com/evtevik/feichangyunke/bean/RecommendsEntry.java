/*
 * Holds one recommendation: id, title, description, image, content and its look, fabulous and
 * collection counts. The list field holds a set of such recommendations.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class RecommendsEntry {

    public String recommendDescription;
    public String recommendId;
    public String recommendTitle;
    public String rImg;
    public String content;
    public String lookNum;
    public String fabulousNum;
    public String collectionNum;
    /**
     * isFabulous and isCollection are primitive booleans that read false when unset, while the
     * three counts above are strings.
     */
    public boolean isFabulous;
    public boolean isCollection;

    public CommEntry commEntry;
    public List<RecommendsEntry> list;
}
