/*
 * Recommendation section with its sort order, assembly id, deleted flag and modules.
 */
package com.yc.photomall.function.main.main.bean;

import java.util.List;

public class RecommendListDto {
    public String addTime;
    public String name;
    public int sort;
    public List<ModuleListDto> moduleList;
    public int appAssemblyId;
    public int id;
    public int deleted;
}
