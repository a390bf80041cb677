/*
 * Single update-check answer: version, url and content describe the offered build, commEntry the
 * server status.
 */
package com.evtevik.feichangyunke.bean;

/**
 * 版本更新实体类
 * type 1 is an ordinary update, 2 adds a cancel button; is_show false means no update.
 */
public class VersionEntry {
    public String version;
    public String url;
    public String content;
    public int type;
    public boolean is_show;
    public CommEntry commEntry;
}
