/*
 * Third-level region entry for a picker view, which shows its name as the option text.
 */
package com.yc.photomall.function.mine.address.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 第三级
 */
public class AreaBean implements IPickerViewData {
    public int id;
    public String name;
    public int pid;
    public int code;
    public int type;


    @Override
    public String getPickerViewText() {
        return name;
    }
}
