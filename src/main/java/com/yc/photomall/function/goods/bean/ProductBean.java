/*
 * Describes one product variant of a goods item: its specification values, stock, several prices,
 * image, SKU code, flash-sale stock and price, set-meal price, a specification id and a flash-sale
 * end time. It is carried across Parcels with the constructor reading fields in exactly the order
 * writeToParcel writes them. GoodsDetailBean, SetGoodsItemDto and SpecificationResultBean nest it
 * through writeTypedList or writeParcelable, so a layout change here affects how all three
 * unparcel.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductBean implements Parcelable {

    public int showMemberTag;
    public float defaultPrice;
    public String id;
    public String goodsId; // 商品表的商品ID
    /**
     * Parcelled as a String list, so a null list comes back as null.
     */
    public ArrayList<String> specifications;// 商品规格
    public float price; // 商品价格
    public float initialPrice;// 初始化商品价格
    public int number;// 商品货品数量
    public String url; // 商品货品图片
    public String skuCode; // 商品规格条形码（SKU码）
    public String addTime;
    public String updateTime;
    public boolean deleted; // 逻辑删除
    public int seckillNumber; // 秒杀商品库存
    public float seckillPrice; // 秒杀商品单价
    public float buyPrice;
    /**
     * SetListAdapter shows this value from the first product of a set's goods entry as that
     * entry's price.
     */
    public float mealActivityMoney; // 套餐商品购买单价
    public String spec;
    /** 商品规格ID */
    public String specificationId;
    /** 商品秒杀结束时间 */
    public long endTime;

    /**
     * Reached only through CREATOR; each read mirrors the write at the same position below.
     */
    protected ProductBean(Parcel in) {
        showMemberTag = in.readInt();
        defaultPrice = in.readFloat();
        id = in.readString();
        goodsId = in.readString();
        specifications = in.createStringArrayList();
        price = in.readFloat();
        initialPrice = in.readFloat();
        number = in.readInt();
        url = in.readString();
        skuCode = in.readString();
        addTime = in.readString();
        updateTime = in.readString();
        // deleted travels as one byte, 1 for true and 0 for false, and any non-zero byte reads as
        // true.
        deleted = in.readByte() != 0;
        seckillNumber = in.readInt();
        seckillPrice = in.readFloat();
        buyPrice = in.readFloat();
        mealActivityMoney = in.readFloat();
        spec = in.readString();
        specificationId = in.readString();
        endTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showMemberTag);
        dest.writeFloat(defaultPrice);
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeStringList(specifications);
        dest.writeFloat(price);
        dest.writeFloat(initialPrice);
        dest.writeInt(number);
        dest.writeString(url);
        dest.writeString(skuCode);
        dest.writeString(addTime);
        dest.writeString(updateTime);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(seckillNumber);
        dest.writeFloat(seckillPrice);
        dest.writeFloat(buyPrice);
        dest.writeFloat(mealActivityMoney);
        dest.writeString(spec);
        dest.writeString(specificationId);
        // Written last; new fields must be appended after this on both sides.
        dest.writeLong(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
