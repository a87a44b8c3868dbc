/*
 * Plain public fields for one invoice application record as returned by the server, including its
 * amount, title details, audit status, rejection reason and PDF link.
 */
package com.yc.photomall.function.mine.fapiao.bean;

public class FaPiaoBean {

    public int invoiceMaterial;
    public double invoiceMoney;
    public int id;
    public int userId;
    public String invoiceTitle;
    public int invoiceTitleId;
    public String unifySocialCreditCode;
    public String email;
    public String mobile;
    public int invoiceType;
    public String invoiceAuditSn;
    public int titleType;
    public String pdfUrl;
    public String createTime;
    public int auditStatus;
    public String rejectReason;
    public int isReset;
}
