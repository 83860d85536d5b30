package com.baidu.idl.face.platform.listener;

/**
 * Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.listener.IInitCallback: the
 * outcome of the licence check.
 */
public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
