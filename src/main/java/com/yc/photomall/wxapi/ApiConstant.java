/*
 * Static slot through which both WeChat entry activities reach the SDK.
 */
package com.yc.photomall.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the app-wide WeChat api, created and registered in MallApp.
 */
public class ApiConstant {
    public static IWXAPI wx_api;
}
