/*
 * Holds the checkout summary for an order: the chosen address, each price part from goods total
 * through freight, coupon, integral and member deductions to the actual price, and the cart goods
 * grouped by brand.
 */
package com.yc.photomall.function.mine.order.bean;

import com.yc.photomall.function.mine.address.bean.AddressBean;

import java.util.ArrayList;

public class CheckoutVo {

    public AddressBean checkedAddress;
    public double actualPrice;
    public int addressId;
    public int couponId;
    public double couponPrice;
    public double reduceMoney;
    public double discountMoney;
    public double freightPrice;
    public double goodsTotalPrice;
    public double integrallMoney;
    public int integrallStatus;
    public double memberPrice;
    public double orderTotalPrice;
    public double grouponPrice;
    public int condition;
    public int isMultiOrderModel;
    public int integrall;
    public int availableCouponLength;

    //活动id
    public int grouponRulesId;


    /**
     * Each entry groups one brand's cart goods with that brand's own totals.
     */
    public ArrayList<BrandGood> brandCartgoods;

    public int couponUserId;
}
