/*
 * Shared status holder with an int code, a message and two extra string values.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;

/**
 * 公共返回实体类
 */
public class CommEntry implements Serializable {

    public int code;
    public String msg;
    public String value1;
    public String value2;
}
