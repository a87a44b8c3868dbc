/*
 * Wraps a single order string, the only field this payment response carries.
 */
package com.yc.photomall.function.mine.order.bean;

public class AliPayBean {
    public String orderStr;
}
