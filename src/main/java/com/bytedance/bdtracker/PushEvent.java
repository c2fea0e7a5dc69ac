package com.bytedance.bdtracker;

/**
 * A push message on the event bus; type 4 is a new message for the message tab.
 */
public class PushEvent {
    private final int type;
    private final String content;

    public PushEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
