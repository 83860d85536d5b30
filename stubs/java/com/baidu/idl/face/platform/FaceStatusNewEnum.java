package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.FaceStatusNewEnum: the outcomes
 * of a liveness run that the app tells apart.
 */
public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
