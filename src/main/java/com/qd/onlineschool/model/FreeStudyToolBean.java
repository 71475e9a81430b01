package com.qd.onlineschool.model;

/**
 * Describes a study tool entry with two icon values and text fields, all set once through the
 * constructor.
 */
public class FreeStudyToolBean {
    public int icon;
    public int iconS;
    public String title;
    public String intro;
    public String userName;
    public String title2;


    /**
     * The argument order is icon, iconS, title, title2, intro, userName, so title2 is passed
     * before intro, unlike the field order.
     */
    public FreeStudyToolBean(int icon, int iconS, String title, String title2, String intro, String userName) {
        this.icon = icon;
        this.iconS = iconS;
        this.title = title;
        this.title2 = title2;
        this.intro = intro;
        this.userName = userName;
    }

}
