/*
 * Carries a msg text, an int code and two free string values, and serves as the status part held
 * by the bean classes.
 */
package com.cx.xxx.zdjyyyx.bean;

import java.io.Serializable;

/**
 * Must stay Serializable because QuestionEntry and ResolveEntry, both Serializable, hold one as a
 * field. Serializing them would otherwise throw NotSerializableException.
 */
public class CommEntry implements Serializable {

    public String msg;
    /**
     * This is a primitive int, so it reads 0 when it is never set.
     */
    public int code;

    public String value1;
    public String value2;
}
