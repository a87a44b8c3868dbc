/*
 * Pairs a news item's id with its read count, both set by the constructor.
 */
package com.yc.photomall.function.headlines.details.bean;

public class UpdateReadCountBean {

    public UpdateReadCountBean(int read, String id) {
        this.readCount = read;
        this.id = id;
    }

    public int readCount;

    public String id;
}
