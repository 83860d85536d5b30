package com.igexin.sdk.message;

/**
 * Stand-in for Getui's com.igexin.sdk.message.GTTransmitMessage: a pass-through push message; its
 * payload is the text the stand-in server queued, in UTF-8.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
