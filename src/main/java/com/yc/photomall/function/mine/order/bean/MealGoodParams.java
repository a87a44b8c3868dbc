/*
 * Holds an id and a productId, the two values MealActivityGood also exposes.
 */
package com.yc.photomall.function.mine.order.bean;

public class MealGoodParams {

    public int id,productId;
}
