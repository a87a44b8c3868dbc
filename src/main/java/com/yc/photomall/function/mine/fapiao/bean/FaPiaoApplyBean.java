/*
 * Plain public fields for an invoice application, with the selected order ids as one string.
 */
package com.yc.photomall.function.mine.fapiao.bean;

public class FaPiaoApplyBean {

    public String orderIds;
    public int invoiceTitleId;
    public int userId;
    public String mobile;
    public String email;
}
