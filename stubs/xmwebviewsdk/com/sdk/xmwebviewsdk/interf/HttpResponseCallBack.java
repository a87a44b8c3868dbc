/*
 * Stand-in for the XM cloud customer-service SDK com.sdk.xmwebviewsdk (vendor SDK, no public
 * build): HttpResponseCallBack, told whether a request worked.
 */
package com.sdk.xmwebviewsdk.interf;

public interface HttpResponseCallBack<T> {
    void onSuccess(T t);

    void onFailUre(String message);
}
