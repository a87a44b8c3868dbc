/*
 * List item type for UserDetail.unOpenMemberDescription, with two string fields.
 */
package com.yc.photomall.function.mine.main.bean;

public class MemberDescription {
    public String description;
    public String drawLine;
}
