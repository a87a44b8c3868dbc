package com.umeng.message.api;

/**
 * Stand-in for Umeng push's registration callback (com.umeng.umsdk:push cannot run here).
 */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
