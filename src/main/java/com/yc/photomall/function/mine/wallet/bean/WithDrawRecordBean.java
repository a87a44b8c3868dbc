/*
 * Declares no fields, so an instance holds no data of its own.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class WithDrawRecordBean {
}
