/*
 * Response body of the price query: the membership fee as an int.
 */
package com.yc.photomall.function.mine.vip.bean;

public class PriceVo {

    public int money;

}
