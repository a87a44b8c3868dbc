/*
 * One type serves both as the paged list response, through items and totalPages, and as each
 * notice; the adapter treats a userId of 0 as unread.
 */
package com.yc.photomall.function.main.message.bean;

import java.util.List;

public class MessageBean {

    public String id;
    public String title;
    public String content;
    public String type;
    public String pcLink,appLink,addTime;
    public int userId;
    public List<MessageBean> items;
    public int totalPages;
}
