/*
 * Pairs a work id with its product type.
 */
package com.yc.photomall.function.mine.order.bean;

public class WorkInfo {

    public int worksId;
    public int productType;
}
