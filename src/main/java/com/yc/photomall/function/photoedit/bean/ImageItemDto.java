/*
 * Describes one photo from the local or cloud album, with its path or URL, use count, selection
 * state and sizes. It can be passed as a Parcelable or through Java serialization. The three
 * constructors fill different subsets of fields and leave the rest at their defaults. The parcel
 * form carries neither id nor date, so those come back as 0 and null after a Parcel round trip.
 */
package com.yc.photomall.function.photoedit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 本地相册 & 云相册 图片Dto
 */
public class ImageItemDto implements Parcelable, Serializable {
    /**
     * 本地相册索引ID
     */
    public int id;
    /**
     * 图片路径
     */
    public String imagePath;

    /**
     * 图片使用次数
     */
    public int usedTimes;
    /**
     * 是否在当前编辑作品中使用
     */
    public boolean isCurrentUse;

    public long lastEditTime;
    /**
     * 多选的位置
     */
    public int selectIndex;

    public String folder;

    public String imageUrl;

    public boolean isSelected;

    public float width;
    public float height;
    public float compressImgWidth;
    public float compressImgHeight;

    public String date;

    /**
     * Fills only path, edit time and folder; id, counts, sizes and imageUrl stay at their
     * defaults.
     */
    public ImageItemDto(String imagePath, long lastEditTime, String folder) {
        this.imagePath = imagePath;
        this.lastEditTime = lastEditTime;
        this.folder = folder;
    }

    /**
     * Fills only path and URL; lastEditTime stays 0 and folder stays null.
     */
    public ImageItemDto(String imagePath, String imageUrl) {
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
    }

    public ImageItemDto(int id, String imagePath, int usedTimes, boolean isCurrentUse, long lastEditTime, int selectIndex, String folder, String imageUrl) {
        this.id = id;
        this.imagePath = imagePath;
        this.usedTimes = usedTimes;
        this.isCurrentUse = isCurrentUse;
        this.lastEditTime = lastEditTime;
        this.selectIndex = selectIndex;
        this.folder = folder;
        this.imageUrl = imageUrl;
    }

    protected ImageItemDto(Parcel in) {
        imagePath = in.readString();
        usedTimes = in.readInt();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isCurrentUse = in.readByte() != 0;
        lastEditTime = in.readLong();
        selectIndex = in.readInt();
        folder = in.readString();
        imageUrl = in.readString();
        isSelected = in.readByte() != 0;
        width = in.readFloat();
        height = in.readFloat();
        compressImgWidth = in.readFloat();
        compressImgHeight = in.readFloat();
    }

    public static final Creator<ImageItemDto> CREATOR = new Creator<ImageItemDto>() {
        @Override
        public ImageItemDto createFromParcel(Parcel in) {
            return new ImageItemDto(in);
        }

        @Override
        public ImageItemDto[] newArray(int size) {
            return new ImageItemDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor read for read; id and date are skipped on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeInt(usedTimes);
        dest.writeByte((byte) (isCurrentUse ? 1 : 0));
        dest.writeLong(lastEditTime);
        dest.writeInt(selectIndex);
        dest.writeString(folder);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeFloat(compressImgWidth);
        dest.writeFloat(compressImgHeight);
    }
}
