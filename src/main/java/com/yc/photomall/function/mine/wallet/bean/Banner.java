/*
 * Plain public-field holder for one banner entry: mobile and PC link and image strings, text,
 * deleted and enabled flags, position, sort order and two time strings.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class Banner {
    public String addTime;
    public String content;
    public boolean deleted;
    public boolean enabled;
    public int id;
    public String link;
    public String name;
    public String pcLink;
    public int position;
    public int sort;
    public String updateTime;
    public String url;
    public String urlPc;
}
