/*
 * Wrapper for the list of invoice titles.
 */
package com.yc.photomall.function.mine.fapiao.bean;

import java.util.ArrayList;

public class FaPiaoTitleVo {

    public ArrayList<FaPiaoTitle> list;
}
