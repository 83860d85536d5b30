package com.igexin.sdk.message;

/**
 * Stand-in for Getui's com.igexin.sdk.message.GTNotificationMessage: a notification push. The
 * stand-in server queues pass-through messages only, so none is ever delivered.
 */
public class GTNotificationMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
