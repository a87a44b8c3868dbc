/*
 * Holds points totals; PointsFragment shows integrall, integrallMoney, inIntrgal and outIntrgal in
 * its header.
 */
package com.yc.photomall.function.mine.points.bean;

/**
 * 我的积分
 */
public class Integral {

    public int divide;
    public int integrall;
    public int actialIntegral;
    public int integrallMoney;
    public int integrallStatus;
    public int inIntrgal;
    public int outIntrgal;
}
