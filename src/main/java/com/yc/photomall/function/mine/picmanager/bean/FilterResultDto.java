/*
 * Holds one set of chosen photo filters: a classify id, three name criteria, and shoot and upload
 * ranges kept as start and end strings. The values can travel in a Parcel as eight strings in a
 * fixed order. The reset and isReset methods work on the same seven fields, and classifyId is not
 * among them.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yc.framework.lib.base.util.Tools;

public class FilterResultDto implements Parcelable
{
    public String classifyId;
    public String shootName;
    public String uploadName;
    public String photoTypeName;

    public String shootStartTime;
    public String shootEndTime;
    public String uploadStartTime;
    public String uploadEndTime;

    public FilterResultDto()
    {

    }

    /**
     * Assigns every field directly, with no checks, so null or empty values are stored as given.
     */
    public FilterResultDto(String classifyId, String shootName, String uploadName, String photoTypeName, String shootStartTime, String shootEndTime, String uploadStartTime, String uploadEndTime)
    {
        this.classifyId = classifyId;
        this.shootName = shootName;
        this.uploadName = uploadName;
        this.photoTypeName = photoTypeName;
        this.shootStartTime = shootStartTime;
        this.shootEndTime = shootEndTime;
        this.uploadStartTime = uploadStartTime;
        this.uploadEndTime = uploadEndTime;
    }

    protected FilterResultDto(Parcel in)
    {
        // Must keep the order of writeToParcel. Swapping two reads would put each value into the
        // other field without any error.
        classifyId = in.readString();
        shootName = in.readString();
        uploadName = in.readString();
        photoTypeName = in.readString();
        shootStartTime = in.readString();
        shootEndTime = in.readString();
        uploadStartTime = in.readString();
        uploadEndTime = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(classifyId);
        dest.writeString(shootName);
        dest.writeString(uploadName);
        dest.writeString(photoTypeName);
        dest.writeString(shootStartTime);
        dest.writeString(shootEndTime);
        dest.writeString(uploadStartTime);
        dest.writeString(uploadEndTime);
    }
    public static final Creator<FilterResultDto> CREATOR = new Creator<FilterResultDto>()
    {
        @Override
        public FilterResultDto createFromParcel(Parcel in)
        {
            return new FilterResultDto(in);
        }

        @Override
        public FilterResultDto[] newArray(int size)
        {
            return new FilterResultDto[size];
        }
    };


    /**
     * Clears every criterion except classifyId, so the chosen category is kept across a reset.
     */
    public void reset()
    {
        this.shootName = null;
        this.uploadName = null;
        this.photoTypeName = null;

        this.shootStartTime = null;
        this.shootEndTime = null;
        this.uploadStartTime = null;
        this.uploadEndTime = null;
    }

    /**
     * Tests exactly the seven fields that reset clears and ignores classifyId, so a set classifyId
     * on its own never makes this return false.
     */
    public boolean isReset()
    {
        return Tools.isEmpty(this.shootName) && Tools.isEmpty(this.uploadName) && Tools.isEmpty(this.photoTypeName) &&
                Tools.isEmpty(this.shootStartTime) && Tools.isEmpty(this.shootEndTime) && Tools.isEmpty(this.uploadStartTime) && Tools.isEmpty(this.uploadEndTime);
    }
}
