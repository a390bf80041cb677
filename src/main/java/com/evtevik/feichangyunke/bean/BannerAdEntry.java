/*
 * Plain data holder for a banner advertisement; list nests more entries of this same type, and
 * commEntry holds the shared status fields.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class BannerAdEntry {
    public String sonType;
    public String advertisementId;
    public String advertisementName;
    public String advertisementCover;
    public String advertisementUrl;
    public String sonTypeName;
    public String skipTypeId;
    public List<BannerAdEntry> list;
    public CommEntry commEntry;


}
