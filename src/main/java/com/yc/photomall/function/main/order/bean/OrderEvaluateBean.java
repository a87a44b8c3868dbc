/*
 * One page of evaluations: its items, plus totalPages, which the view model compares with its page
 * counter to decide whether more can be loaded.
 */
package com.yc.photomall.function.main.order.bean;

import com.yc.photomall.function.main.main.bean.UserOrderDto;

import java.util.ArrayList;

public class OrderEvaluateBean {
    public ArrayList<UserOrderDto> items;
    public int totalPages;
}
