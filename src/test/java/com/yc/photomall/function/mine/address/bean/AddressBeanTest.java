package com.yc.photomall.function.mine.address.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressBeanTest {

    /**
     * The editor gets the address through an Intent and the picker returns it the same way, so
     * every field must survive the Parcel.
     */
    @Test
    public void survivesTheTripThroughAnIntent() {
        AddressBean address = new AddressBean();
        address.id = 12;
        address.name = "张三";
        address.mobile = "13800000000";
        address.provinceId = 1;
        address.cityId = 2;
        address.areaId = 3;
        address.address = "人民路1号";
        address.detailedAddress = "北京市北京市东城区 人民路1号";
        address.isDefault = true;

        Intent intent = new Intent().putExtra("key_address", address);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        read.setExtrasClassLoader(AddressBean.class.getClassLoader());
        AddressBean copy = read.getParcelableExtra("key_address");
        parcel.recycle();

        assertEquals(12, copy.id);
        assertEquals("张三", copy.name);
        assertEquals("13800000000", copy.mobile);
        assertEquals(1, copy.provinceId);
        assertEquals(2, copy.cityId);
        assertEquals(3, copy.areaId);
        assertEquals("人民路1号", copy.address);
        assertEquals("北京市北京市东城区 人民路1号", copy.detailedAddress);
        assertTrue(copy.isDefault);
    }
}
