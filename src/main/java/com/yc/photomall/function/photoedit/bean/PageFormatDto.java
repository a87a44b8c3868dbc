package com.yc.photomall.function.photoedit.bean;

import java.util.ArrayList;

/**
 * 作品排版数据
 */
public class PageFormatDto {
    /**
     * 格式列表
     */
    public ArrayList<EditInfoDto> formatList;

}
