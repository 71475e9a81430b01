package com.qd.onlineschool.model;

/**
 * Describes a tool entry: icon value, title, id and a needLogin flag, all set through the
 * constructor.
 */
public class ToolBean {
    public int icon;
    public String title;
    public int id;
    public boolean needLogin;

    public ToolBean(int icon, String title, int id, boolean needLogin) {
        this.icon = icon;
        this.title = title;
        this.id = id;
        this.needLogin = needLogin;
    }
}
