/*
 * User review section with its sort order, assembly id, deleted flag and modules.
 */
package com.yc.photomall.function.main.main.bean;

import java.util.List;

public class UserOrderListDto {
    public int sort;
    public String name;
    public List<ModuleListDto> moduleList;
    public String addTime;
    public int appAssemblyId;
    public int id;
    public int deleted;
}
