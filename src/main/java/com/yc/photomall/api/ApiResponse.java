/*
 * Response envelope holding an error number, an error message and a payload of type T.
 */
package com.yc.photomall.api;

public class ApiResponse<T> {
    public int errno;
    public String errmsg;
    public T data;
}
