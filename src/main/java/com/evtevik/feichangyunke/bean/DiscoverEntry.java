/*
 * Plain data holder for a discover item and its look: colours, image addresses with a checked
 * variant for each tab icon, and flash settings; list nests more entries of this type.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发现实体类
 */
public class DiscoverEntry implements Serializable {

    public String skinColour;
    public String imgSrc;
    public String name;
    public String isNewCount;
    public String code;
    public List<DiscoverEntry> list;
    public String myImg;
    public String checkedMyImg;
    public String discoverImg;
    public String checkedDiscoverImg;
    public String studyImg;
    public String checkedStudyImg;
    public String homePageImg;
    public String checkedHomePageImg;
    public String flashImg;
    public String flashStatus;
    public String flashColour;
    public CommEntry commEntry;
    /**
     * Unlike flashStatus and isNewCount, which are strings, isBright is a boolean.
     */
    public boolean isBright;
}
