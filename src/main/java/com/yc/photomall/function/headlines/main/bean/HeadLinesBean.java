/*
 * Holds a news item, also used as the header data of the video detail list, which Android
 * components can pass to one another as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and that order differs from the declaration order
 * below. Adding or moving a field means changing both methods together; otherwise every later
 * field is read misaligned. CREATOR rebuilds instances from a Parcel through that constructor.
 */
package com.yc.photomall.function.headlines.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HeadLinesBean implements Parcelable {

    public HeadLinesBean(Parcel in) {
        id = in.readString();
        sort = in.readInt();
        cover = in.readInt();
        title = in.readString();
        photographerId = in.readString();
        type = in.readInt();
        releaseTime = in.readString();
        readCount = in.readInt();
        forwardCount = in.readInt();
        likeCount = in.readInt();
        delFlag = in.readInt();
        isTop = in.readInt();
        // Pairs with writeStringList, which writes a null list that comes back as null.
        imageUrl = in.createStringArrayList();
        content = in.readString();
        releaseAfterTime = in.readString();
        name = in.readString();
        userId = in.readString();
        icon = in.readString();
        isFollow = in.readInt();
        // isLike is sent as a byte, 1 for true and 0 for false.
        isLike = in.readByte() == 1;
        videoUrl = in.readString();
        describe = in.readString();
        attentionCount = in.readInt();
        fansCount = in.readInt();
        status = in.readInt();
        relationPhone = in.readString();
        relationWechat = in.readString();
        label = in.readString();
    }

    public static final Creator<HeadLinesBean> CREATOR = new Creator<HeadLinesBean>() {
        @Override
        public HeadLinesBean createFromParcel(Parcel in) {
            return new HeadLinesBean(in);
        }

        @Override
        public HeadLinesBean[] newArray(int size) {
            return new HeadLinesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(sort);
        dest.writeInt(cover);
        dest.writeString(title);
        dest.writeString(photographerId);
        dest.writeInt(type);
        dest.writeString(releaseTime);
        dest.writeInt(readCount);
        dest.writeInt(forwardCount);
        dest.writeInt(likeCount);
        dest.writeInt(delFlag);
        dest.writeInt(isTop);
        dest.writeStringList(imageUrl);
        dest.writeString(content);
        dest.writeString(releaseAfterTime);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeString(icon);
        dest.writeInt(isFollow);
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeString(videoUrl);
        dest.writeString(describe);
        dest.writeInt(attentionCount);
        dest.writeInt(fansCount);
        dest.writeInt(status);
        dest.writeString(relationPhone);
        dest.writeString(relationWechat);
        dest.writeString(label);
    }

    public String id;
    public int sort;
    public int cover;
    public String title;
    public String content;
    public String photographerId;
    public int type;
    public String releaseTime;
    public int readCount;
    public int forwardCount;
    public int likeCount;
    public int delFlag;
    public int isTop;
    /**
     * Image URLs; the video list uses only the first one as a thumbnail.
     */
    public ArrayList<String> imageUrl;
    public String releaseAfterTime;
    public String name;
    public String userId;
    public String icon;
    /**
     * A value of 1 means followed, which is how the adapter reads it.
     */
    public int isFollow;
    public boolean isLike;
    public String videoUrl;
    public String describe;
    public int attentionCount;
    public int fansCount;
    public int status;
    public String relationPhone;
    public String relationWechat;
    public String label;
}
