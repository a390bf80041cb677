/*
 * Describes one banner advertisement by URL, cover, name and id. The list field holds a set of
 * such banners, and commEntry carries the msg and code beside them.
 */
package com.cx.xxx.zdjyyyx.bean;

import java.util.List;

public class BannerAdEntry {
    public String advertisementUrl;
    public String advertisementCover;
    public String advertisementName;
    public String advertisementId;

    public CommEntry commEntry;
    public List<BannerAdEntry> list;
}
