/*
 * EventBus message carrying an int code and an optional payload, which is null when only the code
 * is given.
 */
package com.library.dto;

/**
 * EventBus 消息，eventCode 见 EventBusConstans
 */
public class MessageEvent {
    private int eventCode;
    private Object data;

    public MessageEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public MessageEvent(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
