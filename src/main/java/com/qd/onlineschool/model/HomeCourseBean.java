package com.qd.onlineschool.model;

/**
 * Pairs an icon value and a name with an isShowNew flag, all set through the constructor.
 */
public class HomeCourseBean {
    public int icon;
    public String name;
    public boolean isShowNew;

    public HomeCourseBean(int icon, String name, boolean isShowNew) {
        this.icon = icon;
        this.name = name;
        this.isShowNew = isShowNew;
    }
}
