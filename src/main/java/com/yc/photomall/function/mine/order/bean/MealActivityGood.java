/*
 * Describes one goods entry in a meal activity, with its quantity starting at 1, its unit price
 * and its product list.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

public class MealActivityGood {
    public int activityId,id;//套餐活动id
    public int goodsId;//商品id
    public String goodsName;
    public String goodsPic;
    public int number=1;//套餐数量,默认为 1
    public double mealActivityMoney;//活动套餐单价
    public ArrayList<OrderGoodsInfo> products;


    /**
     * Returns the first product's first specification, or an empty string when either list is null
     * or empty.
     */
    public String getSpecificationStr() {
        if (products!=null && !products.isEmpty() && products.get(0).specifications!=null
                && !products.get(0).specifications.isEmpty()){
            return products.get(0).specifications.get(0);
        }
        return "";
    }

    /**
     * Takes the first product's id; returns 0 when products is null.
     */
    public int getProductId() {
        if (products!=null){
        return products.get(0).id;
        }
        return 0;
    }
}
