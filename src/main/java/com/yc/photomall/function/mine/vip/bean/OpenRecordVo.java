/*
 * Response body of the record query, wrapping the list of records.
 */
package com.yc.photomall.function.mine.vip.bean;

import java.util.ArrayList;

public class OpenRecordVo {

    public ArrayList<OpenCardRecord> orderRecord;

}
