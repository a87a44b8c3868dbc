/*
 * Holds the edit data of a work as two String-keyed maps, one of background settings and one of
 * layout items. Each layout item carries page geometry plus lists of picture boxes and text boxes,
 * with the text boxes held as EditTextDto.
 */
package com.yc.photomall.function.photoedit.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 作品更新数据
 */
public class WorksEditDto {
    /**
     * 背景
     */
    public Map<String, WorksEditBackgroundDto> background;

    /**
     * 排版数据
     */
    public Map<String, WorksEditItemDto> edit;

    /**
     * Position and size of one background image, along with the page width and height it sits in.
     */
    public static class WorksEditBackgroundDto {
        /**
         * 背景图片地址
         */
        public String backgroundImg;
        public double width;
        public double height;
        public double x;
        public double y;
        public int pageWidth;
        public int pageHeight;
    }

    /**
     * Layout of one page: its size, margins, background, and the picture and text boxes placed on
     * it.
     */
    public static class WorksEditItemDto {
        public int acrossPage;
        /**
         * 排版数据-图片列表
         */
        public ArrayList<EditPicDto> editPicList;
        /**
         * 排版数据-文字列表
         */
        public ArrayList<EditTextDto> editTextList;

        public String formatId;
        public int type;
        public double bordure;
        public double grooveWidth;
        /**
         * 书脊宽度
         */
        public double bookRidgeWidth;
        public String backgroundColor;
        public String backgroundImg;
        public String tempCode;
        public int pageNumber;
        /**
         * 出血线
         */
        public double bleedLine;
        /**
         * 页高
         */
        public int pageHeight;
        /**
         * 页宽
         */
        public int pageWidth;
        /**
         * 页名
         */
        public String pageName;
    }
}
