/*
 * Holds one goods evaluation, with the order and goods it belongs to, the reviewer, the evaluation
 * text and images and the reply, and carries it across Android Parcels. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. Parcel data has no field tags,
 * so adding, removing or reordering a field on only one side shifts every later read and yields a
 * corrupted object.
 */
package com.yc.photomall.function.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentSubBean implements Parcelable {

    public int showType;
    public int top;
    public String id;
    public String orderId;
    public String goodsId;
    public String orderGoodsId;
    public String goodsImg;
    public String goodsTitle;
    public float goodsMoney;
    public String orderUserId;
    public String nickName;
    public String evaluateTime;
    public int replyStatus; // 回复状态
    public int evaluateType;
    public int anonymityShow;
    public String evaluateContent;
    public String evaluateImg;
    public String replyContent;
    public int memberStatus;
    /** 头像 */
    public String avatar;

    /**
     * Reached only through CREATOR when unparceling; each read must match the type and position of
     * the matching write below.
     */
    protected CommentSubBean(Parcel in) {
        showType = in.readInt();
        top = in.readInt();
        id = in.readString();
        orderId = in.readString();
        goodsId = in.readString();
        orderGoodsId = in.readString();
        goodsImg = in.readString();
        goodsTitle = in.readString();
        // goodsMoney is the single float in this layout, so it pairs readFloat with writeFloat;
        // any other read width would misalign every field after it.
        goodsMoney = in.readFloat();
        orderUserId = in.readString();
        nickName = in.readString();
        evaluateTime = in.readString();
        replyStatus = in.readInt();
        evaluateType = in.readInt();
        anonymityShow = in.readInt();
        evaluateContent = in.readString();
        evaluateImg = in.readString();
        replyContent = in.readString();
        memberStatus = in.readInt();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showType);
        dest.writeInt(top);
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeString(goodsId);
        dest.writeString(orderGoodsId);
        dest.writeString(goodsImg);
        dest.writeString(goodsTitle);
        dest.writeFloat(goodsMoney);
        dest.writeString(orderUserId);
        dest.writeString(nickName);
        dest.writeString(evaluateTime);
        dest.writeInt(replyStatus);
        dest.writeInt(evaluateType);
        dest.writeInt(anonymityShow);
        dest.writeString(evaluateContent);
        dest.writeString(evaluateImg);
        dest.writeString(replyContent);
        dest.writeInt(memberStatus);
        dest.writeString(avatar);
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this static field named CREATOR; Android looks it up by
     * that name when rebuilding instances.
     */
    public static final Creator<CommentSubBean> CREATOR = new Creator<CommentSubBean>() {
        @Override
        public CommentSubBean createFromParcel(Parcel in) {
            return new CommentSubBean(in);
        }

        @Override
        public CommentSubBean[] newArray(int size) {
            return new CommentSubBean[size];
        }
    };
}
