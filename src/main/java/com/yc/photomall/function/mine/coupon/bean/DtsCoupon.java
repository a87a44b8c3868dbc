/*
 * Describes a coupon definition: its kind, threshold, discount value, the goods it applies to and
 * its exchange-code state. couponDesc turns type and goodsType into the display text used by the
 * exchange screen. The type field is compared against the COUPON_TYPE constants and goodsType
 * against the other three constants.
 */
package com.yc.photomall.function.mine.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DtsCoupon implements Parcelable {
    /**
     * 减免金额
     */
    public static int COUPON_TYPE_MANJIAN =1;

    /**
     * 每满减免金额
     */
    public static int COUPON_TYPE_DEDUCT =3;

    /**
     * These three values classify goodsType, not type, and couponDesc picks the usage text from
     * them.
     */
    public static int COUPON_ALL_DISCOUNT =0;
    public static int COUPON_SPECIFIC_PRODUCT_DISCOUNT =1;
    public static int COUPON_SPECIFIC_GOODS_DISCOUNT =2;
    /**
     * 折扣
     */
    public static int COUPON_TYPE_DISCOUNT =4;

    /**
     * 优惠券id
     */
    public int id;
    public String name;
    public String desc;
    public String tag;
    public int total;
    //满减多少
    public double min;
    //稿件限制
    public int limit;

    /**
     * 优惠券类型
     * 1：减免金额
     * 3：每满减免金额
     * 4：折扣
     */
    public int type;
    //优惠券状态 0 表示生效 2 删除
    public int status;
    //优惠券发放类型 1 手动发放 2 新用户注册赠送 3 下载赠送优惠券
    public int sendType;
    public int goodsType;
    public ArrayList<Integer> goodsValue;

    //优惠金额
    public double discount;
    /**
     * The exchange code string that the exchange screen sends back when redeeming this coupon.
     */
    public String code;
    //优惠券兑换码
    public int exchangeCode;
    public int timeType;
    //优惠券天数
    public int days;
    //优惠券开始时间
    public String startTime;
    //优惠券结束时间
    public String endTime;
    public String expireTime;
    public String addTime;
    public String updateTime;
    public boolean deleted;
    //自定义字段
    public int rightId;
    public boolean show;
    //剩余优惠券数量
    public int surplus;
    public String cause;
    //个人优惠券相关         3（不可领取） 2（领完了） 1（已领取）0(未领取)
    public int codeStatus;
    public int createId;
    public String createUser;
    public int getCondition;    //领取条件 0:无门槛 1：VIP 2：新用户
    public String outChannel;
    public int isNewUser;    //是否是新人优惠券



    /**
     * Builds the usage line from goodsType, falling back to the all-goods text for 0 or any
     * unknown value. Only the MANJIAN type gets a threshold line in front, with min rounded to no
     * decimals. For example, type 1, min 100.0 and goodsType 2 give "满100立减", then a newline, then
     * "指定商品可用".
     */
    public String couponDesc(){
        String usage = "全场通用";
        if (goodsType == COUPON_SPECIFIC_GOODS_DISCOUNT) {
            usage = "指定商品可用";
        } else if(goodsType == COUPON_SPECIFIC_PRODUCT_DISCOUNT){
            usage = "指定类目可用";
        }
        if(type == COUPON_TYPE_MANJIAN){
            return String.format("满%.0f立减",min)+"\n"+usage;
        }

        return usage;
    }


    protected DtsCoupon(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<DtsCoupon> CREATOR = new Creator<DtsCoupon>() {
        @Override
        public DtsCoupon createFromParcel(Parcel in) {
            return new DtsCoupon(in);
        }

        @Override
        public DtsCoupon[] newArray(int size) {
            return new DtsCoupon[size];
        }
    };
}
