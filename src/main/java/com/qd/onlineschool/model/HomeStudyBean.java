package com.qd.onlineschool.model;

/**
 * Pairs an icon value with a name, both set through the constructor.
 */
public class HomeStudyBean {
    public int icon;
    public String name;

    public HomeStudyBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
