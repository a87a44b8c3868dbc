/*
 * Second-level picker entry shown by its name; areas starts as an empty list and holds the entry's
 * third-level options.
 */
package com.yc.photomall.function.mine.address.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二级
 */
public class CityBean implements IPickerViewData {
    public int id;
    public String name;
    public List<AreaBean> areas = new ArrayList<>();

    @Override
    public String getPickerViewText() {
        return name;
    }
}
