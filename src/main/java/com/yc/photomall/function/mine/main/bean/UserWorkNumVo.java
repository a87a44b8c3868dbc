/*
 * Payload of getUserWorkCount; worksNum stays 0 unless set.
 */
package com.yc.photomall.function.mine.main.bean;

public class UserWorkNumVo {
    public int worksNum;
}
