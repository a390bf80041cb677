/*
 * Combines msgType, typeName and courseMsgCount with the message fields msgId, msgTitle,
 * msgContent and updateTime in one class. firstCourses nests a single MsgHomeEntry, and list nests
 * several.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class MsgHomeEntry {

    public String courseMsgCount;
    public MsgHomeEntry firstCourses;
    public String msgType;
    public String typeName;

    public CommEntry commEntry;
    public List<MsgHomeEntry> list;

    public String msgId;
    public String msgTitle;
    public String msgContent;
    public String updateTime;

}
