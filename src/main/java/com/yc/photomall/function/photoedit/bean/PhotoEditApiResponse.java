package com.yc.photomall.function.photoedit.bean;

/**
 * 照片书API基础返回数据对象定义
 */
public class PhotoEditApiResponse<T> {
    /**
     * 成功返回200
     * 1001: token信息丢失
     * 1002: token格式错误
     * 1003: token已过期
     * 2001: 操作频繁
     * 5001: 未知错误
     * 5002: 服务异常
     */
    public String code;

    public String msg;

    /**
     * The type of data is chosen per call. code is a String, so compare it with "200" as text.
     */
    public T data;
}
