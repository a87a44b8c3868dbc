/*
 * Describes one picture placed in an edit frame: the frame's position and size, crop, zoom,
 * rotation and flips, the image measurements, and the URLs of the original image, its thumbnail
 * and an improved version. getImgPath and getThumbnailUrl pick which URL to show from the improve
 * value, falling back to the plain URLs when no improved one is set. Instances move between
 * Android components as a Parcelable, and copy duplicates one through the full constructor, which
 * also gives the copy a new random UUID. Some fields are transient, not parceled or not copied, so
 * they do not survive every kind of transfer.
 */
package com.yc.photomall.function.photoedit.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Fields are public and mutable; EditInfoDto.copy changes them directly on a copied instance.
 */
public class EditPicDto implements  Parcelable {

    public int id;
    public int editId;
    public String picId;
    public String tempCode;
    public int makeType;
    public int pageNumber;
    public int pageType;
    public int acrossPage;
    public String absoluteImgPath;
    public float frameX;
    public float frameY;
    public float frameWidth;
    public float frameHeight;
    public float frameNumber;
    public float frameRotationAngle;
    public float imageCropX;
    public float imageCropY;
    public float imageCropWidth;
    public float imageCropHeight;
    public float imageZoomRatio;
    public float imageRotate;
    public int status;
    public float imageX;
    public float imageY;
    public float imageWidth;
    public float imageHeight;
    public int formatId;
    /**
     * Typed as Object and never written to the parcel, so an instance rebuilt from a parcel has
     * color null, while copy passes on the same reference.
     */
    public Object color;
    public float imageRotateX;
    public float imageRotateY;
    /**
     * Like color, this is not parceled, and copy shares the same object rather than duplicating
     * it.
     */
    public Object mobileImageZoomRatio;
    public int imageFlop;
    public int imageFlip;
    public int improve; // 调整图  1 叫原图  2
    public float originalImgWidth; // 初始图宽度
    public float originalImgHeight; // 初始图高度
    public String thumbnailUrl; // 缩略图
    public String imgPath; // 原图
    public float compressImgWidth;
    public float compressImgHeight;
    public String shootTime;
    public String improveImgUrl; // 调整图
    public String improveImgThumbnailUrl; // 调整图缩略图
    /**
     * transient only affects Java serialization: this value is still written to and read from the
     * parcel, but copy does not pass it on, so a copy starts at 0.
     */
    public transient int imageCount;

    public int imgType; // 0 正常项目 1替换图

    /**
     * Gets a new random value in the full constructor, and therefore in copy. The parcel carries
     * it unchanged, so an instance rebuilt from a parcel keeps the sender's id, while a copy gets
     * a different one.
     */
    public transient String UUID;
    /**
     * copy passes this on, but it is never parceled, so it reads back as false after a parcel
     * transfer.
     */
    public transient boolean isPicDipVague;

    /**
     * Returns the improved image only when improve is 2 and improveImgUrl is non-empty; otherwise
     * it returns imgPath, which may itself be null. Example: improve 2 with an empty improveImgUrl
     * returns imgPath.
     */
    public String getImgPath() {
        if (improve == 2 && !TextUtils.isEmpty(improveImgUrl)) {
            return improveImgUrl;
        }
        return imgPath;
    }

    /**
     * Tries three choices in turn: the improved thumbnail when improve is 2, then thumbnailUrl,
     * then getImgPath. Example: improve 2 with no improved thumbnail and no thumbnailUrl, but with
     * an improveImgUrl set, returns that full improved image; improve 1 with no thumbnailUrl
     * returns imgPath.
     */
    public String getThumbnailUrl() {
        if (improve == 2 && !TextUtils.isEmpty(improveImgThumbnailUrl)) {
            return improveImgThumbnailUrl;
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            return thumbnailUrl;
        }
        return getImgPath();
    }

    /**
     * This is neither parceled nor passed on by copy, so every new, copied or rebuilt instance
     * starts with false.
     */
    public transient boolean isReloadImage;

    /**
     * The parameter order must match the argument order in copy; many neighbouring parameters
     * share a type, so swapping two of them still compiles and goes unnoticed. imageCount and
     * isReloadImage are not parameters and start at their defaults.
     */
    public EditPicDto(int id, int editId, String picId, String tempCode, int makeType, int pageNumber, int pageType, int acrossPage, String absoluteImgPath, float frameX, float frameY, float frameWidth, float frameHeight, float frameNumber, float frameRotationAngle, float imageCropX, float imageCropY, float imageCropWidth, float imageCropHeight, float imageZoomRatio, float imageRotate, int status, float imageX, float imageY, float imageWidth, float imageHeight, int formatId, Object color, float imageRotateX, float imageRotateY, Object mobileImageZoomRatio, int imageFlop, int imageFlip, int improve , float originalImgWidth , float originalImgHeight, String thumbnailUrl, String imgPath, float compressImgWidth, float compressImgHeight, String shootTime, String improveImgUrl, String improveImgThumbnailUrl, int imgType, boolean isPicDipVague) {
        UUID = java.util.UUID.randomUUID().toString();
        this.imgType = imgType;
        this.id = id;
        this.editId = editId;
        this.picId = picId;
        this.tempCode = tempCode;
        this.makeType = makeType;
        this.pageNumber = pageNumber;
        this.pageType = pageType;
        this.acrossPage = acrossPage;
        this.absoluteImgPath = absoluteImgPath;
        this.frameX = frameX;
        this.frameY = frameY;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameNumber = frameNumber;
        this.frameRotationAngle = frameRotationAngle;
        this.imageCropX = imageCropX;
        this.imageCropY = imageCropY;
        this.imageCropWidth = imageCropWidth;
        this.imageCropHeight = imageCropHeight;
        this.imageZoomRatio = imageZoomRatio;
        this.imageRotate = imageRotate;
        this.status = status;
        this.imageX = imageX;
        this.imageY = imageY;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.formatId = formatId;
        this.color = color;
        this.imageRotateX = imageRotateX;
        this.imageRotateY = imageRotateY;
        this.mobileImageZoomRatio = mobileImageZoomRatio;
        this.imageFlop = imageFlop;
        this.imageFlip = imageFlip;
        this.improve = improve;
        this.originalImgWidth = originalImgWidth;
        this.originalImgHeight = originalImgHeight;
        this.thumbnailUrl = thumbnailUrl;
        this.imgPath = imgPath;
        this.compressImgWidth = compressImgWidth;
        this.compressImgHeight = compressImgHeight;
        this.shootTime = shootTime;
        this.improveImgUrl = improveImgUrl;
        this.improveImgThumbnailUrl = improveImgThumbnailUrl;
        this.isPicDipVague = isPicDipVague;
    }

    /**
     * Mirrors writeToParcel field by field. color, mobileImageZoomRatio, isPicDipVague and
     * isReloadImage are not read and stay null or false, and UUID is taken from the parcel rather
     * than generated.
     */
    protected EditPicDto(Parcel in) {
        id = in.readInt();
        editId = in.readInt();
        picId = in.readString();
        tempCode = in.readString();
        makeType = in.readInt();
        pageNumber = in.readInt();
        pageType = in.readInt();
        acrossPage = in.readInt();
        absoluteImgPath = in.readString();
        frameX = in.readFloat();
        frameY = in.readFloat();
        frameWidth = in.readFloat();
        frameHeight = in.readFloat();
        frameNumber = in.readFloat();
        frameRotationAngle = in.readFloat();
        imageCropX = in.readFloat();
        imageCropY = in.readFloat();
        imageCropWidth = in.readFloat();
        imageCropHeight = in.readFloat();
        imageZoomRatio = in.readFloat();
        imageRotate = in.readFloat();
        status = in.readInt();
        imageX = in.readFloat();
        imageY = in.readFloat();
        imageWidth = in.readFloat();
        imageHeight = in.readFloat();
        formatId = in.readInt();
        imageRotateX = in.readFloat();
        imageRotateY = in.readFloat();
        imageFlop = in.readInt();
        imageFlip = in.readInt();
        improve = in.readInt();
        originalImgWidth = in.readFloat();
        originalImgHeight = in.readFloat();
        thumbnailUrl = in.readString();
        imgPath = in.readString();
        compressImgWidth = in.readFloat();
        compressImgHeight = in.readFloat();
        shootTime = in.readString();
        imgType = in.readInt();
        UUID = in.readString();
        improveImgThumbnailUrl = in.readString();
        improveImgUrl = in.readString();
        imageCount = in.readInt();
    }

    /**
     * The order of these writes is the layout the Parcel constructor reads back: imgType follows
     * shootTime, and the improved thumbnail comes before the improved URL on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(editId);
        dest.writeString(picId);
        dest.writeString(tempCode);
        dest.writeInt(makeType);
        dest.writeInt(pageNumber);
        dest.writeInt(pageType);
        dest.writeInt(acrossPage);
        dest.writeString(absoluteImgPath);
        dest.writeFloat(frameX);
        dest.writeFloat(frameY);
        dest.writeFloat(frameWidth);
        dest.writeFloat(frameHeight);
        dest.writeFloat(frameNumber);
        dest.writeFloat(frameRotationAngle);
        dest.writeFloat(imageCropX);
        dest.writeFloat(imageCropY);
        dest.writeFloat(imageCropWidth);
        dest.writeFloat(imageCropHeight);
        dest.writeFloat(imageZoomRatio);
        dest.writeFloat(imageRotate);
        dest.writeInt(status);
        dest.writeFloat(imageX);
        dest.writeFloat(imageY);
        dest.writeFloat(imageWidth);
        dest.writeFloat(imageHeight);
        dest.writeInt(formatId);
        dest.writeFloat(imageRotateX);
        dest.writeFloat(imageRotateY);
        dest.writeInt(imageFlop);
        dest.writeInt(imageFlip);
        dest.writeInt(improve);
        dest.writeFloat(originalImgWidth);
        dest.writeFloat(originalImgHeight);
        dest.writeString(thumbnailUrl);
        dest.writeString(imgPath);
        dest.writeFloat(compressImgWidth);
        dest.writeFloat(compressImgHeight);
        dest.writeString(shootTime);
        dest.writeInt(imgType);
        // A missing UUID is created and stored on this object before writing, so the receiver
        // never gets a null id and both sides end up holding the same value.
        if (UUID == null) {
            UUID = java.util.UUID.randomUUID().toString();
        }
        dest.writeString(UUID);
        dest.writeString(improveImgThumbnailUrl);
        dest.writeString(improveImgUrl);
        dest.writeInt(imageCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild pictures, including from EditInfoDto's
     * createTypedArrayList.
     */
    public static final Creator<EditPicDto> CREATOR = new Creator<EditPicDto>() {
        @Override
        public EditPicDto createFromParcel(Parcel in) {
            return new EditPicDto(in);
        }

        @Override
        public EditPicDto[] newArray(int size) {
            return new EditPicDto[size];
        }
    };

    /**
     * Copies field by field: strings are shared, color and mobileImageZoomRatio keep the same
     * objects, imageCount and isReloadImage go back to their defaults, and the constructor
     * generates a new UUID, so the copy can be told apart from its source.
     */
    public EditPicDto copy() {
        return new EditPicDto(id, editId, picId, tempCode, makeType, pageNumber, pageType, acrossPage, absoluteImgPath, frameX, frameY, frameWidth, frameHeight, frameNumber, frameRotationAngle, imageCropX, imageCropY, imageCropWidth, imageCropHeight, imageZoomRatio, imageRotate, status, imageX, imageY, imageWidth, imageHeight, formatId, color, imageRotateX, imageRotateY, mobileImageZoomRatio, imageFlop, imageFlip, improve, originalImgWidth, originalImgHeight, thumbnailUrl, imgPath, compressImgWidth, compressImgHeight, shootTime, improveImgUrl, improveImgThumbnailUrl, imgType, isPicDipVague);
    }
}
