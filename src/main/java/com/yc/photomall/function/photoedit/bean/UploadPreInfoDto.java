package com.yc.photomall.function.photoedit.bean;

/**
 * 上传前置数据
 */
public class UploadPreInfoDto {
    /**
     * Every field is a String, expire included, so parse it before comparing times.
     */
    public String accessId;
    public String callback; //回调地址
    public String dir; //上传路径
    public String expire; //许可到期时间
    public String host; //上传地址
    public String policy; //上传表单policy
    public String signature; //上传表单signature
}
