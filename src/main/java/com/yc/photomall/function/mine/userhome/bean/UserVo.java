/*
 * Wraps a response: a numeric error code, its message, and a PhotoGraphper payload.
 */
package com.yc.photomall.function.mine.userhome.bean;

public class UserVo {
    public int errno;
    public String errmsg;
    public PhotoGraphper data;
}
