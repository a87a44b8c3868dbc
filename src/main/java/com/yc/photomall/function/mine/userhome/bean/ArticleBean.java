/*
 * Declares an empty class with no fields and no methods.
 */
package com.yc.photomall.function.mine.userhome.bean;

public class ArticleBean {
}
