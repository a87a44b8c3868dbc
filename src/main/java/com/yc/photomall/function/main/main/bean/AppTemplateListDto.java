/*
 * One home layout template: its id, sort value, closable flag and the modules shown inside it.
 */
package com.yc.photomall.function.main.main.bean;

import java.util.ArrayList;

public class AppTemplateListDto {
    public int id;
    public String name;
    public String addTime;
    public int appAssemblyId;
    public int sort;
    public int closable;
    public ArrayList<ModuleListDto> moduleList;

}
