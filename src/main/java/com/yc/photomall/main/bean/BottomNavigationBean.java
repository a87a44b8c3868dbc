/*
 * Bottom navigation settings returned by MainApi.queryBottomNavigation: icon URLs for each tab's
 * selected and unselected states, plus startTime, endTime and type.
 */
package com.yc.photomall.main.bean;

public class BottomNavigationBean {
    public String indexSelectUrl;
    public String cartSelectUrl;
    public String editSelectUrl;
    public String photoTopSelectUrl;
    public String mineSelectUrl;

    public String unIndexSelectUrl;
    public String unCartSelectUrl;
    public String unEditSelectUrl;
    public String unPhotoTopSelectUrl;
    public String unMineSelectUrl;

    public String startTime;
    public String endTime;
    public int type;

}
