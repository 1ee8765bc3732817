/*
 * Pairs an int type with a String message set once in the constructor; with no setters, both stay
 * as passed, and toString prints them for logging.
 */
package com.eltavex.usermanage.dyh.tool;

/**
 * EventBus 消息：type 1 为普通消息，99 为推送内容。
 */
public class EventMessage {
    private int type;
    private String message;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "EventMessage{type=" + type + ", message='" + message + "'}";
    }
}
