/*
 * First-level picker entry shown by its name; citys starts as an empty list and holds the entry's
 * second-level options.
 */
package com.yc.photomall.function.mine.address.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一级
 */
public class Province implements IPickerViewData {
    public int id;
    public String name;
    public List<CityBean> citys = new ArrayList<>();

    @Override
    public String getPickerViewText() {
        return name;
    }
}
