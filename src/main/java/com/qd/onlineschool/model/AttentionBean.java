package com.qd.onlineschool.model;

/**
 * Describes a followed item with title, cover, price, class hours, labels and type, along with
 * teacher-style profile text such as academic background and job title.
 */
public class AttentionBean {

    public int Id;
    public String Title;
    public String CoverImg;
    public String Price;
    public int ClassHour;
    public boolean Status;
    public String Lables;
    public int Type;
    public String LectureCourse;
    public String ContentId;
    public String AddTime;
    public String Idiograph;
    public String Academic;
    public String JobTitle;
    public String ClassTypeName;

}
