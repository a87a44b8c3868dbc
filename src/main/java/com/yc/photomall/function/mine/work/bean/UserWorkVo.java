/*
 * One page of works results; worksList may be null, and WorkFragment checks for that before
 * updating.
 */
package com.yc.photomall.function.mine.work.bean;

import java.util.ArrayList;

public class UserWorkVo {
    public int pageNum;
    public int pageSize;
    public int count;
    public ArrayList<UserWork> worksList;
}
