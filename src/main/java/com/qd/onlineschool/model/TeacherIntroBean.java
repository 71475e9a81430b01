package com.qd.onlineschool.model;

/**
 * Pairs a title with a value, both set through the constructor.
 */
public class TeacherIntroBean {
    public String title;
    public String value;

    public TeacherIntroBean(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
