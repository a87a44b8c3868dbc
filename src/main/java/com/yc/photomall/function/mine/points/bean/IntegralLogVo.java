/*
 * Holds one page of points records; its integralLogs list is handed to PointLogAdapter.
 */
package com.yc.photomall.function.mine.points.bean;

import java.util.ArrayList;

public class IntegralLogVo {

    public int count;
    public int totalPages;

    public ArrayList<IntegralLog> integralLogs;
}
