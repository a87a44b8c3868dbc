/*
 * Carries a folder name together with an int position. As a Parcelable it can be placed in an
 * Intent or a Bundle. The name is written first and the position second.
 */
package com.yc.photomall.function.mine.picmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateFolderBean implements Parcelable
{
    public String folderName;
    public int position;

    /**
     * Stores both values as given; no range check is made on position.
     */
    public UpdateFolderBean(String folderName, int position)
    {
        this.folderName = folderName;
        this.position = position;
    }
    /**
     * Reads the name and then the position, the order writeToParcel writes them.
     */
    protected UpdateFolderBean(Parcel in)
    {
        folderName = in.readString();
        position = in.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(folderName);
        dest.writeInt(position);
    }

    public static final Creator<UpdateFolderBean> CREATOR = new Creator<UpdateFolderBean>()
    {
        @Override
        public UpdateFolderBean createFromParcel(Parcel in)
        {
            return new UpdateFolderBean(in);
        }

        @Override
        public UpdateFolderBean[] newArray(int size)
        {
            return new UpdateFolderBean[size];
        }
    };
}
