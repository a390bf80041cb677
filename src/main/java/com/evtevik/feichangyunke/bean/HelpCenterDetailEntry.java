/*
 * Holder for one help page, with commEntry carrying the server status.
 */
package com.evtevik.feichangyunke.bean;

/**
 * 帮助中心详情，body is HTML.
 */
public class HelpCenterDetailEntry {
    public String title;
    public String body;
    public CommEntry commEntry;
}
