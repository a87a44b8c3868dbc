/*
 * Holds the info part of a goods detail: identifiers, name, gallery images, keywords and brief,
 * sale, new and hot flags, several price fields, booking settings, detail text and member display
 * settings, and carries it across Parcels. The Parcel constructor reads each field in the same
 * order and with the same type that writeToParcel writes. Prices and other numeric-looking values
 * are kept as Strings here, so callers must parse them before any arithmetic. The four boolean
 * flags travel as single bytes.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsInfoBean implements Parcelable {

    public String id;
    public String goodsSn; // 商品编码
    public String name; // 商品名称
    public String categoryId;// 商品所属类目ID
    public String integral;
    public String brandId; // 品牌商ID
    /**
     * Parcelled with writeStringList and rebuilt with createStringArrayList, so a null gallery
     * comes back as null rather than an empty list.
     */
    public ArrayList<String> gallery;// 商品宣传图片列表
    public String keywords; // 商品关键字
    public String brief; // 商品简介
    public boolean isOnSale; // 是否上架
    public String sortOrder; // 排序
    public String picUrl; // 商品页面商品图片
    public String shareUrl; // 商品分享图片
    public boolean isNew; // 是否新品
    public boolean isHot; // 是否热销
    public String unit; // 商品单位
    /**
     * Like retailPrice, initialPrice, price and bookingMoney, this price is a String and passes
     * through the parcel without any numeric conversion.
     */
    public String counterPrice; // 市场价
    public String retailPrice;// 商家售价
    public String initialPrice;// 初始化商品价格
    public String price; // 商品价格
    public String addTime;
    public String updateTime;
    public String browse;
    public String sales;
    public boolean deleted; // 逻辑删除
    /**
     * Carried as a plain int; this class assigns no meaning to its values.
     */
    public int approveStatus; // 审核状态
    public int brokerageType;
    public String isBooking; // 是否需要预约
    public String bookingMoney; // 预约金额
    public String isPc;
    public String detail;
    public String detailPc;
    public String customize;
    public int applyCustomize;
    public int showMemberTag; // 是否展示会员标签
    /**
     * The one float field, written last; a new field must be appended at the same position in both
     * the constructor and writeToParcel.
     */
    public float preferentialPriceTemp; // 会员优惠金额临时字段

    /**
     * Reached only through CREATOR; reading a field out of order or with another type misaligns
     * every field after it.
     */
    protected GoodsInfoBean(Parcel in) {
        id = in.readString();
        goodsSn = in.readString();
        name = in.readString();
        categoryId = in.readString();
        integral = in.readString();
        brandId = in.readString();
        gallery = in.createStringArrayList();
        keywords = in.readString();
        brief = in.readString();
        // Each boolean is written as byte 1 or 0 and read back as true for any non-zero byte; the
        // same pattern applies to isNew, isHot and deleted.
        isOnSale = in.readByte() != 0;
        sortOrder = in.readString();
        picUrl = in.readString();
        shareUrl = in.readString();
        isNew = in.readByte() != 0;
        isHot = in.readByte() != 0;
        unit = in.readString();
        counterPrice = in.readString();
        retailPrice = in.readString();
        initialPrice = in.readString();
        price = in.readString();
        addTime = in.readString();
        updateTime = in.readString();
        browse = in.readString();
        sales = in.readString();
        deleted = in.readByte() != 0;
        // approveStatus and brokerageType are ints, unlike the String fields around them, so they
        // must stay readInt to match writeInt.
        approveStatus = in.readInt();
        brokerageType = in.readInt();
        isBooking = in.readString();
        bookingMoney = in.readString();
        isPc = in.readString();
        detail = in.readString();
        detailPc = in.readString();
        customize = in.readString();
        applyCustomize = in.readInt();
        showMemberTag = in.readInt();
        preferentialPriceTemp = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsSn);
        dest.writeString(name);
        dest.writeString(categoryId);
        dest.writeString(integral);
        dest.writeString(brandId);
        dest.writeStringList(gallery);
        dest.writeString(keywords);
        dest.writeString(brief);
        // Writes true as 1 and false as 0, the inverse of the readByte() != 0 test in the
        // constructor.
        dest.writeByte((byte) (isOnSale ? 1 : 0));
        dest.writeString(sortOrder);
        dest.writeString(picUrl);
        dest.writeString(shareUrl);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (isHot ? 1 : 0));
        dest.writeString(unit);
        dest.writeString(counterPrice);
        dest.writeString(retailPrice);
        dest.writeString(initialPrice);
        dest.writeString(price);
        dest.writeString(addTime);
        dest.writeString(updateTime);
        dest.writeString(browse);
        dest.writeString(sales);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(approveStatus);
        dest.writeInt(brokerageType);
        dest.writeString(isBooking);
        dest.writeString(bookingMoney);
        dest.writeString(isPc);
        dest.writeString(detail);
        dest.writeString(detailPc);
        dest.writeString(customize);
        dest.writeInt(applyCustomize);
        dest.writeInt(showMemberTag);
        // Last value written; it must stay last to match the final readFloat in the constructor.
        dest.writeFloat(preferentialPriceTemp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel in) {
            return new GoodsInfoBean(in);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            return new GoodsInfoBean[size];
        }
    };
}
