package com.yc.photomall.function.mine.userinfo.bean;

import java.util.List;

/**
 * Holds the extended profile returned by getUserExt. It has numeric ids, age, gender and
 * completeness, string answers, and both a single-string form and a list form of photography
 * preference and equipment.
 */
public class UserExt {
    public int areaId;
    public int provinceId;
    public int age;
    public int gender;
    public int channelId;
    public int completeness;
    public String photographyIdentity;
    public String cityLineLevel;
    public String income;
    public String engagedIndustry;
    public String education;
    public String name;
    public String photographyPreference;
    public String photographyEquipment;
    public List<String> photographyPreferenceList;
    public List<String> photographyEquipmentList;
    public String ageStr;
}
