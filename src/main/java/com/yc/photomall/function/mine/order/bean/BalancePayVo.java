/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.yc.photomall.function.mine.order.bean;

public class BalancePayVo {
}
