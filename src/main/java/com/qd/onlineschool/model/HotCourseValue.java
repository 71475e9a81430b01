package com.qd.onlineschool.model;

/**
 * Holds four display strings: student, teacher, price and time.
 */
public class HotCourseValue {
    public String student;
    public String teacher;
    public String price;
    public String time;
}
