/*
 * Generic response wrapper holding a payload of type T with an int code and a message.
 */
package com.evtevik.feichangyunke.bean;

public class ResultEntry<T> {
    public T data;
    public int code;
    public String msg;
}
