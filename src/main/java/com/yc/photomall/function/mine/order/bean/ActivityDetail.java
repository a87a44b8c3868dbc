/*
 * Pairs one activity's info with the list of meal-activity goods it offers.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

public class ActivityDetail {
    public ActivityInfo activity;//活动信息
    public ArrayList<MealActivityGood> goods;//活动商品信息
}
