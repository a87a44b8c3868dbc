package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

/**
 * Stand-in for the callback type of later Umeng push releases, which no registry here serves.
 * The served push 6.0.1 registers through IUmengRegisterCallback, which has the same two methods
 * (onSuccess(String deviceToken), onFailure(String errCode, String errDesc)).
 */
public interface UPushRegisterCallback extends IUmengRegisterCallback {
}
