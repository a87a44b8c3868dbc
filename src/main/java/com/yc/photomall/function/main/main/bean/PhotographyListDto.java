/*
 * Photography section with its sort order, assembly id, deleted flag and the modules it contains.
 */
package com.yc.photomall.function.main.main.bean;

import java.util.List;

public class PhotographyListDto {
    public String addTime;
    public String name;
    public int sort;
    public int appAssemblyId;
    public List<ModuleListDto> moduleList;
    public int id;
    public int deleted;
}
