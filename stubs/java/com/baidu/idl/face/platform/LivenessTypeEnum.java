package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.LivenessTypeEnum: the liveness
 * actions the app asks for.
 */
public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadRight
}
