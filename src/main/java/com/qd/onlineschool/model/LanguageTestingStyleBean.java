package com.qd.onlineschool.model;

import java.io.Serializable;

/**
 * Describes a testing style entry (icon value, title, tip, type) set through the constructor; it
 * implements Serializable so it can go through Java serialization.
 */
public class LanguageTestingStyleBean implements Serializable {
    public int icon;
    public String title;
    public String tip;
    public int type;

    public LanguageTestingStyleBean(int icon, String title, String tip, int type) {
        this.icon = icon;
        this.title = title;
        this.tip = tip;
        this.type = type;
    }
}
