/*
 * Plain public-field holder for a distributor record: identity and contact strings, audit status,
 * channel, level, activation and extension counts, and several money amounts. The money fields are
 * primitive doubles, so they read 0.0 when absent, unlike the nullable Double amounts in Account.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class Distributor {
    public String addTime;
    public int auditStatus;
    public int channelId;
    public String channelName;
    public double commissionAmount;
    public int deleted;
    public int id;
    public String idnum;
    public int level;
    public int numberActivate;
    public int numberExtension;
    public int numberNotActivate;
    public double orderAmount;
    public int orderNumber;
    public String phone;
    public int sex;
    public String updateTime;
    public int userId;
    public String userName;
    public double withdrawal;
    public double withdrawnAmount;
}
