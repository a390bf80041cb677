/*
 * Both fields are final, so an event cannot change after it is built. T types the payload, and the
 * code tells receivers which kind of event it is.
 */
package com.evtevik.feichangyunke.eventbus;

/**
 * An event posted on EventBus: a code that says what happened, and its data.
 */
public class EventCenter<T> {

    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
