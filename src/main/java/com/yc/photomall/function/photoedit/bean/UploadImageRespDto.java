/*
 * Holds the reply to a photo upload: status text, big-image flag, path, id, thumbnail and sizes,
 * and passes it between components as a Parcelable. Its only constructor is the protected Parcel
 * one, and the write order in writeToParcel must match that constructor read for read.
 */
package com.yc.photomall.function.photoedit.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 照片上传返回结构
 */
public class UploadImageRespDto implements Parcelable {
    /**
     * 上传状态
     */
    public String Status;
    /**
     * 是否是大图
     */
    public boolean bigImg;
    /**
     * 图片路径
     */
    public String imgPath;
    /**
     * 原图宽
     */
    public float originalImgWidth;
    /**
     * 压缩图高
     */
    public float compressImgHeight;
    /**
     * 原图宽
     */
    public double width;
    /**
     * 原图高
     */
    public float originalImgHeight;
    /**
     * 照片Id
     */
    public int photoId;
    /**
     * 照片缩略图
     */
    public String thumbnailUrl;
    /**
     * 压缩图宽
     */
    public float compressImgWidth;
    /**
     * 原图高度
     */
    public double height;

    protected UploadImageRespDto(Parcel in) {
        Status = in.readString();
        // bigImg travels as one byte, 1 for true, and reads back as true for any nonzero byte.
        bigImg = in.readByte() != 0;
        imgPath = in.readString();
        originalImgWidth = in.readFloat();
        compressImgHeight = in.readFloat();
        // width and height are doubles while the other sizes are floats, so each must use
        // readDouble here and writeDouble in writeToParcel. Mixing the two up shifts every later
        // field.
        width = in.readDouble();
        originalImgHeight = in.readFloat();
        photoId = in.readInt();
        thumbnailUrl = in.readString();
        compressImgWidth = in.readFloat();
        height = in.readDouble();
    }

    public static final Creator<UploadImageRespDto> CREATOR = new Creator<UploadImageRespDto>() {
        @Override
        public UploadImageRespDto createFromParcel(Parcel in) {
            return new UploadImageRespDto(in);
        }

        @Override
        public UploadImageRespDto[] newArray(int size) {
            return new UploadImageRespDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeByte((byte) (bigImg ? 1 : 0));
        dest.writeString(imgPath);
        dest.writeFloat(originalImgWidth);
        dest.writeFloat(compressImgHeight);
        dest.writeDouble(width);
        dest.writeFloat(originalImgHeight);
        dest.writeInt(photoId);
        dest.writeString(thumbnailUrl);
        dest.writeFloat(compressImgWidth);
        dest.writeDouble(height);
    }
}
