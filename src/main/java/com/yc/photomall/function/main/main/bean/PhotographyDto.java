/*
 * One photography case: name, introduction, cover and head images, id, a word value and a list of
 * goods values.
 */
package com.yc.photomall.function.main.main.bean;

import java.util.List;

public class PhotographyDto {

    public String name;
    public String introduce;
    public String imageUrl;
    public String id;
    public String word;
    public String headUrl;
    public List<String> goodsValue;

}
