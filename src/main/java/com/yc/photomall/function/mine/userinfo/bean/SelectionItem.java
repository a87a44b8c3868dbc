package com.yc.photomall.function.mine.userinfo.bean;

/**
 * One dictionary option from getSelectItems, with its name, type and value.
 */
public class SelectionItem {
	public String name;
	public String type;
	public String value;
}
