package com.igexin.sdk.message;

/**
 * Stand-in for Getui's com.igexin.sdk.message.GTCmdMessage: the result of an SDK command, a type
 * the app only names; the stand-in sends none.
 */
public class GTCmdMessage {
}
